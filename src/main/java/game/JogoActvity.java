/*
 * Runs a quiz screen where three buttons offer the answers to the current question from QuizGame.
 * Correct answers advance the counter and ten of them end the round with a result dialog, while
 * each wrong answer costs a life. Lives and a restore end time are kept in default
 * SharedPreferences, so checkLifeRestore in onCreate can tell whether a countdown is pending,
 * finished or absent. When lives reach zero, loseLife disables the buttons, stores an end time 15
 * 000 ms ahead and starts LifeRestoreTask, which shows an m:ss countdown and then resets to ten
 * lives and a fresh round. A background Timer checks the active network for a VPN transport and
 * ends the app if one is found, and ads are loaded through AdController.
 */
package game;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldelin.R;
import com.daldelin.ads.AdConfig;
import com.daldelin.ads.AdController;

import game.modelo.PerguntaJson;
import game.modelo.QuizGame;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class JogoActvity extends AppCompatActivity {

    /**
     * The single countdown in flight; every start goes through cancelTimerTask first, so an older
     * task stops publishing into timerMessage.
     */
    private LifeRestoreTask timerTask;
    /**
     * Runs the repeating VPN check off the main thread and is cancelled in onDestroy.
     */
    private Timer timer;
    /**
     * Used to post view updates from the countdown task; its posts run on the looper of the thread
     * that created the activity.
     */
    public Handler handler = new Handler();
    private final String logTag = this.getClass().getSimpleName();
    private QuizGame quiz;
    private TextView questionText;
    private Button answerButton1;
    private Button answerButton2;
    private Button answerButton3;
    private TextView lifeCount;
    private TextView timerMessage;
    private TextView questionCounter;
    private ImageView lifeIcon;
    private LinearLayout questionLayout;
    /**
     * Holds TOTAL_VIDAS (lives left, read with a default of 10) and RESTAURA_VIDA_1H (restore end
     * time in epoch milliseconds, where absent or 0 means none is pending).
     */
    private SharedPreferences prefs;
    private AlertDialog videoDialog;
    private AlertDialog resultDialog;
    private FirebaseAnalytics analytics;

    /**
     * Builds, but does not show, the round-result dialog; the caller shows resultDialog. The
     * result is multiplied by 10 and shown as a percentage, so 7 correct answers give 70% and a
     * progress bar at 70.
     */
    private void showResultDialog(String title, String message, int result) {
        View view = getLayoutInflater().inflate(R.layout.dialog_jogo_result, null);
        TextView txtTitulo = view.findViewById(R.id.textViewTituloErro);
        txtTitulo.setText(title);
        TextView txtMessage = view.findViewById(R.id.textViewMensagem);
        txtMessage.setText(message);


        findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.VISIBLE);

        Button botaoFechar = view.findViewById(R.id.btn_fechar_erro);
        botaoFechar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resultDialog.dismiss();
            }
        });

        Button ver = view.findViewById(R.id.btn_confirmar);
        ver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playing again clears both counters first, so the counter reads Pergunta 1. The
                // buttons are re-enabled because loseLife disables them when lives run out.
                quiz.setAcertos(0);
                quiz.setErros(0);
                int atual = quiz.getAcertos() + 1;
                questionCounter.setText("Pergunta " + (atual) + "/" + quiz.getTotalPerguntas());
                showNextQuestion();
                answerButton1.setClickable(true);
                answerButton2.setClickable(true);
                answerButton3.setClickable(true);
                resultDialog.dismiss();
            }
        });

        CircularProgressBar progress = view.findViewById(R.id.circularProgressBar);
        int aux = result * 10;
        progress.setProgress(aux);
        TextView txt = view.findViewById(R.id.txtResult);
        txt.setText(String.valueOf(aux) + "%");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        resultDialog = builder.create();
        // Neither outside taps nor back close it, so the player must choose one of the two
        // buttons.
        resultDialog.setCanceledOnTouchOutside(false);
        resultDialog.setCancelable(false);

    }

    /**
     * Shows the dialog with the current number of correct answers; it is called both after the
     * tenth correct answer and when lives reach zero.
     */
    private void showFinalResult() {
        int result = quiz.getAcertos();
        showResultDialog("Resultado", "Sua média de acertos foi", result);
        resultDialog.show();
    }

    private void onAnswerClicked(View view) {

        //se a vida é maior 0 eu posso continuar a partida
        if (quiz.isNovo() && quiz.getVidas() == 0)
            return;

        // Each button's tag holds the question that showQuestion filled it with, so the answer is
        // checked against the question on screen at click time.
        Button clickedButton = (Button) view;
        PerguntaJson question = (PerguntaJson) clickedButton.getTag();

        if (isCorrectAnswer(question, clickedButton.getText().toString())) {
            quiz.setAcertos(quiz.getAcertos() + 1);

            // Ten correct answers end the round; any lower count moves on to the next question.
            if (quiz.getAcertos() == 10) {
                showFinalResult();
            } else {
                Animation anim;

                // The out animation is replaced at once by the in animation on the same layout,
                // with the next question set in between.
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.righttoleft);
                anim.setDuration(600);
                questionLayout.startAnimation(anim);
                showNextQuestion();
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lefttoright);
                anim.setDuration(600);
                questionLayout.startAnimation(anim);
            }
        } else {
            Toast.makeText(
                    this, "Você errou a resposta certa era: \n" +
                            question.getResposta(), Toast.LENGTH_LONG).show();

            // loseLife also saves the new count, and at zero it starts the restore countdown and
            // shows the result dialog, so the next question is only shown while lives remain.
            loseLife(1);

            if (quiz.getVidas() > 0) {
                Animation anim;

                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.righttoleft);
                anim.setDuration(2000);
                questionLayout.startAnimation(anim);
                showNextQuestion();
                anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.lefttoright);
                anim.setDuration(2000);
                questionLayout.startAnimation(anim);
            }
        }
    }

    /**
     * cancel(false) does not interrupt the running sleep; the task notices the flag at its next
     * loop check, within about one second.
     */
    private void cancelTimerTask() {
        //cancela qualquer AsyncTask
        if (timerTask != null && !timerTask.isCancelled())
            timerTask.cancel(false);
    }

    /**
     * Compares the stored restore end time with now and takes one of three paths. If the time has
     * passed, it restores ten lives and starts a new round; if no end time is stored, it clears
     * the message; if the time is still ahead, it starts a countdown for the remainder. If the end
     * time equals now to the millisecond, none of the branches runs.
     */
    private void checkLifeRestore() {
        long endTime = prefs.getLong("RESTAURA_VIDA_1H", 0);
        long currentTime = System.currentTimeMillis();

        //parrou o tempo
        if (endTime - currentTime < 0 && endTime != 0) {

            timerMessage.setText("");
            Drawable iconCompleto = ContextCompat.getDrawable(this, R.drawable.ic_action_favorite);

            SharedPreferences.Editor editor = prefs.edit();
            // Mirrors the reset in LifeRestoreTask.onPostExecute: ten lives are saved and the end
            // time is removed, so later checks take the endTime == 0 path.
            editor.putInt("TOTAL_VIDAS", 10);
            editor.remove("RESTAURA_VIDA_1H");
            editor.apply();

            lifeIcon.setImageDrawable(iconCompleto);
            Animation anim;
            anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fadein);
            anim.setDuration(4000);
            lifeIcon.startAnimation(anim);

            quiz.setAcertos(0);
            quiz.setErros(0);
            int atual = quiz.getAcertos() + 1;
            questionCounter.setText("Pergunta " + (atual) + "/" + quiz.getTotalPerguntas());
            Log.e(logTag, "Atualizou total de vidas: verificaTempoNovaVida(); " + 10);
            updateLives(10);
            showNextQuestion();
            answerButton1.setClickable(true);
            answerButton2.setClickable(true);
            answerButton3.setClickable(true);
            findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.GONE);

            // Stops any countdown so it cannot apply the same reset a second time.
            cancelTimerTask();

        } else if (endTime == 0) {
            timerMessage.setText("");
            cancelTimerTask();
        } else if (endTime > currentTime) { //não deu o tempo
            // tempoTermino holds the stored end time; its difference from now is the remaining
            // time handed to the task.
            GregorianCalendar tempoTermino = (GregorianCalendar) GregorianCalendar.getInstance();
            tempoTermino.setTimeInMillis(endTime);
            cancelTimerTask();
            timerTask = new LifeRestoreTask();
            GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance();
            // Only the minute and second fields of the remaining time are passed on, read in UTC so
            // no zone offset is added. For example, 15 000 ms remaining becomes minute 0, second 15.
            gc.setTimeZone(TimeZone.getTimeZone("UTC"));
            gc.setTimeInMillis(tempoTermino.getTimeInMillis() - gc.getTimeInMillis());
            timerTask.execute(gc.get(Calendar.MINUTE), gc.get(Calendar.SECOND));
            findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Runs on the Timer thread. Reads the capabilities of the active network; if they include a
     * VPN transport, it logs the usou_vpn event and ends the app process. If the service or the
     * capabilities are null, nothing happens.
     */
    private void checkVpn() {
        analytics = FirebaseAnalytics.getInstance(this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    Bundle bundle = new Bundle();
                    analytics.logEvent("usou_vpn", bundle);
                    // finishAffinity closes this task's activities, then System.exit stops the
                    // process.
                    finishAffinity();
                    System.exit(0);
                } else if (!capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        && !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            }
        }
    }

    /**
     * Stores the count in quiz and sets the heart icon and count text, but does not save to
     * preferences; callers do that. Any value from 1 to 10 shows the full icon, and 0 shows the
     * outline icon and the card. Values outside 0 to 10 leave the icon unchanged but still update
     * the text.
     */
    private void updateLives(int vidas) {
        quiz.setVidas(vidas);
        Drawable iconContorno = ContextCompat.getDrawable(this, R.drawable.ic_action_favorite_contorno);
        Drawable iconCompleto = ContextCompat.getDrawable(this, R.drawable.ic_action_favorite);
        //setVidas: 10
        if (quiz.getVidas() == 10) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 9
        else if (quiz.getVidas() == 9) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 8
        else if (quiz.getVidas() == 8) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 7
        else if (quiz.getVidas() == 7) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 6
        else if (quiz.getVidas() == 6) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 5
        else if (quiz.getVidas() == 5) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 4
        else if (quiz.getVidas() == 4) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 3
        else if (quiz.getVidas() == 3) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 2
        else if (quiz.getVidas() == 2) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 1
        else if (quiz.getVidas() == 1) {
            lifeIcon.setImageDrawable(iconCompleto);
        }
        //setVidas: 0
        else if (quiz.getVidas() == 0) {
            lifeIcon.setImageDrawable(iconContorno);
            findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.VISIBLE);
        }

        lifeCount.setText(quiz.getVidas() + "");
    }

    /**
     * Must run after setContentView and before any method that touches these fields; onCreate
     * calls it before checkLifeRestore and updateLives.
     */
    private void bindViews() {
        answerButton1 = findViewById(R.id.btnResposta1);
        answerButton2 = findViewById(R.id.btnResposta2);
        answerButton3 = findViewById(R.id.btnResposta3);
        lifeCount = findViewById(R.id.txtVidaAtual);
        timerMessage = findViewById(R.id.txtMensagemTempo);
        questionCounter = findViewById(R.id.txtQuantidadePergunta);
        lifeIcon = findViewById(R.id.vida1);
        questionLayout = findViewById(R.id.linearLayoutPergunta);
        questionText = findViewById(R.id.txtPergunta);
    }

    /**
     * Builds videoDialog without showing it. Toggling the checkbox saves its state under
     * PERGUNTAR_VIDEO_PREMIADO at once, and the close button dismisses the dialog.
     */
    private void showVideoDialog(String title, String message) {
        View view = getLayoutInflater().inflate(R.layout.dialog_jogo, null);
        TextView txtTitulo = view.findViewById(R.id.textViewTituloErro);
        txtTitulo.setText(title);
        TextView txtMessage = view.findViewById(R.id.textViewMensagem);
        txtMessage.setText(message);

        CheckBox checkBoxFechar = view.findViewById(R.id.checkboxAviso);
        checkBoxFechar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putBoolean("PERGUNTAR_VIDEO_PREMIADO", b);
                editor.apply();
            }
        });

        Button ok = view.findViewById(R.id.btn_fechar_erro);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoDialog.dismiss();
            }
        });

        Button ver = view.findViewById(R.id.btn_confirmar);
        ver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        videoDialog = builder.create();

    }

    /**
     * Returns false with no change when no lives are left. Otherwise it subtracts quantidade,
     * counts an error, saves the new total, shakes the icon and returns true. The outline icon is
     * set before subtracting when exactly one life is left.
     */
    public boolean loseLife(int quantidade) {
        if (quiz.getVidas() > 0) {
            Drawable iconContorno = ContextCompat.getDrawable(this, R.drawable.ic_action_favorite_contorno);

            if (quiz.getVidas() == 1) {
                lifeIcon.setImageDrawable(iconContorno);
            }

            quiz.perderVida(quantidade);
            quiz.setErros(quiz.getErros() + 1);
            lifeCount.setText(quiz.getVidas() + "");
            Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.tremer);
            anim.setDuration(2000);
            lifeIcon.startAnimation(anim);

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("TOTAL_VIDAS", quiz.getVidas());
            editor.apply();

            // Reaching zero locks the answer buttons and schedules the restore 15 000 ms from now.
            if (quiz.getVidas() == 0) {
                findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.VISIBLE);
                answerButton1.setClickable(false);
                answerButton2.setClickable(false);
                answerButton3.setClickable(false);
                GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance();

                gc.add(Calendar.MILLISECOND, (1000 * 15));

                //depois vê o tempo antigo
                SharedPreferences.Editor editor2 = prefs.edit();
                // apply updates the in-memory preferences immediately, so the read just after it
                // returns this new end time.
                editor2.putLong("RESTAURA_VIDA_1H", gc.getTimeInMillis());
                editor2.apply();
                long endTime = prefs.getLong("RESTAURA_VIDA_1H", 0);
                GregorianCalendar tempoTermino = (GregorianCalendar) GregorianCalendar.getInstance();
                tempoTermino.setTimeInMillis(endTime);

                cancelTimerTask();
                timerTask = new LifeRestoreTask();
                // This uses the same remaining-time conversion as checkLifeRestore. With the end
                // time just set, the remainder is about 15 000 ms, read as minute 0 and second 14
                // or 15 depending on the milliseconds elapsed since.
                gc = (GregorianCalendar) GregorianCalendar.getInstance();
                gc.setTimeZone(TimeZone.getTimeZone("UTC"));
                gc.setTimeInMillis(tempoTermino.getTimeInMillis() - gc.getTimeInMillis());
                timerTask.execute(gc.get(Calendar.MINUTE), gc.get(Calendar.SECOND));

                findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.INVISIBLE);
                // The result dialog opens over the locked screen while the countdown runs.
                showFinalResult();
            }
            return true;
        }

        return false;
    }

    /**
     * The number shown is correct answers plus one, so it only advances on correct answers: after
     * 3 correct it reads Pergunta 4, even if wrong answers came in between.
     */
    public void showNextQuestion() {
        int atual = quiz.getAcertos() + 1;
        questionCounter.setText("Pergunta " + (atual) + "/" + quiz.getTotalPerguntas());
        showQuestion(quiz.proximaPergunta());
    }

    /**
     * Expects at least three options. Each button is tagged with the question so onAnswerClicked
     * can read the expected answer back.
     */
    void showQuestion(PerguntaJson question) {
        questionText.setText(question.getPergunta());

        answerButton1.setTag(question);
        answerButton1.setText(question.getOpcoes().get(0));

        answerButton2.setTag(question);
        answerButton2.setText(question.getOpcoes().get(1));

        answerButton3.setTag(question);
        answerButton3.setText(question.getOpcoes().get(2));
    }

    /**
     * An exact, case-sensitive String.equals between the stored answer and the button text.
     */
    boolean isCorrectAnswer(PerguntaJson question, String answer) {
        return question.getResposta().equals(answer);
    }

    /**
     * Between Honeycomb and KitKat (exclusive), only the navigation bar is hidden. From KitKat on,
     * immersive sticky is added, so bars revealed by a swipe hide again. On Honeycomb and older
     * nothing changes.
     */
    public void hideSystemUi() {
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.HONEYCOMB &&
                android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            // Hide UI first
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility((View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY));
        }
    }

    /**
     * Cancels the countdown so it does not keep updating this screen after it finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelTimerTask();
        this.finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jogo);
        // checkVpn() runs on the Timer's background thread, once immediately and then every 6 000
        // ms, until onDestroy cancels the Timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkVpn();
            }
        }, 0, 60 * 100);
        hideSystemUi();
        analytics = FirebaseAnalytics.getInstance(this);

        Long sdkAtual = FirebaseRemoteConfig.getInstance().getLong("sdk_atual");
        AdController adController = new AdController(this, sdkAtual);
        // Ticks do nothing; the interstitial load starts only once the 9 500 ms have elapsed.
        new CountDownTimer(9500, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                adController.loadInterstitial(new AdConfig("ca-app-pub-0000000000000000/0000000000",
                        "0000000000000000", ""));
            }
        }.start();

        AdConfig adConfig = new AdConfig("ca-app-pub-0000000000000000/1111111111", "1111111111111111", "");
        adController.showNative(findViewById(R.id.my_template), findViewById(R.id.native_ad_layout), adConfig);

        findViewById(R.id.floatingActionButton6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish comes before showInterstitial; if showing throws, the catch still cancels
                // the countdown and finishes.
                try {
                    cancelTimerTask();
                    finish();
                    adController.showInterstitial();
                } catch (Exception e) {
                    cancelTimerTask();
                    finish();
                }

            }
        });

        // prefs and the views must be set before the quiz starts and before checkLifeRestore and
        // updateLives, which read both.
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        bindViews();
        quiz = QuizGame.getInstance(this, 0, 1, 10, 10);
        quiz.iniciar();

        String titulo = "Vídeo Premiado";
        String mensagem = "Assita o vídeo até o final para ganhar +3 vidas!";
        showVideoDialog(titulo, mensagem);

        // Runs before the first question and before the saved lives are applied. If a restore has
        // just ended, it shows a question itself, and the showQuestion call below then replaces
        // it.
        checkLifeRestore();
        showQuestion(quiz.proximaPergunta());
        // When TOTAL_VIDAS is absent, this gives ten lives.
        int vidas = prefs.getInt("TOTAL_VIDAS", 10);
        Log.e(logTag, "Atualizou total de vidas ONCreate: " + vidas);
        updateLives(vidas);
        int atual = quiz.getAcertos() + 1;
        questionCounter.setText("Pergunta " + (atual) + "/" + quiz.getTotalPerguntas());

        // All three buttons share onAnswerClicked; the tag, not which button was pressed, tells it
        // the question.
        answerButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAnswerClicked(view);
            }
        });
        answerButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAnswerClicked(view);
            }
        });
        answerButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAnswerClicked(view);
            }
        });

    }

    /**
     * Counts down a wait given as minute and second, publishing the seconds left once per second.
     * It then restores ten lives on the main thread.
     */
    private class LifeRestoreTask extends AsyncTask<Integer, String, Boolean> {

        @Override
        protected Boolean doInBackground(Integer... integers) {
            int minuto = integers[0], segundo = integers[1];
            // For minute 0 and second 15, the wait is 15 steps, publishing 14, 13 and so on down
            // to 0.
            int aguardar = minuto * 60 + segundo;

            //aguarda minuto e segundo pra trocar pra true
            for (int i = 0; i < aguardar; i++) {
                if (isCancelled()) return false;

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                //faz uma espécie de countdown
                int tempoRestante = aguardar - i - 1;
                publishProgress(String.valueOf(tempoRestante));
            }

            return true;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (aBoolean) {
                quiz.setAcertos(0);
                quiz.setErros(0);
                //reseta para 10 vidas
                prefs.edit().putInt("TOTAL_VIDAS", 10).remove("RESTAURA_VIDA_1H").apply();
                updateLives(10);
                showNextQuestion();
                answerButton1.setClickable(true);
                answerButton2.setClickable(true);
                answerButton3.setClickable(true);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.INVISIBLE);
                        timerMessage.setText("");
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timerMessage.setText("");
                        findViewById(R.id.cardViewBotaoPremiado).setVisibility(View.INVISIBLE);
                    }
                });
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            Integer milliseconds = Integer.valueOf(values[0]);
            milliseconds *= 1000;
            GregorianCalendar gc = (GregorianCalendar) GregorianCalendar.getInstance();
            gc.setTimeZone(TimeZone.getTimeZone("UTC"));
            gc.setTimeInMillis(milliseconds);
            Integer segundo = gc.get(Calendar.SECOND);
            String texto = "Aguarde enquanto carregamos mais vidas em: " + gc.get(Calendar.MINUTE) + ":" +
                    ((String.valueOf(segundo).length() < 2) ? "0" + segundo : String.valueOf(segundo));

            handler.post(new Runnable() {
                @Override
                public void run() {
                    timerMessage.setText(texto);
                }
            });
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Stops the VPN Timer and the countdown so neither keeps running against a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        cancelTimerTask();
    }
}
