package com.daldelin;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelin.n.DevotionalNotification;
import com.daldelin.n.d.DevotionalDao;

import java.util.Calendar;

/**
 * Today's devotional from the bundled database: message, reflection and prayer. The database is
 * copied by StartupHelper on the start screen, which opens this one.
 */
public class ActivityDevocional extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devocional);

        TextView message = findViewById(R.id.devocional_mensagem);
        TextView reflection = findViewById(R.id.devocional_reflexao);
        TextView prayer = findViewById(R.id.devocional_oracao);

        // DIA and MES are bound as text; Calendar months start at 0.
        Calendar today = Calendar.getInstance();
        String day = String.valueOf(today.get(Calendar.DAY_OF_MONTH));
        String month = String.valueOf(today.get(Calendar.MONTH) + 1);
        DevotionalNotification devotional = new DevotionalDao(this).findByDayAndMonth(day, month);

        if (devotional == null) {
            message.setText(R.string.devocional_vazio);
        } else {
            message.setText(devotional.getMessage());
            reflection.setText(devotional.getReflection());
            prayer.setText(devotional.getPrayer());
        }
    }
}
