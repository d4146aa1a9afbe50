package game.modelo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.daldelin.R;

import java.io.InputStreamReader;
import java.util.ArrayList;

public class QuestionLoader {

    /**
     * Parses R.raw.questoes as a JSON array. Each call builds a new list, so QuizGame can remove
     * items from it.
     */
    public static ArrayList<PerguntaJson> carregarPerguntas(Context context)
    {
        InputStreamReader inputStreamLocal = new InputStreamReader(context.getResources().openRawResource(R.raw.questoes));
        Gson gson = new Gson();
        ArrayList<PerguntaJson> lista = gson.fromJson(inputStreamLocal,
                new TypeToken<ArrayList<PerguntaJson>>(){}.getType());
        return lista;
    }
}
