/*
 * Fetches a single verse by book, chapter, verse number and version from the verses table of the
 * shared database. It opens the helper's database, runs one parameterized query, and builds a
 * Verse from the columns the table returns.
 */
package com.daldelin.n.d;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.annotation.NonNull;

import com.daldelin.n.Verse;

public class VerseDao {

    private SQLiteDatabase database;
    private DatabaseHelper helper;



    public VerseDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);

    }

    /**
     * Errors are swallowed without logging; the field keeps its previous value.
     */
    private void openDatabase(){
        try
        {
            this.database = this.helper.getWritableDatabase();
        }
        catch (SQLException e)
        {
        }
    }


    /**
     * All four values are bound as strings. The version is matched with LIKE, so percent or
     * underscore characters in it act as wildcards. GROUP BY verse leaves one row per verse
     * number, and the loop keeps the last row read. The result is null when nothing matches or an
     * SQLException is caught.
     */
    public Verse findVerse(@NonNull int book, int chapter, int verse, String version) {

        Verse mVerse = null;
        this.openDatabase();
        Cursor c = null;
        String[] arguments = {String.valueOf(book),String.valueOf(chapter), String.valueOf(verse), version};

        try {
            String query = "SELECT id, version, testament, book, chapter, verse, text, lido FROM verses WHERE verses.book = ? and chapter = ? and verses.verse = ?  and verses.version like ? group by verse order by verse asc";
            c = database.rawQuery(query,arguments );

            if (c.moveToFirst()) {
                do{
                    // Column positions follow the SELECT list: id, version, testament, book,
                    // chapter, verse, text, lido.
                    int id = c.getInt(0);
                    String versionName = c.getString(1);
                    int testament = c.getInt(2);
                    int bookNumber = c.getInt(3);
                    int chapterNumber = c.getInt(4);
                    int verseNumber = c.getInt(5);
                    String text = c.getString(6);
                    String verseRead = c.getString(7);

                    mVerse = new Verse(id, versionName, testament, bookNumber,chapterNumber, verseNumber, text, verseRead);

                }while (c.moveToNext());
            }

        } catch (SQLException e) {
            Log.e("RepositorioVersiculo", "Erro ao encontraVersoByCapituloIdVersoId: " + book + "  mensagem de erro: " + e.getMessage());
        }finally {
            if (c != null && !c.isClosed()) {
                c.close();
            }
        }

        return mVerse;
    }


}
