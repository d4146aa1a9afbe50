/*
 * Lists the quotes of one category fetched from the web API, filtered by the search field. The
 * category id and name come from the launching intent. A background thread fetches the category
 * URL with CatActivityAPI.get, parses the array with Gson and posts to the main thread, which
 * creates the QuotesAdapter, attaches it and wires the search field with
 * CatActivityAPI.filterOnTyping. The adapter is kept in a field so onResume can rebind the rows.
 */
package com.daldelin.quotesapi;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.daldelin.R;
import com.daldelin.modelo.quotesapi.Quotes;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The quotes of one category from the web API (extras "cat_id" and "cat_name"), listed with
 * QuotesAdapter and narrowed by the search field. Tapping one opens QuoteDetailsActivity.
 */
public class LatestActivityAPI extends AppCompatActivity {
    private RecyclerView recyclerView;
    private QuotesAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_latest_api);

        // Without the extra the id defaults to 0 and is still sent, as cat_id=0.
        int catId = getIntent().getIntExtra("cat_id", 0);
        TextView titleView = findViewById(R.id.cat_title);
        titleView.setText(getIntent().getStringExtra("cat_name"));

        recyclerView = findViewById(R.id.recycler_quotes);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        final EditText searchField = findViewById(R.id.search_quotes);
        // For example, cat_id 7 appends quotes?cat_id=7 to the base URL.
        final String url = getString(R.string.quotes_api_base_url) + "quotes?cat_id=" + catId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // QuotesAdapter's filter needs an ArrayList
                    final ArrayList<Quotes> quotes = new Gson().fromJson(CatActivityAPI.get(url), new TypeToken<ArrayList<Quotes>>() {
                    }.getType());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Assigned on the main thread, the same thread onResume reads it on,
                            // so the two need no locking.
                            adapter = new QuotesAdapter(quotes, LatestActivityAPI.this);
                            recyclerView.setAdapter(adapter);
                            CatActivityAPI.filterOnTyping(searchField, adapter);
                        }
                    });
                } catch (IOException e) {
                    // On failure adapter stays null, so onResume skips the rebind and the list
                    // stays empty.
                    Log.w("LatestActivityAPI", "frases indisponíveis: " + e);
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        // The first onResume comes right after onCreate, when the fetch may still be running and
        // adapter may be null.
        super.onResume();
        // Rows read the favourites when bound: rebind them on return from QuoteDetailsActivity
        if (adapter != null) {
            // Rebinds every row from the list already held, with no new network request.
            adapter.notifyDataSetChanged();
        }
    }
}
