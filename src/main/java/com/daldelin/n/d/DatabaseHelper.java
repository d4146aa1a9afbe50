/*
 * Provides one shared SQLiteOpenHelper for a prebuilt SQLite database that ships as an app asset.
 * copyDatabaseIfMissing streams the asset into the app's database path when no file is there yet.
 * After that, the DAOs call getWritableDatabase on the same instance. onCreate is empty, so every
 * table comes from the copied file rather than from SQL in this class.
 */
package com.daldelin.n.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * A process-wide singleton; getInstance creates it lazily, and all DAOs share it.
     */
    private static DatabaseHelper instance;
    private String databaseDirectory;
    private String databasePath;
    private String tag = DatabaseHelper.class.getSimpleName();
    private Context context;

    private DatabaseHelper(Context context) {
        // Version 1 with the default cursor factory; the file name must match the asset name
        // opened in copyDatabase.
        super(context, "BancoCompleto.db3", null, 1);
        this.context = context;
        // Both come from getDatabasePath, the file that SQLiteOpenHelper opens, so the copy lands
        // where every DAO reads.
        File databaseFile = context.getDatabasePath("BancoCompleto.db3");
        this.databaseDirectory = databaseFile.getParent();
        this.databasePath = databaseFile.getPath();
    }

    /**
     * Tests only whether the file exists, not its size or contents. If a SecurityException is
     * thrown, the method returns false, so a copy is attempted.
     */
    private boolean databaseExists() {
        Log.i(this.tag,"Verificando se a banco ja foi copiado");
        boolean databaseExists = false;
        try {
            File databaseFile = new File(this.databasePath);
            databaseExists = databaseFile.exists();
            Log.i(this.tag,"Tamanho do banco de dados" + databaseFile.length());
        } catch (SecurityException e) {

            e.printStackTrace();
        }
        return databaseExists;
    }

    private void copyDatabase() throws IOException {
        File databaseFile = new File(this.databasePath);
        File directory = new File(this.databaseDirectory);

        // Creates the database directory first, since a fresh install may not have it yet.
        directory.mkdirs();
        databaseFile.createNewFile();
        // FileOutputStream truncates any existing file, so the copy always starts from an empty
        // target.
        OutputStream destinationDatabase = new FileOutputStream(this.databasePath);
        BufferedOutputStream bos = new BufferedOutputStream(destinationDatabase);
        InputStream originDatabase = this.context.getAssets().open("BancoCompleto.db3");
        BufferedInputStream bis = new BufferedInputStream(originDatabase);
        int tamanho;
        byte[] buffer = new byte[1024];

        // Copies in chunks of up to 1024 bytes until read returns -1 at the end of the asset. For
        // example, a 2500-byte asset takes writes of 1024, 1024 and 452 bytes.
        while ((tamanho = bis.read(buffer)) > 0) {
            bos.write(buffer, 0, tamanho);
        }
        // Flushes and closes the buffered wrappers before the raw streams, so buffered bytes reach
        // the file.
        bos.flush();
        bos.close();
        destinationDatabase.flush();
        destinationDatabase.close();
        bis.close();
        originDatabase.close();
    }

    /**
     * Synchronized so that concurrent first calls build only one helper. It stores the application
     * context, so the static instance does not hold on to the caller's context.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Should run before the first getWritableDatabase call. Opening creates an empty database
     * file, which would then count as existing and stop the copy. On an IOException the partial
     * copy is deleted, so the next call copies again; callers cannot tell the copy failed.
     */
    public void copyDatabaseIfMissing() {
        Log.i(this.tag,"Preparando para copiar banco de dados");
        if (this.databaseExists()) {
            Log.i(this.tag,"Banco de dados já existe no local especificado");

        } else {
            Log.d(this.tag,"Banco de dados não existe.");

            try {
                Log.i(this.tag,"Iniciando copia do banco de dados");
                this.copyDatabase();
                Log.i(this.tag,"finalizando copia do banco de dados");
            } catch (IOException e) {
                Log.e(this.tag,e.getMessage());
                e.printStackTrace();
                new File(this.databasePath).delete();
            }
        }

    }

    /**
     * Left empty because the schema and data arrive with the copied asset file.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Delegates to the empty onCreate, so a version change alters nothing in the file.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
