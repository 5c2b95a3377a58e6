/*
 * Builds an image address for each exercise of a training plan and hands it to an ImageLoader,
 * which shows it on one shared button. The constructor stores the plan and button, creates the
 * loader with the first exercise, then runs getImagesOfExercises at once. The folder in each
 * address comes from the exercise's runtime simple class name.
 */
package com.belvidex.PointFit.lazyImages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import com.belvidex.PointFit.library.ListaPlanoTreino;
import com.belvidex.PointFit.library.SubPlanoTreino;

public class LazyAdapter {
    private Activity activity;
    private static LayoutInflater inflater=null;
    public ImageLoader imageLoader;
    private ListaPlanoTreino planoTreino;
    private SubPlanoTreino firstExercise;
    public ImageButton bt_imagemExercicio;

    public LazyAdapter(Activity a, ListaPlanoTreino p_planoTreino, ImageButton bt_Exercise, SubPlanoTreino pExercise) {
        this.firstExercise = pExercise;
        this.planoTreino = p_planoTreino;
        this.activity = a;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext(), firstExercise);
        this.bt_imagemExercicio = bt_Exercise;
        // Requests start during construction, so the plan and button must be ready before this
        // constructor is called.
        this.getImagesOfExercises();
    }

    public void getImagesOfExercises(){
        // Walks indices 0 to receberTamanho()-1, and a null entry at an index is skipped without a
        // request.
        int qntdExercicios = planoTreino.receberTamanho(), i = 0;
        String  urlImageExercicio = "";

        while(i<qntdExercicios){
            SubPlanoTreino pExercicioAux = planoTreino.receberExercicioPorId(i);
            if(pExercicioAux != null){
                String nomeClasse = pExercicioAux.getClass().getSimpleName();
                String id_exercicio =  pExercicioAux.getIdExercicio();
                // Matching is case-insensitive on getSimpleName(), so renaming one of these
                // exercise classes moves it into the final branch.
                if(nomeClasse.equalsIgnoreCase("Musculacao")){
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/musculacao/" + id_exercicio +".png";
                }
                else if(nomeClasse.equalsIgnoreCase("TreinoFuncional")){
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/treinoFuncional/" + id_exercicio + ".png";
                }
                else if(nomeClasse.equalsIgnoreCase("CardioFitness")){
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/cardioFitness/" + id_exercicio + ".png";
                }
                else{
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/alongamentos/" + id_exercicio + ".png";
                }
                // Each request pairs the address with its own exercise but always targets the same
                // button.
                imageLoader.DisplayImage(urlImageExercicio, pExercicioAux, bt_imagemExercicio);
            }
            i++;
        }
    }
}
