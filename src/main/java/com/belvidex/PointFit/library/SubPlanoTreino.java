package com.belvidex.PointFit.library;

/**
 * What every exercise of a training plan has: the plan it belongs to, its name and place in the
 * sequence, its picture, specification, id and notes.
 */
public class SubPlanoTreino {

    /**
     * The tests use a letter such as 'A'.
     */
    private char plano;
    private String nome;
    private String sequencia;
    private String figura;
    private String especificacao;
    private String idExercicio;
    private String observacoes;

    /**
     * Values are stored as given, with no checks; the tests pass "" for the fields they leave
     * unused. There are no setters, so an exercise never changes after it is built.
     */
    public SubPlanoTreino(char pPlano, String pNome, String pSequencia, String pFigura, String pEspecificacao, String pIdExercicio, String pObservacoes) {
        this.plano = pPlano;
        this.nome = pNome;
        this.sequencia = pSequencia;
        this.figura = pFigura;
        this.especificacao = pEspecificacao;
        this.idExercicio = pIdExercicio;
        this.observacoes = pObservacoes;
    }

    public char getPlano() {
        return plano;
    }
    public String getNome() {
        return nome;
    }
    public String getSequencia() {
        return sequencia;
    }
    public String getFigura() {
        return figura;
    }
    public String getEspecificacao() {
        return especificacao;
    }
    public String getIdExercicio() {
        return idExercicio;
    }
    public String getObservacoes() {
        return observacoes;
    }
}
