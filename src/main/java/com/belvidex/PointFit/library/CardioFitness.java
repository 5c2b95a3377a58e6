/*
 * Plan entry that adds tempo, velocidade, inclinacaoNivel and FCT, plus three reg fields, all held
 * as strings, to SubPlanoTreino. Every one of these seven fields has a setter, so values can be
 * updated in place, and clone copies the current values into a new object. The simple name
 * CardioFitness is what the lazy adapters match to choose the cardioFitness image folder.
 */
package com.belvidex.PointFit.library;

public class CardioFitness extends SubPlanoTreino{

    private String  tempo;
    private String  velocidade;
    /**
     * The setter is spelled setInclinacaiNivel, while the getter is getInclinacaoNivel.
     */
    private String  inclinacaoNivel;
    private String  FCT;
    /**
     * The three reg fields are passed last to the constructor, after the base fields, while the
     * other four come before pFigura.
     */
    private String regDistancia;
    private String regCalorias;
    private String regFrequenciaCardiaca;

    public CardioFitness(char pPlano, String pnome, String pSequencia, String tempo, String velocidade, String inclinacaoNivel,
                         String FCT, String pFigura, String pEspecificacao, String pIdExercicio, String pObservacoes, String pRegDistancia,
                         String pRegCalorias, String pRegFrequenciaCardiaca) {
        super(pPlano, pnome, pSequencia, pFigura, pEspecificacao, pIdExercicio, pObservacoes);
        this.tempo = tempo;
        this.velocidade = velocidade;
        this.inclinacaoNivel = inclinacaoNivel;
        this.FCT = FCT;
        this.regDistancia = pRegDistancia;
        this.regCalorias = pRegCalorias;
        this.regFrequenciaCardiaca = pRegFrequenciaCardiaca;
    }

    public String getTempo() {
        return tempo;
    }
    public String getVelocidade() {
        return velocidade;
    }
    public String getInclinacaoNivel() {
        return inclinacaoNivel;
    }
    public String getFCT() {
        return FCT;
    }
    public String getRegDistancia() {
        return regDistancia;
    }
    public String getRegCalorias() {
        return regCalorias;
    }
    public String getRegFrequenciaCardiaca() {
        return regFrequenciaCardiaca;
    }

    /**
     * Setters store the given string as is, with no parsing or checks, so null or non-numeric text
     * is kept.
     */
    public void setRegFrequenciaCardiaca( String freqCardiaca) {
        this.regFrequenciaCardiaca = freqCardiaca;
    }

    public void setRegDistancia( String distancia) {
        this.regDistancia = distancia;
    }

    public void setRegCalorias( String calorias) {
        this.regCalorias = calorias;
    }
    public void setTempo( String tempo) {
        this.tempo = tempo;
    }
    public void setVelocidade(String velocidade) {
        this.velocidade = velocidade;
    }
    public void setInclinacaiNivel(String inclinacaoNivel) {
        this.inclinacaoNivel = inclinacaoNivel;
    }
    public void setFCT(String FCT) {
        this.FCT = FCT;
    }


    /**
     * Copies the current values, including any set after construction, and passes the reg fields
     * in the trailing position the constructor expects.
     */
    @Override
    public CardioFitness clone() {
        return new CardioFitness(super.getPlano(), super.getNome(), super.getSequencia(), this.getTempo(), this.getVelocidade(), this.getInclinacaoNivel(), this.getFCT(), super.getFigura(),
                    super.getEspecificacao(), super.getIdExercicio(), super.getObservacoes(), this.getRegDistancia(), this.getRegCalorias(), this.getRegFrequenciaCardiaca());
    }
}
