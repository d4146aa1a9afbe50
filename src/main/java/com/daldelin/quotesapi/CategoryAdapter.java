/*
 * Binds a list of categories to cards in a RecyclerView, loading each card's image with Glide and
 * opening LatestActivityAPI with the category's id and name when a card is tapped. The list kept
 * in categories stays whole, while filteredCategories holds the rows that getItemCount and
 * onBindViewHolder read; getFilter swaps the second list. When Splash.adsAllowed is set, the
 * constructor starts loading an interstitial ad. The load callback stores the ad in interstitialAd
 * and attaches adCallback, which clears the ad after it is dismissed and loads another. A card tap
 * shows the stored ad only if one is loaded.
 */
package com.daldelin.quotesapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.daldelin.R;
import com.daldelin.Splash;
import com.daldelin.modelo.quotesapi.Category;
import com.safedk.android.internal.special.SpecialsBridge;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements Filterable {
    /**
     * Full list from the constructor; the filter always searches it, so each query is matched
     * against every category and not against the previous result.
     */
    private List<Category> categories;
    /**
     * Rows currently shown. It starts as the same list object as categories, so every row shows
     * until publishResults replaces it.
     */
    private List<Category> filteredCategories;
    Activity activity;
    /**
     * Null until a load succeeds, and set back to null after a failed load or a dismissal; the
     * card tap shows it only when it is non-null.
     */
    private InterstitialAd interstitialAd;
    /**
     * One callback object is shared by every loaded ad; it is read only inside onAdLoaded, when a
     * load finishes, and not when the load is started.
     */
    private FullScreenContentCallback adCallback;

    /**
     * An empty query restores the constructor's list; otherwise rows whose name contains the
     * query, ignoring case, are kept. Example: "sal" keeps "Salmos". The rows are chosen on the
     * filter's worker thread; filteredCategories changes only in publishResults, on the UI thread.
     */
    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String filterString = charSequence.toString();
                List<Category> filtered;
                if (filterString.isEmpty()) {
                    filtered = categories;
                } else {
                    List<Category> tempFilteredList = new ArrayList<>();
                    for (Category category : categories) {

                        // perform a case-insensitive search on the category name
                        // before adding to the filtered list
                        if (category.getCategoryName().toLowerCase().contains(filterString.toLowerCase())) {
                            tempFilteredList.add(category);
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
                // Swapping the list before notifyDataSetChanged makes getItemCount and
                // onBindViewHolder read the new rows together, so positions and count stay in
                // step.
                filteredCategories = (ArrayList<Category>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the card's views once per inflated layout, so each rebind only sets values on the
     * stored references.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        CardView cardView;
        ImageView imageView;
        ProgressBar progressBar;


        CategoryViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.cat_name);
            cardView = view.findViewById(R.id.card_cat);
            imageView = view.findViewById(R.id.cat_img);
            progressBar = view.findViewById(R.id.progressBar);
        }
    }

    public CategoryAdapter(List<Category> categories, Activity activity) {
        this.categories = categories;
        this.filteredCategories = categories;
        this.activity = activity;

        // The first ad is requested only if ads are allowed when the adapter is built; every later
        // reload checks the flag again.
        if(Splash.adsAllowed){
            loadInterstitialAd(activity);
        }

        adCallback =  new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                // A click is recorded through Splash, and a replacement ad is requested if ads are
                // still allowed; interstitialAd itself is not cleared here, so only a load result
                // or a dismissal changes it.
                Splash.recordClick(activity);
                if(Splash.adsAllowed){
                    loadInterstitialAd(activity);
                }
                super.onAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Clearing the reference before reloading keeps a dismissed ad from being shown
                // again on the next tap. If ads are no longer allowed, it stays null and taps only
                // navigate.
                interstitialAd = null;
                if(Splash.adsAllowed){
                    loadInterstitialAd(activity);
                }
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
            }
        };
    }

    private void loadInterstitialAd(Activity activity) {
        // The load reports its result later, through one of the two callbacks below; whichever
        // load finishes last decides what interstitialAd holds.
        InterstitialAd.load(activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The interstitialAd reference will be null until
                        // an ad is loaded.
                        interstitialAd = ad;
                        // Attaching adCallback here means that every ad shown by a tap reports its
                        // clicks and dismissal to the same handler.
                        interstitialAd.setFullScreenContentCallback(adCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        interstitialAd = null;
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered rows, so the positions passed to onBindViewHolder index
        // filteredCategories, not categories.
        return filteredCategories.size();
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_category, viewGroup, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder viewHolder, int i) {
        final Category category = filteredCategories.get(i);
        viewHolder.nameView.setText(category.getCategoryName());

        // The progress bar is hidden in both callbacks, on success or failure; returning false
        // lets Glide still put the loaded image or its error drawable into imageView.
        Glide.with(viewHolder.itemView.getContext()).load(category.getCategoryImage())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        viewHolder.progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(viewHolder.imageView);

        // The listener captures this row's category, so each rebind of a recycled holder installs
        // a new listener for the new row.
        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, LatestActivityAPI.class);
                intent.putExtra("cat_id", category.getCatId());
                intent.putExtra("cat_name", category.getCategoryName());
                // The category screen is started first and the ad afterwards, so a missing ad
                // never holds back navigation.
                view.getContext().startActivity(intent);

                if (interstitialAd != null) {
                    // The loaded ad and this adapter's activity go to
                    // SpecialsBridge.interstitialAdShow instead of a show call on the ad itself.
                    SpecialsBridge.interstitialAdShow(interstitialAd, activity);
                }
            }
        });

    }
}
