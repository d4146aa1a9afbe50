/*
 * Looks up the devotional for a given day and month in the shared database. Each call opens the
 * helper's database and runs one parameterized SELECT inside a transaction. It then maps the first
 * matching row into a DevotionalNotification.
 */
package com.daldelin.n.d;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.daldelin.n.DevotionalNotification;

public class DevotionalDao {
    private final String tag = DevotionalDao.class.getSimpleName();
    private DatabaseHelper helper;
    private SQLiteDatabase database;

    public DevotionalDao(Context context) {
        this.helper = DatabaseHelper.getInstance(context);
    }

    /**
     * SQLiteOpenHelper returns its cached connection after the first open, so calling this before
     * every query reuses that connection. On an SQLException it only logs, and the field keeps its
     * previous value.
     */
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
     * Column indexes follow the SELECT list in findByDayAndMonth (DIA, MES, MENSAGEM, REFLEXAO,
     * ORACAO); change both together.
     */
    private DevotionalNotification readNotification(Cursor c){
        DevotionalNotification notification = new DevotionalNotification();
        notification.setDay(c.getInt(0));
        notification.setMonth(c.getInt(1));
        notification.setMessage(c.getString(2));
        notification.setReflection(c.getString(3));
        notification.setPrayer(c.getString(4));
        return notification;
    }

    /**
     * Day and month are bound as string arguments to the two placeholders. Only the first matching
     * row is mapped. The result is null when no row matches, or when an SQLException or
     * IllegalArgumentException is caught.
     */
    public DevotionalNotification findByDayAndMonth(String day, String month) {
        Cursor c = null;
        DevotionalNotification notification = null;

        String[] arguments = {day, month};
        this.openDatabase();
        this.database.beginTransaction();

        try
        {
            String query="SELECT  DIA, MES,MENSAGEM, REFLEXAO, ORACAO FROM devocional WHERE DIA = ? AND MES = ?";
            c = this.database.rawQuery(query, arguments);

            if (c.moveToFirst() ){
                    notification = this.readNotification(c);

            }

            // Reached only when the query and mapping finish without an exception; otherwise
            // endTransaction rolls back, which changes nothing for a read.
            this.database.setTransactionSuccessful();

        }catch (SQLException sqle) {
            Log.e(this.tag,"SQLException: " + sqle.getMessage());
        }
        catch (IllegalArgumentException iae){
            Log.e(this.tag,"IllegalArgumentException" + iae.getMessage());
        }
        finally
        {
            // Ends the transaction on every path, before the cursor is closed.
            database.endTransaction();

            if (c!= null && !c.isClosed()) c.close();
        }
        return  notification;
    }
}
