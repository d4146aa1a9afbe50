/*
 * Plays the quiz screen in Robolectric. Before each test the shared singletons are reset, and each
 * question's answer is read from the raw questions JSON, so a helper can tap a right or wrong
 * button for whatever question is shown. Lives and the restore deadline live in the default
 * SharedPreferences under TOTAL_VIDAS and RESTAURA_VIDA_1H. The tests seed those keys, then build
 * fresh activities to check what carries over when the screen is left and reopened, including a
 * countdown run under a half-hour-offset time zone.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.daldelin.R;
import com.daldelin.Singletons;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class JogoActvityTest {

    /**
     * The three answer buttons, searched in this order when a button is tapped.
     */
    private static final int[] BUTTONS = {R.id.btnResposta1, R.id.btnResposta2, R.id.btnResposta3};
    /**
     * Maps each question's text to its correct answer text.
     */
    private final Map<String, String> respostas = new HashMap<>();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // Resets the shared Singletons before each test, so each test starts from the same state.
        Singletons.reset();
        Context app = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(app);
        JSONArray questoes = new JSONArray(new String(
                app.getResources().openRawResource(R.raw.questoes).readAllBytes(), StandardCharsets.UTF_8));
        for (int i = 0; i < questoes.length(); i++) {
            JSONObject q = questoes.getJSONObject(i);
            // A question text that appears twice keeps the later answer.
            respostas.put(q.getString("pergunta"), q.getString("resposta"));
        }
    }

    private static String text(JogoActvity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the right answer to the question on screen, or a wrong one. */
    private void answer(JogoActvity a, boolean right) {
        // Null when the shown question is not in the map; then no button matches, so right=true
        // taps nothing and right=false taps the first button.
        String certa = respostas.get(text(a, R.id.txtPergunta));
        for (int id : BUTTONS) {
            Button b = a.findViewById(id);
            // Taps the first button whose match with the answer equals the wanted outcome; if no
            // button fits, nothing is tapped.
            if (b.getText().toString().equals(certa) == right) {
                b.performClick();
                // Idled so that the click's posted work, such as toasts and the next question, has
                // run before the caller checks.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    @Test
    public void rightAnswerAdvancesWrongAnswerCostsALife() {
        JogoActvity a = Robolectric.buildActivity(JogoActvity.class).setup().get();
        assertTrue(respostas.containsKey(text(a, R.id.txtPergunta)));
        // A fresh round starts at question 1 of 10 with 10 lives.
        assertEquals("Pergunta 1/10", text(a, R.id.txtQuantidadePergunta));
        assertEquals("10", text(a, R.id.txtVidaAtual));

        answer(a, true);
        assertEquals("Pergunta 2/10", text(a, R.id.txtQuantidadePergunta));
        assertTrue(respostas.containsKey(text(a, R.id.txtPergunta)));

        String certa = respostas.get(text(a, R.id.txtPergunta));
        answer(a, false);
        // A wrong answer toasts the correct answer, drops lives from 10 to 9, saves them, and
        // leaves the counter on question 2.
        assertEquals("Você errou a resposta certa era: \n" + certa, ShadowToast.getTextOfLatestToast());
        assertEquals("9", text(a, R.id.txtVidaAtual));
        assertEquals(9, prefs.getInt("TOTAL_VIDAS", -1));
        assertEquals("Pergunta 2/10", text(a, R.id.txtQuantidadePergunta));
    }

    @Test
    public void lastLifeEndsTheRoundUntilTheRestoreTime() {
        // commit writes at once, so the activity starts with 1 life.
        prefs.edit().putInt("TOTAL_VIDAS", 1).commit();
        JogoActvity a = Robolectric.buildActivity(JogoActvity.class).setup().get();
        answer(a, true);
        // With 1 life, the wrong answer takes the lives to 0.
        answer(a, false);

        assertEquals("0", text(a, R.id.txtVidaAtual));
        for (int id : BUTTONS) assertFalse(a.findViewById(id).isClickable());
        assertTrue(prefs.getLong("RESTAURA_VIDA_1H", 0) > System.currentTimeMillis());
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // One right answer out of ten shows as 10%.
        assertEquals("10%", ((TextView) result.findViewById(R.id.txtResult)).getText().toString());

        // Leaving stops the countdown; coming back once the restore time has passed gives 10 lives.
        a.onBackPressed();
        prefs.edit().putLong("RESTAURA_VIDA_1H", System.currentTimeMillis() - 1000).commit();
        // The new activity reads the deadline now in the past: 10 lives and the round back at
        // question 1.
        JogoActvity b = Robolectric.buildActivity(JogoActvity.class).setup().get();
        assertEquals("10", text(b, R.id.txtVidaAtual));
        assertEquals("Pergunta 1/10", text(b, R.id.txtQuantidadePergunta));

        // The restore is used up: a later opening keeps the lives and the round as they were left.
        answer(b, true);
        // One right and one wrong answer leave 9 lives on question 2, which the next opening must
        // keep.
        answer(b, false);
        b.onBackPressed();
        JogoActvity c = Robolectric.buildActivity(JogoActvity.class).setup().get();
        assertEquals("9", text(c, R.id.txtVidaAtual));
        assertEquals("Pergunta 2/10", text(c, R.id.txtQuantidadePergunta));
    }

    @Test
    public void countdownRestoresLivesOnce() throws Exception {
        // a zone with a half-hour offset must not add its 30 minutes to the wait
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is UTC+5:30, so any time-zone dependence in the wait shows up as a
        // 30-minute error, far beyond the 5 s the polling below allows.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            countdownRestoresLivesOnceHere();
        } finally {
            // TimeZone.setDefault affects the whole JVM, so the old zone is restored in finally
            // even when an assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    private void countdownRestoresLivesOnceHere() throws Exception {
        prefs.edit().putInt("TOTAL_VIDAS", 1).commit();
        JogoActvity a = Robolectric.buildActivity(JogoActvity.class).setup().get();
        // With 1 life, one wrong answer leaves 0 and sets a restore deadline.
        answer(a, false);
        a.onBackPressed();

        // Reopened 1.5 s before the restore time: the countdown gives the lives back.
        prefs.edit().putLong("RESTAURA_VIDA_1H", System.currentTimeMillis() + 1500).commit();
        JogoActvity b = Robolectric.buildActivity(JogoActvity.class).setup().get();
        // The deadline is still about 1.5 s ahead, so the screen opens with 0 lives.
        assertEquals("0", text(b, R.id.txtVidaAtual));
        // Polls up to 100 times at 50 ms, 5 s in all, idling the looper so the countdown's posted
        // ticks run.
        for (int i = 0; i < 100 && !text(b, R.id.txtVidaAtual).equals("10"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("10", text(b, R.id.txtVidaAtual));
        b.onBackPressed();

        JogoActvity c = Robolectric.buildActivity(JogoActvity.class).setup().get();
        // The restored 10 lives persist into the next opening.
        assertEquals("10", text(c, R.id.txtVidaAtual));
        answer(c, false);
        c.onBackPressed();
        JogoActvity d = Robolectric.buildActivity(JogoActvity.class).setup().get();
        // One wrong answer after the restore leaves 9 on the next opening, so the countdown
        // restored the lives only once.
        assertEquals("9", text(d, R.id.txtVidaAtual));
    }
}
