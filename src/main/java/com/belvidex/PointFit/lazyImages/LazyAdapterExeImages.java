/*
 * Follows the same flow as LazyAdapter but with an ImageLoaderExeImages. The constructor stores
 * the plan and button, builds the loader from the first exercise, and at once requests an image
 * for each non-null exercise in the plan. The folder in each address again comes from the
 * exercise's simple class name, compared without regard to case.
 */
package com.belvidex.PointFit.lazyImages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import com.belvidex.PointFit.library.ListaPlanoTreino;
import com.belvidex.PointFit.library.SubPlanoTreino;

public class LazyAdapterExeImages {
    private Activity activity;
    private static LayoutInflater inflater=null;
    public ImageLoaderExeImages imageLoader;
    private ListaPlanoTreino planoTreino;
    private SubPlanoTreino firstExercise;
    public ImageButton bt_imagemExercicio;

    public LazyAdapterExeImages(Activity a, ListaPlanoTreino p_planoTreino, ImageButton bt_Exercise, SubPlanoTreino pExercise) {
        this.firstExercise = pExercise;
        this.planoTreino = p_planoTreino;
        this.activity = a;
        inflater = (LayoutInflater)activity.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoaderExeImages(activity.getApplicationContext(), firstExercise);
        this.bt_imagemExercicio = bt_Exercise;
        // Loading begins inside the constructor, so the plan passed in must already hold its
        // exercises.
        this.getImagesOfExercises();
    }

    public void getImagesOfExercises(){
        int qntdExercicios = planoTreino.receberTamanho(), i = 0;
        String  urlImageExercicio = "";

        while(i<qntdExercicios){
            SubPlanoTreino pExercicioAux = planoTreino.receberExercicioPorId(i);
            // Null entries are skipped, but the index still advances, so each position matches
            // receberExercicioPorId.
            if(pExercicioAux != null){
                String nomeClasse = pExercicioAux.getClass().getSimpleName();
                String id_exercicio =  pExercicioAux.getIdExercicio();
                if(nomeClasse.equalsIgnoreCase("Musculacao")){
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/musculacao/" + id_exercicio +".png";
                }
                else if(nomeClasse.equalsIgnoreCase("TreinoFuncional")){
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/treinoFuncional/" + id_exercicio + ".png";
                }
                else if(nomeClasse.equalsIgnoreCase("CardioFitness")){
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/cardioFitness/" + id_exercicio + ".png";
                }
                else if(nomeClasse.equalsIgnoreCase("Alongamentos")){
                    urlImageExercicio = "https://s3.amazonaws.com/VirtualGYM/images/PointFit/exercises/alongamentos/" + id_exercicio + ".png";
                }
                // Runs for every non-null entry, whether or not a branch above matched, always
                // with the shared button.
                imageLoader.DisplayImage(urlImageExercicio, pExercicioAux, bt_imagemExercicio);
            }
            i++;
        }
    }
}
