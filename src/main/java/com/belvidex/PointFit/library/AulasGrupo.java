/*
 * Plan entry that adds ten string fields to SubPlanoTreino, among them diaSemana, hora, duracao,
 * code and lotacaoTotal. They are set only by the constructor and read through getters, and clone
 * copies them by calling the constructor again. No adapter branch matches this class name, so
 * LazyAdapter builds its image address in the alongamentos folder.
 */
package com.belvidex.PointFit.library;

public class AulasGrupo extends SubPlanoTreino{

    private String diaSemana;
    private String hora;
    private String duracao;
    private String gastoCalorico;
    private String localAtividade;
    private String nickname;
    private String numFuncionario;
    private String descricao_breve;
    private String code;
    private String lotacaoTotal;


    /**
     * Parameter order mixes base and own fields: figura sits between numFuncionario and
     * pDescricaoBreve, while especificacao, idExercicio and observacoes come last.
     */
    public AulasGrupo(char pPlano, String nome, String sequencia, String pDiaSemana, String pHora, String pDuracao, String gastoCalorico,
                      String localAtividade, String nickname, String numFuncionario, String figura, String pDescricaoBreve, String code,
                      String pLotacaoTotal, String especificacao, String idExercicio, String observacoes){
        super(pPlano, nome, sequencia, figura, especificacao, idExercicio, observacoes);
        this.diaSemana = pDiaSemana;
        this.hora = pHora;
        this.duracao = pDuracao;
        this.gastoCalorico = gastoCalorico;
        this.localAtividade = localAtividade;
        this.nickname = nickname;
        this.numFuncionario = numFuncionario;
        this.descricao_breve = pDescricaoBreve;
        this.code = code;
        this.lotacaoTotal = pLotacaoTotal;
    }

    public String getdiaSemana() {
        return diaSemana;
    }
    public String getNumFuncionario() {
        return numFuncionario;
    }
    public String getHora() {
        return hora;
    }
    public String getDuracao() {
        return duracao;
    }
    public String getGastoCalorico() {
        return gastoCalorico;
    }
    public String getLocalAtividade() {
        return localAtividade;
    }
    public String getNickname() {
        return nickname;
    }
    public String getDescricaoBreve(){
        return descricao_breve;
    }
    public String getCode(){return this.code;}
    public String getLotacaoTotal(){return this.lotacaoTotal;}


    /**
     * Arguments must follow that constructor order exactly, and since every one is a String,
     * swapping two of them still compiles.
     */
    @Override
    public AulasGrupo clone() {
        return new AulasGrupo(super.getPlano(), super.getNome(), super.getSequencia(), this.getdiaSemana(), this.getHora(), this.getDuracao(),
                this.getGastoCalorico(), this.getLocalAtividade(), this.getNickname(), this.getNumFuncionario(),super.getFigura(), this.getDescricaoBreve(),
                this.getCode(), this.getLotacaoTotal(), super.getEspecificacao(), super.getIdExercicio(), super.getObservacoes());
    }
}
