/*
 * Reads the selected-subjects table through the shared DatabaseHelper. findBySubject returns the
 * rows whose subject text contains a search term. listSubjects returns one row per distinct
 * subject. Both open the database, map each cursor row through readSubject, close the cursor, and
 * return an empty list when nothing matches or an SQLException is caught.
 */
package com.daldelin.n.d;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.daldelin.n.SelectedSubject;

import java.util.ArrayList;
import java.util.List;

public class SelectedSubjectDao {
    private final String tag = SelectedSubjectDao.class.getSimpleName();
    private Context context;
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public SelectedSubjectDao(Context context){
    this.context = context;
    this.helper = DatabaseHelper.getInstance(this.context);
    }


    private void openDatabase(){
        try
        {
            this.database = this.helper.getWritableDatabase();
        }
        catch (SQLException e)
        {
            Log.e(this.tag,e.getMessage());
        }
    }

    /**
     * Reads columns by position, so both queries must select ID, CAP, VERS, LIVRO and ASSUNTO in
     * that order.
     */
    private SelectedSubject readSubject(Cursor c){
        int id = c.getInt(0);
        String chapter = c.getString(1);
        String verse = c.getString(2);
        String book = c.getString(3);
        String subject = c.getString(4);

        return new SelectedSubject(id,chapter,verse,book, subject);
    }

    /**
     * Wraps the term in percent signs for a substring LIKE match, so "fe" becomes "%fe%" and
     * matches any subject containing it. SQLite compares ASCII letters case-insensitively here. A
     * null term becomes the literal text "%null%".
     */
    public List<SelectedSubject> findBySubject(String subject){
        List<SelectedSubject> selectedSubjectList = new ArrayList<>();
        Cursor c = null;

        this.openDatabase();

        String[] arguments = {"%"+subject+"%"};

        try
        {
            // The comma join keeps only selected rows whose book, chapter and verse exist in
            // verses. It yields one output row per matching verses row, so a verse stored in
            // several rows appears that many times.
            String query="SELECT s.ID, s.CAP, s.VERS, s.LIVRO, s.ASSUNTO FROM SELECIONADOS s, verses v where v.book = s.livro and v.chapter = s.cap and s.vers=v.verse and  ASSUNTO like ?";
            c = this.database.rawQuery(query, arguments);
            if (c.moveToFirst() ){
            do{
                SelectedSubject selectedSubject = this.readSubject(c);
                selectedSubjectList.add(selectedSubject);
            }while (c.moveToNext());
            }

        }catch (SQLException sqle) {
            Log.e(this.tag,sqle.getMessage());
        }
        finally
        {

            if (c!= null && !c.isClosed()) c.close();
        }

        return  selectedSubjectList;

    }

    /**
     * Returns one entry per distinct subject, sorted by subject name.
     */
    public List<SelectedSubject> listSubjects(){
        List<SelectedSubject> selectedSubjectList = new ArrayList<>();
        Cursor c = null;

        this.openDatabase();

        try
        {
            // SQLite fills the non-grouped columns ID, CAP, VERS and LIVRO from one row of each
            // subject group, so they describe only a sample verse for that subject.
            String query="SELECT ID, CAP, VERS, LIVRO, ASSUNTO FROM selecionados GROUP BY ASSUNTO ORDER BY ASSUNTO";

            c = this.database.rawQuery(query, null);
            if (c.moveToFirst() ){
                do{
                    SelectedSubject selectedSubject = this.readSubject(c);
                    selectedSubjectList.add(selectedSubject);
                }while (c.moveToNext());
            }

        }catch (SQLException sqle) {
            Log.e(this.tag,sqle.getMessage());
        }
        finally
        {
            if (c!= null && !c.isClosed()) c.close();
        }

        return  selectedSubjectList;

    }

}
