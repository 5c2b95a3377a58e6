/*
 * Item built in one of three shapes: a task with status, employee and colour fields; a history
 * entry from a session date and an end timestamp; or a session from one timestamp. Each
 * constructor stores tipo and sets hora_tarefa in its own way. compareTo orders items by
 * hora_tarefa alone, so items on different days with the same time compare equal.
 */
package com.belvidex.PointFit.library;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AppointmentItem implements Comparable<AppointmentItem>{
    public Integer tipo;
    public String idTarefas;
    public String  idStatusConfirmacao;
    public String  descricaoStatusConfirmacao;
    public String data_tarefa;
    public String hora_tarefa;
    public String  dataFimTarefa;
    public String data_conclusao;
    public String  observacoes;
    public String  descricaoTipoTarefa;
    public String   funcionarioResponsavel;
    public String  funcionarioFinalizou;
    public String  corTarefa;
    public String  dataUltimaAlteracao;
    public String  numFuncionario;
    public String  fk_idStatusTarefa;

    public String idHistorico, numEsquema, nome, descricaoPlano;
    /**
     * The only field without public access; it is package-private and set only by the six-argument
     * constructor.
     */
    String idHistoricoPT;
    public String dataSessao, responsavel, duracao, descricaoReserva;


    /**
     * Task form: copies all sixteen arguments unchanged, so data_tarefa and hora_tarefa keep the
     * caller's format, and compareTo needs HH:mm:ss in hora_tarefa.
     */
    public AppointmentItem(Integer p_tipo, String  p_idTarefas, String  p_idStatusConfirmacao, String  p_descricaoStatusConfirmacao, String  p_data_tarefa, String  p_hora_tarefa,
                           String  p_dataFimTarefa, String p_data_conclusao, String p_observacoes, String  p_descricaoTipoTarefa, String  p_funcionarioResponsavel,
                           String  p_funcionarioFinalizou, String  p_corTarefa, String  p_dataUltimaAlteracao, String  p_numFuncionario, String fk_idStatusTarefa) {
        this.tipo = p_tipo;
        this.idTarefas = p_idTarefas;
        this.idStatusConfirmacao = p_idStatusConfirmacao;
        this.descricaoStatusConfirmacao = p_descricaoStatusConfirmacao;
        this.data_tarefa = p_data_tarefa;
        this.hora_tarefa = p_hora_tarefa;
        this.dataFimTarefa = p_dataFimTarefa;
        this.data_conclusao = p_data_conclusao;
        this.observacoes = p_observacoes;
        this.descricaoTipoTarefa = p_descricaoTipoTarefa;
        this.funcionarioResponsavel = p_funcionarioResponsavel;
        this.funcionarioFinalizou = p_funcionarioFinalizou;
        this.corTarefa = p_corTarefa;
        this.dataUltimaAlteracao = p_dataUltimaAlteracao;
        this.numFuncionario = p_numFuncionario;
        this.fk_idStatusTarefa = fk_idStatusTarefa;
    }

    public AppointmentItem(Integer p_tipo, String idHistorico, String p_data_sessao, String p_numEsquema, String p_nome, String p_dataFimTarefa, String p_descricaoPlano) {
        this.tipo = p_tipo;
        this.idHistorico = idHistorico;
        // Reverses the three dash-separated parts, so DD-MM-YYYY becomes YYYY-MM-DD; fewer than
        // two dashes throws ArrayIndexOutOfBoundsException, and any fourth part is dropped.
        String data_tarefas[] = p_data_sessao.split("-"); //Data // 0 = DD 1 = MM 2 = AAAA, assim ficou: YYYY-MM-dd
        this.data_tarefa = data_tarefas[2] + "-" + data_tarefas[1] + "-" + data_tarefas[0];
        this.numEsquema = p_numEsquema;
        this.nome = p_nome;
        this.dataFimTarefa = p_dataFimTarefa;
        this.descricaoPlano = p_descricaoPlano;

        // The hour comes from p_dataFimTarefa, not from the session date; an end value with time
        // 18:45:00 gives hora_tarefa 18:45:00.
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        String outputPattern = "HH:mm:ss";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(p_dataFimTarefa);
            str = outputFormat.format(date);
            hora_tarefa = str;
        } catch (ParseException e) {
            // A value that does not match the pattern falls back to midnight, which sorts before
            // any later time.
            hora_tarefa = "00:00:00";
        }
    }

    /**
     * Session form: data_tarefa and hora_tarefa both come from p_dataSessao, while dataSessao
     * keeps the full original string.
     */
    public AppointmentItem(Integer p_tipo, String p_idHistoricoPT, String p_responsavel, String p_dataSessao, String  p_duracao, String p_descricaoReservas){
        this.tipo = p_tipo;
        this.idHistoricoPT = p_idHistoricoPT;
        this.dataSessao = p_dataSessao;
        this.responsavel = p_responsavel;
        this.duracao = p_duracao;
        this.descricaoReserva = p_descricaoReservas;

        // One parse feeds both outputs, so date and time belong to the same instant; a value
        // ending in 07:30:00 gives hora_tarefa 07:30:00 and its yyyy-MM-dd part as data_tarefa.
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        String inputPattern2 = "yyyy-MM-dd";
        SimpleDateFormat inputFormat2 = new SimpleDateFormat(inputPattern2);
        String outputPattern = "HH:mm:ss";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        Date date = null;
        String str1 = null, str2 = null;

        try {
            date = inputFormat.parse(p_dataSessao);
            str1 = inputFormat2.format(date);
            str2 = outputFormat.format(date);
            data_tarefa = str1;
            hora_tarefa = str2;
        } catch (ParseException e) {
            hora_tarefa = "00:00:00";
            e.printStackTrace();
        }

    }

    /*
     * Ordena por hora_tarefa, da mais cedo para a mais tarde.
     * Devolve 0 se alguma das horas faltar ou não for válida.
     */
    @Override
    public int compareTo(@NonNull AppointmentItem o) {

        // Both times are parsed with one HH:mm:ss format onto the same base day, so before
        // compares only the time of day; 08:30:00 against 14:00:00 gives -1.
        SimpleDateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
        int result = 0;
        if(hora_tarefa != null && o.hora_tarefa != null){
            try {
                Date horaInicial = inputFormat.parse(hora_tarefa);
                Date horaAposteriori = inputFormat.parse(o.hora_tarefa);
                if(horaInicial.before(horaAposteriori)){
                    return -1;
                }
                else if(horaInicial.equals(horaAposteriori)){
                    return 0;
                }
                //O outro evento ocorre primeiro do que este
                return 1;
            } catch (ParseException e) {
            }
        }
        return result;
    }
}
