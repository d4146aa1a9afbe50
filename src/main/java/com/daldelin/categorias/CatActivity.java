package com.daldelin.categorias;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daldelin.R;
import com.daldelin.n.SelectedSubject;
import com.daldelin.n.Verse;
import com.daldelin.n.d.SelectedSubjectDao;
import com.daldelin.n.d.VerseDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Themes from the bundled database: one list shows the subjects, a tap shows the verses of that
 * subject, and back returns to the subjects. The database is copied by StartupHelper on the start
 * screen, which opens this one.
 */
public class CatActivity extends AppCompatActivity {

    // The one version stored in BancoCompleto.db3 (Almeida, Revista e Corrigida).
    private static final String VERSION = "ARC";

    private TextView title;
    private ListView list;
    private List<SelectedSubject> subjects;
    // The subject whose verses are shown; null while the subjects are shown.
    private String subject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat);
        title = findViewById(R.id.cat_titulo);
        list = findViewById(R.id.cat_lista);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (subject == null) {
                showVerses(subjects.get(position).getSubject());
            }
        });
        showSubjects();
    }

    private void showSubjects() {
        subject = null;
        title.setText(R.string.menu_temasbanco);
        subjects = new SelectedSubjectDao(this).listSubjects();
        List<String> names = new ArrayList<>();
        for (SelectedSubject s : subjects) {
            names.add(s.getSubject());
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showVerses(String chosen) {
        subject = chosen;
        title.setText(chosen);
        VerseDao verseDao = new VerseDao(this);
        List<String> texts = new ArrayList<>();
        for (SelectedSubject s : new SelectedSubjectDao(this).findBySubject(chosen)) {
            Verse verse = verseDao.findVerse(Integer.parseInt(s.getBook()),
                    Integer.parseInt(s.getChapter()), Integer.parseInt(s.getVerse()), VERSION);
            if (verse != null) {
                texts.add(verse.getText());
            }
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, texts));
    }

    @Override
    public void onBackPressed() {
        if (subject != null) {
            showSubjects();
        } else {
            super.onBackPressed();
        }
    }
}
