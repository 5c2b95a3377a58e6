/*
 * Plan entry that adds series and repeticoes, both kept as strings, to the SubPlanoTreino base.
 * Neither field has a setter, so they change only by creating a new object.
 */
package com.belvidex.PointFit.library;

public class Aquecimento extends SubPlanoTreino {

    private String series;
    private String repeticoes;

    public Aquecimento(char pPlano, String pNome, String pSequencia, String pSeries, String pRepeticoes, String figura, String especificacao, String idExercicio, String observacoes) {
        super(pPlano, pNome, pSequencia, figura, especificacao, idExercicio, observacoes);
        this.series = pSeries;
        this.repeticoes = pRepeticoes;
    }

    public String getSeries() {
        return series;
    }

    public String getRepeticoes() {
        return repeticoes;
    }

    /**
     * The copy reuses the same String references, which is enough because Strings are immutable.
     */
    @Override
    public Aquecimento clone() {
        return new Aquecimento(super.getPlano(), super.getNome(), super.getSequencia(), this.getSeries(), this.getRepeticoes(), super.getFigura(), super.getEspecificacao(), super.getIdExercicio(), super.getObservacoes());
    }
}
