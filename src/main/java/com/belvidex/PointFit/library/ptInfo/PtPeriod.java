/*
 * Describes one session period with its start and end dates, which are `yyyy-MM-dd` strings. It
 * also carries counters for sessions, reservations and inactive entries that start at zero.
 * `compareTo` sorts periods newest first by their start date.
 */
package com.belvidex.PointFit.library.ptInfo;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PtPeriod implements Comparable<PtPeriod> {
    public Integer idClientesPeriodosSessoes;
    public String dataInicial;
    public String dataFinal;
    public Integer active;
    public Integer fk_idTipoPeriodoReserva;
    /**
     * These counters start at 0 and no constructor sets them.
     */
    public Integer totalSessions = 0;
    public Integer totalReservations = 0;
    public Integer totalInactive = 0;
    /**
     * The default of 1 is always replaced by the constructor argument.
     */
    public Integer numTotalPagamentos=1;

    public PtPeriod(Integer idClientesPeriodosSessoes, String dataInicial, String dataFinal, Integer active,
                    Integer fk_idTipoPeriodoReserva, Integer numTotalPagamentos){
        this.idClientesPeriodosSessoes = idClientesPeriodosSessoes;
        this.dataInicial = dataInicial;
        this.dataFinal = dataFinal;
        this.active = active;
        this.fk_idTipoPeriodoReserva = fk_idTipoPeriodoReserva;
        this.numTotalPagamentos = numTotalPagamentos;
    }

    /**
     * Compares start dates in descending order. For example, 2021-03-01 against 2021-02-01 is
     * `after`, so it returns -1 and the later period comes first. If either string fails to parse,
     * both dates are set to the same instant and 0 is returned.
     */
    @Override
    public int compareTo(@NonNull PtPeriod another) {
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");

        Date date1,date2;

        try {
             date1 = dt.parse(dataInicial);
             date2 = dt.parse(another.dataInicial);

        } catch (ParseException e) {
             date1 = new Date();
             date2 = date1;

        }
        if (date1.before(date2)) {
            return 1;  //descending order
        }
        else if (date1.after(date2))
            return -1;
        else
            return 0;
    }
}
