/*
 * Reads the bundled raw JSON resource of questions and uses Gson to turn it into a list of
 * question objects. QuizGame calls it each time its question pool must be filled.
 */
package game.modelo;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.daldelin.R;

import java.io.InputStreamReader;
import java.util.ArrayList;

public class QuestionLoader {

    public static ArrayList<PerguntaJson> carregarPerguntas(Context context)
    {
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.questoes));
        return new Gson().fromJson(reader,
                new TypeToken<ArrayList<PerguntaJson>>(){}.getType());
    }
}
