/*
 * Keeps the state of a quiz run in one instance shared by the whole process: lives, hits, misses
 * and the pool of questions not yet asked. getInstance builds the instance once, with fixed times,
 * an error limit and a hint count, and returns that same object on every later call. iniciar must
 * run before proximaPergunta, because only iniciar fills the pool. Each question drawn is removed
 * from the pool, and the pool is reloaded once it runs empty.
 */
package game.modelo;

import android.content.Context;
import android.util.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

public class QuizGame implements Serializable {

    /**
     * Once set, this stays set for the life of the process and is returned by every later
     * getInstance call.
     */
    private static QuizGame instance;

    private final String TAG = QuizGame.class.getSimpleName();

    private int maxVidas;

    private long tempoPergunta;

    private ArrayList<PerguntaJson> perguntas;


    public boolean isNovo() {
        return novo;
    }

    /**
     * True only for an instance that getInstance has just built; none of the code shown sets it
     * back to false.
     */
    private boolean novo;

    /**
     * Set to 1 by iniciar; equals and hashCode both take it into account.
     */
    private int estado;

    private long tempoPausa;

    private int erros;
    private int vidas;
    private int acertos;

    private int limiteErros;
    private int dicas;
    private int totalPerguntas;

    private Context context;

    private QuizGame(Context context, int maxVidas, long tempoPergunta, long tempoPausa, int limiteErros,  int dicas, int vidas, int totalPerguntas) {
        this.context = context;
        this.maxVidas = maxVidas;
        this.tempoPergunta = tempoPergunta;
        this.tempoPausa = tempoPausa;
        this.limiteErros = limiteErros;
        this.dicas = dicas;
        this.vidas = vidas;
        this.totalPerguntas = totalPerguntas;
    }

    private void carregarPerguntas()
    {
        perguntas = QuestionLoader.carregarPerguntas(context);
    }

    // tempoDecremento is not used; the question and pause times are fixed
    public static QuizGame getInstance(Context context, int maxVidas, int tempoDecremento, int vidas, int totalPerguntas) {
        // The arguments only take effect on the first call; after that, new values for maxVidas,
        // vidas and totalPerguntas are ignored.
        if (instance == null) {
            // In constructor order this gives a question time of 500000, a pause time of 300000, a
            // limiteErros of 5 and 1 dica.
            instance = new QuizGame(context, maxVidas, 500 * 1000, 300 * 1000, 5,  1, vidas, totalPerguntas);
            instance.novo = true;
        }
        return instance;
    }

    public int getAcertos() {
        return acertos;
    }

    public int getErros() {
        return erros;
    }

    public int getTotalPerguntas() {
        return totalPerguntas;
    }



    public int getVidas() {
        return vidas;
    }

    public void iniciar()
    {
        this.estado = 1;
        carregarPerguntas();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // Requires the exact class, so no subclass instance is ever equal to one of these.
        if ((obj == null) || (obj.getClass() != QuizGame.class))return false;

        QuizGame quizGame = (QuizGame) obj;

        // Only settings and counters are compared; vidas, totalPerguntas, novo and the question
        // pool are left out, so two games with different lives left can still be equal.
        if (maxVidas != quizGame.maxVidas)
            return false;
        if (tempoPergunta != quizGame.tempoPergunta)
            return false;
        if (estado != quizGame.estado)
            return false;
        if (tempoPausa != quizGame.tempoPausa)
            return false;
        if (acertos != quizGame.acertos)
            return false;
        if (erros != quizGame.erros)
            return false;
        if (limiteErros != quizGame.limiteErros)
            return false;
        if (dicas != quizGame.dicas)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields that equals compares, so objects that are equal always get the
        // same hash.
        int result = maxVidas;

        // Folds the 64-bit time into 32 bits by XORing its high half into its low half.
        result = 31 * result + (int) (tempoPergunta ^ (tempoPergunta >>> 32));
        result = 31 * result + estado;
        result = 31 * result + (int) (tempoPausa ^ (tempoPausa >>> 32));
        result = 31 * result + acertos;
        result = 31 * result + erros;
        result = 31 * result + limiteErros;
        result = 31 * result + dicas;

        return result;
    }



    /**
     * The argument is only written to the log; each successful call takes away exactly one life.
     */
    public boolean perderVida(int vida) {

        // Stopping at zero keeps this method from ever making vidas negative; returning false
        // tells the caller that no life was lost.
        if (vidas == 0)
            return false;
        Log.e(TAG, "Perdeu Vida: " + vida);
        vidas--;
        return true;
    }

    public PerguntaJson proximaPergunta()
    {
        // Refills the pool only after every question has been drawn, so a question repeats only
        // once the whole set has been used.
        if (perguntas.size() == 0)
            carregarPerguntas();
        // Shuffling and then taking the first element picks a random remaining question; removing
        // it stops it from coming back before the next refill.
        Collections.shuffle(perguntas);
        PerguntaJson pergunta = perguntas.get(0);
        perguntas.remove(pergunta);

        return pergunta;
    }

    public void setAcertos(int acertos) {
        this.acertos = acertos;
    }

    public void setErros(int erros) {
        this.erros = erros;
    }

    /**
     * Overwrites the count directly, without the zero floor that perderVida keeps.
     */
    public void setVidas(int vidas) {
        Log.e(TAG, "Atualizou total de vidas " + vidas);
        this.vidas = vidas;
    }
}
