/*
 * Plan entry that adds series, tempo and musculoAgonista to the SubPlanoTreino base. Its simple
 * class name is what LazyAdapter and LazyAdapterExeImages match to pick the alongamentos image
 * folder.
 */
package com.belvidex.PointFit.library;

public class Alongamentos extends SubPlanoTreino{

    private String series;
    private String tempo;
    private String musculoAgonista;

    public Alongamentos(char pPlano, String pNome, String pSequencia, String pSeries, String pTempo, String pFigura, String pEspecificacao, String pIdExercicio, String pMusculoAgonista, String pObservacoes) {
        super(pPlano, pNome, pSequencia, pFigura, pEspecificacao, pIdExercicio, pObservacoes);
        this.series = pSeries;
        this.tempo = pTempo;
        this.musculoAgonista = pMusculoAgonista;
    }

    public String getSeries() {
        return series;
    }
    public String getTempo() {
        return tempo;
    }
    public String getMusculoAgonista() {
        return musculoAgonista;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setTempo(String tempo) {
        this.tempo = tempo;
    }

    /**
     * Rebuilds through the constructor, where series and tempo come before pFigura, unlike the
     * super call, so any change to either order must be mirrored here.
     */
    @Override
    public Alongamentos clone() {
        return new Alongamentos(super.getPlano(), super.getNome(), super.getSequencia(), this.getSeries(), this.getTempo(), super.getFigura(), super.getEspecificacao(), super.getIdExercicio(), this.getMusculoAgonista(), super.getObservacoes());
    }
}
