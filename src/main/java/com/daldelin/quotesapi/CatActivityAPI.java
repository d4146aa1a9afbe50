/*
 * Fetches the quote categories from the web API and lists them in a RecyclerView that the search
 * field filters. onCreate builds the URL from quotes_api_base_url plus "categories". A background
 * thread downloads it with get, parses the JSON array with Gson and passes the list to the main
 * thread. There the CategoryAdapter is created and set on the list, and only then wired to the
 * search field through filterOnTyping, so typing before the data arrives filters nothing. get and
 * filterOnTyping are package-level statics that LatestActivityAPI reuses for its own list.
 */
package com.daldelin.quotesapi;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Filterable;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.daldelin.R;
import com.daldelin.modelo.quotesapi.Category;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Quote themes from the web API: the categories listed with CategoryAdapter, narrowed by the
 * search field. Tapping one opens LatestActivityAPI. When the API can't be reached the list stays
 * empty.
 */
public class CatActivityAPI extends AppCompatActivity {
    private RecyclerView recyclerView;

    /**
     * GETs url and returns the body as text. Blocks, so it runs off the main thread.
     */
    static String get(String url) throws IOException {
        // openConnection sends nothing yet; getInputStream performs the GET and throws IOException
        // when the request fails, which reaches the caller's catch.
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads 4096-byte chunks until read returns -1 at end of stream, appending only the n
            // bytes actually read, so a final short read of 100 bytes adds 100, not 4096.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                body.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return new String(body.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The try-with-resources closes the stream first; disconnect then runs in finally on
            // both success and failure.
            connection.disconnect();
        }
    }

    /**
     * Narrows the list to the search field's text as it changes. Set once the list has arrived.
     */
    static void filterOnTyping(EditText searchField, final Filterable list) {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change passes the field's whole current text to the adapter's Filter, which
                // filters off the main thread and publishes the result back on it.
                list.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_api);

        recyclerView = findViewById(R.id.recycler_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final EditText searchField = findViewById(R.id.search_categories);
        final String url = getString(R.string.quotes_api_base_url) + "categories";
        // Blocking network I/O on the main thread is refused by Android, so the fetch runs on its
        // own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // CategoryAdapter's filter needs an ArrayList
                    final ArrayList<Category> categories = new Gson().fromJson(get(url), new TypeToken<ArrayList<Category>>() {
                    }.getType());
                    // Views may only be touched on the main thread, so creating and attaching the
                    // adapter is posted there.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CategoryAdapter adapter = new CategoryAdapter(categories, CatActivityAPI.this);
                            recyclerView.setAdapter(adapter);
                            // Attached after the adapter exists, so every keystroke has a loaded
                            // list to filter.
                            filterOnTyping(searchField, adapter);
                        }
                    });
                } catch (IOException e) {
                    // Only IOException is caught; on that path nothing is posted, no adapter is
                    // set and the list stays empty.
                    Log.w("CatActivityAPI", "categorias indisponíveis: " + e);
                }
            }
        }).start();
    }
}
