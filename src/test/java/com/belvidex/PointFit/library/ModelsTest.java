/*
 * Tests the model classes on their own. The first test builds each exercise type with a distinct
 * string per field, clones it and reads every getter back, so a value that the constructor or
 * clone drops or moves fails. The other tests put AppointmentItem, PtPayment and PtPeriod objects
 * in scrambled order. They sort them with Collections.sort through their compareTo and check the
 * exact resulting order.
 */
package com.belvidex.PointFit.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import com.belvidex.PointFit.library.ptInfo.PtPayment;
import com.belvidex.PointFit.library.ptInfo.PtPeriod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ModelsTest {

    /** Every field of the base class, in the constructor's order. */
    private static void assertSameBase(SubPlanoTreino original, SubPlanoTreino copy) {
        // Without this, a clone that returned the same object would pass every field check below.
        assertNotSame(original, copy);
        assertEquals(original.getPlano(), copy.getPlano());
        // The six base strings are compared as one array pair, so a failure shows all of them
        // together; the char plan is checked separately above.
        assertArrayEquals(
                new String[]{original.getNome(), original.getSequencia(), original.getFigura(), original.getEspecificacao(), original.getIdExercicio(), original.getObservacoes()},
                new String[]{copy.getNome(), copy.getSequencia(), copy.getFigura(), copy.getEspecificacao(), copy.getIdExercicio(), copy.getObservacoes()});
    }

    @Test
    public void everyExerciseTypeClonesEveryField() {
        // The char is the plan and each string names its own field, so a value put in the wrong
        // slot shows up at a getter.
        Aquecimento aquecimento = new Aquecimento('A', "nome", "seq", "series", "reps", "fig", "esp", "id", "obs");
        Aquecimento aquecimentoCopy = aquecimento.clone();
        assertSameBase(aquecimento, aquecimentoCopy);
        assertEquals(Arrays.asList("series", "reps"), Arrays.asList(aquecimentoCopy.getSeries(), aquecimentoCopy.getRepeticoes()));

        Alongamentos alongamentos = new Alongamentos('B', "nome", "seq", "series", "tempo", "fig", "esp", "id", "musculo", "obs");
        Alongamentos alongamentosCopy = alongamentos.clone();
        assertSameBase(alongamentos, alongamentosCopy);
        assertEquals(Arrays.asList("series", "tempo", "musculo"),
                Arrays.asList(alongamentosCopy.getSeries(), alongamentosCopy.getTempo(), alongamentosCopy.getMusculoAgonista()));

        // The CardioFitness constructor takes distance, calories and heart rate after the
        // observations, so their getters come last in the list below.
        CardioFitness cardio = new CardioFitness('C', "nome", "seq", "tempo", "vel", "incl", "fct", "fig", "esp", "id", "obs", "dist", "cal", "freq");
        CardioFitness cardioCopy = cardio.clone();
        assertSameBase(cardio, cardioCopy);
        assertEquals(Arrays.asList("tempo", "vel", "incl", "fct", "dist", "cal", "freq"),
                Arrays.asList(cardioCopy.getTempo(), cardioCopy.getVelocidade(), cardioCopy.getInclinacaoNivel(), cardioCopy.getFCT(),
                        cardioCopy.getRegDistancia(), cardioCopy.getRegCalorias(), cardioCopy.getRegFrequenciaCardiaca()));

        // AulasGrupo takes seventeen arguments, with fig, desc, code and lot placed between its
        // own fields and the shared tail, so this checks the whole mapping.
        AulasGrupo aula = new AulasGrupo('D', "nome", "seq", "dia", "hora", "dur", "gasto", "local", "nick", "num", "fig", "desc", "code", "lot", "esp", "id", "obs");
        AulasGrupo aulaCopy = aula.clone();
        assertSameBase(aula, aulaCopy);
        assertEquals(Arrays.asList("dia", "hora", "dur", "gasto", "local", "nick", "num", "desc", "code", "lot"),
                Arrays.asList(aulaCopy.getdiaSemana(), aulaCopy.getHora(), aulaCopy.getDuracao(), aulaCopy.getGastoCalorico(), aulaCopy.getLocalAtividade(),
                        aulaCopy.getNickname(), aulaCopy.getNumFuncionario(), aulaCopy.getDescricaoBreve(), aulaCopy.getCode(), aulaCopy.getLotacaoTotal()));
    }

    @Test
    public void agendaEntriesGetDateAndTimeAndSortByTime() {
        // This sixteen-argument form takes date and time as separate fields; the seven-argument
        // plan form and the six-argument session form derive them, as checked below.
        AppointmentItem task = new AppointmentItem(1, "7", "1", "Confirmada", "2020-03-04", "18:30:00", "2020-03-04", null, "", "Avaliação", "Rita", "", "#fff", "", "12", "1");
        AppointmentItem plan = new AppointmentItem(2, "8", "05-03-2020", "3", "Plano A", "2020-03-09 09:15:00", "Força");
        AppointmentItem session = new AppointmentItem(3, "9", "Rita", "2020-03-06 14:30:00", "60", "PT");
        AppointmentItem noTime = new AppointmentItem(2, "10", "07-03-2020", "3", "Plano B", "sem hora", "Força");

        // The plan's date comes from its dd-MM-yyyy argument (05-03-2020 becomes 2020-03-05). Its
        // time comes from the time part of the sixth argument, even though that argument's date is
        // 2020-03-09.
        assertEquals(Arrays.asList("2020-03-05", "09:15:00"), Arrays.asList(plan.data_tarefa, plan.hora_tarefa));
        assertEquals(Arrays.asList("2020-03-06", "14:30:00"), Arrays.asList(session.data_tarefa, session.hora_tarefa));
        // A sixth argument with no time in it ("sem hora") gives 00:00:00, and the date is still
        // taken from 07-03-2020.
        assertEquals(Arrays.asList("2020-03-07", "00:00:00"), Arrays.asList(noTime.data_tarefa, noTime.hora_tarefa));

        List<AppointmentItem> agenda = new ArrayList<>(Arrays.asList(task, session, plan, noTime));
        Collections.sort(agenda);
        // The expected order follows the time of day alone (00:00, 09:15, 14:30, 18:30), although
        // the dates run 7, 5, 6 and 4 March.
        assertEquals(Arrays.asList(noTime, plan, session, task), agenda);
    }

    @Test
    public void paymentsSortByRegistrationThenLaterSessionFirst() {
        // The fifth argument is the registration date-time and the seventh is the session
        // date-time used between equal registrations.
        PtPayment later = new PtPayment(1, 1, 60, 5, "2021-01-10 10:00:00", "ativo", "2021-02-01 10:00:00", 3, "Rita", null, 0, null, null);
        PtPayment sameDayLaterSession = new PtPayment(2, 1, 60, 5, "2021-01-05 10:00:00", "ativo", "2021-02-20 10:00:00", 3, "Rita", null, 0, null, null);
        PtPayment sameDayEarlierSession = new PtPayment(3, 1, 60, 5, "2021-01-05 10:00:00", "ativo", "2021-02-10 10:00:00", 3, "Rita", null, 0, null, null);

        PtPayment earliestNoSession = new PtPayment(4, 1, 60, 5, "2021-01-01 10:00:00", "ativo", null, 3, "Rita", null, 0, null, null);

        List<PtPayment> payments = new ArrayList<>(Arrays.asList(later, sameDayEarlierSession, earliestNoSession, sameDayLaterSession));
        Collections.sort(payments);
        // Registration ascending: 01-01 first, then the two 01-05 entries with the 02-20 session
        // before the 02-10 one, then 01-10.
        assertEquals(Arrays.asList(earliestNoSession, sameDayLaterSession, sameDayEarlierSession, later), payments);
        // An object compared with itself must give 0, including the one whose session is null.
        assertEquals(0, later.compareTo(later));
        assertEquals(0, earliestNoSession.compareTo(earliestNoSession));
    }

    @Test
    public void periodsSortNewestFirst() {
        PtPeriod old = new PtPeriod(1, "2020-01-01", "2020-06-30", 0, 1, 1);
        PtPeriod current = new PtPeriod(2, "2021-01-01", "2021-06-30", 1, 1, 1);
        PtPeriod middle = new PtPeriod(3, "2020-07-01", "2020-12-31", 0, 1, 1);

        List<PtPeriod> periods = new ArrayList<>(Arrays.asList(old, current, middle));
        Collections.sort(periods);
        // Newest start first: 2021-01-01, then 2020-07-01, then 2020-01-01.
        assertEquals(Arrays.asList(current, middle, old), periods);
        // Equal start dates compare as 0, even though the id and the end date differ.
        assertEquals(0, old.compareTo(new PtPeriod(4, "2020-01-01", "2020-03-31", 0, 1, 1)));
    }
}
