package com.belvidex.PointFit.library;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in user's training plan, one per process: its exercises in order.
 */
public class ListaPlanoTreino {

    private static ListaPlanoTreino singletonInstance = null;

    private final List<SubPlanoTreino> exercicios = new ArrayList<SubPlanoTreino>();

    private ListaPlanoTreino() {
    }

    /**
     * Makes a new, empty plan on the first call and after removeSingletonInstance; whoever holds
     * the old instance keeps it unchanged.
     */
    public static ListaPlanoTreino getSingletonInstance() {
        if (singletonInstance == null) {
            singletonInstance = new ListaPlanoTreino();
        }
        return singletonInstance;
    }

    /** Drops the cached plan, so the next getSingletonInstance gives a new, empty one. */
    public static void removeSingletonInstance() {
        singletonInstance = null;
    }

    public void adicionarExercicio(SubPlanoTreino exercicio) {
        // Appends in call order and keeps duplicates.
        exercicios.add(exercicio);
    }

    public int receberTamanho() {
        return exercicios.size();
    }

    /** The i-th exercise of the plan, or null when there is none. */
    public SubPlanoTreino receberExercicioPorId(int i) {
        // An index out of range gives null instead of throwing.
        if (i < 0 || i >= exercicios.size()) {
            return null;
        }
        return exercicios.get(i);
    }
}
