/*
 * Binds quote texts to cards in a RecyclerView, each with copy and share actions and a favorite
 * indicator, and opens QuoteDetailsActivity with the quote in the "content" extra when a card is
 * tapped. The list kept in quotes stays whole, while filteredQuotes holds the rows that getFilter
 * last published; getItemCount and onBindViewHolder read filteredQuotes. The favorite indicator
 * reads the same preferences file and key that QuoteDetailsActivity writes. A quote favorited on
 * that screen therefore shows as a favorite here once its row is bound again.
 */
package com.daldelin.quotesapi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.daldelin.R;
import com.daldelin.modelo.quotesapi.Quotes;

import java.util.ArrayList;
import java.util.List;

public class QuotesAdapter extends RecyclerView.Adapter<QuotesAdapter.QuoteViewHolder> implements Filterable {
    /**
     * Full list from the constructor; every filter run searches it, never the previous result.
     */
    private List<Quotes> quotes;
    /**
     * Rows shown right now; getItemCount and onBindViewHolder index into this list.
     */
    private List<Quotes> filteredQuotes;
    Context context;

    /**
     * An empty query brings back the full list; otherwise a quote is kept when its text contains
     * the query, ignoring case, so "amor" keeps "O Amor é paciente". Matching runs on the filter's
     * worker thread, and the list is swapped in publishResults on the UI thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String filterString = charSequence.toString();
                List<Quotes> filtered;
                if (filterString.isEmpty()) {
                    filtered = quotes;
                } else {
                    List<Quotes> tempFilteredList = new ArrayList<>();
                    for (Quotes quote : quotes) {

                        // perform a case-insensitive search on the quote content
                        // before adding to the filtered list
                        if (quote.getQuote().toLowerCase().contains(filterString.toLowerCase())) {
                            tempFilteredList.add(quote);
                        }
                    }

                    filtered = tempFilteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredQuotes = (ArrayList<Quotes>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    class QuoteViewHolder extends RecyclerView.ViewHolder {
        TextView contentView, likeView;
        LinearLayout cardLayout, copyLayout, shareLayout;
        ImageView favView;


        QuoteViewHolder(View view) {
            super(view);
            contentView = view.findViewById(R.id.quote_content);
            cardLayout = view.findViewById(R.id.card_quote);
            favView = view.findViewById(R.id.fav);
            likeView = view.findViewById(R.id.tv_like);
            copyLayout = view.findViewById(R.id.ll_copy);
            shareLayout = view.findViewById(R.id.ll_share);
        }
    }

    /**
     * filteredQuotes starts as the same list object as quotes, so every row shows until a filter
     * runs.
     */
    public QuotesAdapter(List<Quotes> quotes, Context context) {
        this.quotes = quotes;
        this.filteredQuotes = quotes;
        this.context = context;
    }

    /**
     * Parses the stored favorites JSON on every call. A quote whose exact text is stored gets the
     * filled icon and the label "Favorito"; any other gets the outline icon and "Gostei". Both
     * views are set each time, so a recycled row never keeps the previous row's state.
     */
    private void updateFavoriteView(String quote, ImageView favView, TextView likeView) {
        SharedPreferences sp = context.getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
        String favoritesJson = sp.getString("content", null);
        if (favoritesJson != null) {
            ArrayList<String> favorites = new Gson().fromJson(favoritesJson, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (favorites.contains(quote)) {
                favView.setImageResource(R.drawable.ic_favorite_filled);
                likeView.setText("Favorito");
            } else {
                favView.setImageResource(R.drawable.ic_favorite);
                likeView.setText("Gostei");
            }
        } else {
            favView.setImageResource(R.drawable.ic_favorite);
            likeView.setText("Gostei");
        }
    }

    private void copyQuote(String quoteText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Builds the same text as the details screen: the quote, a blank line, "Download" with the
        // app name, and the short link. Here the clip label is the app name.
        ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.app_name), quoteText + "\n\nDownload " + context.getResources().getString(R.string.app_name) + "\n" + context.getResources().getString(R.string.link_curto) + "\n");
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copiado para área e transferência.", Toast.LENGTH_SHORT).show();
    }


    /**
     * Uses "Baixar" rather than "Download" in the footer; everything else matches copyQuote's
     * text.
     */
    private void shareQuote(String quote) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, quote + "\n\nBaixar " + context.getResources().getString(R.string.app_name) + "\n" + context.getResources().getString(R.string.link_curto) + "\n");
        context.startActivity(Intent.createChooser(shareIntent, "Compartilhar com"));
    }

    @Override
    public int getItemCount() {
        return filteredQuotes.size();
    }

    @NonNull
    @Override
    public QuoteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_quotes_new, viewGroup, false);
        return new QuoteViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull QuoteViewHolder viewHolder, int i) {
        final Quotes quote = filteredQuotes.get(i);
        // Runs on every bind, so the indicator reflects the preferences at bind time. A change
        // made on another screen appears only when the row is rebound.
        updateFavoriteView(quote.getQuote(), viewHolder.favView, viewHolder.likeView);
        viewHolder.contentView.setText(quote.getQuote());
        viewHolder.cardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the text is passed; the details screen reads it back from "content" and
                // also uses it as the favorites key.
                Intent intent = new Intent(context, QuoteDetailsActivity.class);
                intent.putExtra("content", quote.getQuote());
                context.startActivity(intent);
            }
        });
        // This listener and the share one below capture this bind's quote, so a recycled view
        // always acts on the row it currently shows.
        viewHolder.copyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyQuote(quote.getQuote());
            }
        });
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareQuote(quote.getQuote());
            }
        });
    }
}
