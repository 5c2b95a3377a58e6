/*
 * Holds one session payment record and sorts payment lists by date. The full constructor fills
 * every field, including `previousPeriod` and `sentTo`. The two short constructors copy the
 * session date into the registration date and set `dataInativacao` to the literal string "null".
 * `compareTo` parses both date strings of each side before comparing.
 */
package com.belvidex.PointFit.library.ptInfo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PtPayment implements Comparable<PtPayment> {
    public Integer idPagamentoSessoes;
    public Integer fk_idClientesPeriodosSessoes;
    public Integer duracao;
    public Integer numFuncionarioAtribuidorSessao;
    public String dataRegisto;
    public String estado;
    @Nullable public String dataSessao;
    public Integer idProfSessao;
    public String profSessao;
    @Nullable public String dataInativacao;
    public Integer transation;
    public String descricaoOpcaoReserva;

    /**
     * Only the full constructor assigns these two fields, so objects built by the short
     * constructors keep null here.
     */
    @Nullable public String previousPeriod=null;
    @Nullable public String sentTo=null;

    public PtPayment(Integer idPagamentoSessoes, Integer fk_idClientesPeriodosSessoes, Integer duracao, Integer numFuncionarioAtribuidorSessao,
                     String dataRegisto, String estado, String dataSessao, Integer idProfSessao, String profSessao, String dataInativacao,
                     Integer transation, String previousPeriod,String sentTo) {
        this.idPagamentoSessoes = idPagamentoSessoes;
        this.fk_idClientesPeriodosSessoes = fk_idClientesPeriodosSessoes;
        this.duracao = duracao;
        this.numFuncionarioAtribuidorSessao = numFuncionarioAtribuidorSessao;
        this.dataRegisto = dataRegisto;
        this.estado = estado;
        this.dataSessao = dataSessao;
        this.idProfSessao = idProfSessao;
        this.profSessao = profSessao;
        this.dataInativacao = dataInativacao;
        this.transation = transation;
        this.previousPeriod = previousPeriod;
        this.sentTo = sentTo;
    }

    /**
     * Fields not listed here, such as `idPagamentoSessoes`, `fk_idClientesPeriodosSessoes`,
     * `transation` and `descricaoOpcaoReserva`, stay null.
     */
    public PtPayment(Integer duracao, Integer numFuncionarioAtribuidorSessao, Integer idProfSessao, String estado, String profSessao, String dataSessao) {
        this.duracao = duracao;
        this.numFuncionarioAtribuidorSessao = numFuncionarioAtribuidorSessao;
        this.idProfSessao = idProfSessao;
        this.estado = estado;
        this.profSessao = profSessao;
        this.dataSessao = dataSessao;
        this.dataRegisto = dataSessao;
        this.dataInativacao = "null";
    }

    /**
     * Same as the constructor above, but it fills `descricaoOpcaoReserva` instead of `duracao`, so
     * `duracao` stays null.
     */
    public PtPayment(String descricaoOpcaoReserva,Integer numFuncionarioAtribuidorSessao, Integer idProfSessao, String estado, String profSessao, String dataSessao) {
        this.descricaoOpcaoReserva = descricaoOpcaoReserva;
        this.numFuncionarioAtribuidorSessao = numFuncionarioAtribuidorSessao;
        this.idProfSessao = idProfSessao;
        this.estado = estado;
        this.profSessao = profSessao;
        this.dataSessao = dataSessao;
        this.dataRegisto = dataSessao;
        this.dataInativacao = "null";
    }

    /**
     * Sorts by registration date ascending, and on a tie by session date descending. For example,
     * if both were registered at 2020-01-01 10:00:00 and this session is at 09:00 while the other
     * is at 11:00, then `before` is true, 1 is returned and this payment sorts after the other.
     */
    @Override
    public int compareTo(@NonNull PtPayment another) {
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // `now` is created once, so every null or unparseable date becomes the same instant and
        // two such dates compare equal, while both sort after any parsed date earlier than the
        // moment of comparison.
        Date dateRegisto,dateSessao,dateRegistoOther,dateSessaoOther,now = new Date();
        try {
             dateRegisto = dt.parse(dataRegisto);
        } catch (ParseException | NullPointerException e) {
             dateRegisto = now;
        }
        try {
             dateSessao = dt.parse(dataSessao);
        } catch (ParseException | NullPointerException e) {
             dateSessao = now;
        }
        try {
             dateRegistoOther = dt.parse(another.dataRegisto);
        } catch (ParseException | NullPointerException e) {
             dateRegistoOther = now;
        }
        try {
             dateSessaoOther = dt.parse(another.dataSessao);
        } catch (ParseException | NullPointerException e) {
             dateSessaoOther = now;
        }

        if (dateRegisto.after(dateRegistoOther)) {
            return 1;
        } else if (dateRegisto.equals(dateRegistoOther)) {
                if (dateSessao.before(dateSessaoOther)){
                    return 1;
                }
                else if (dateSessao.after(dateSessaoOther)) {
                    return -1;
                }
                else {
                    return 0;
                }
        }
        else {
            return -1;
        }

    }
}
