/*
 * Shows one quote taken from the intent extra "content" and lets the user send it to a messaging
 * app, by email, to the clipboard or through a share chooser, or mark it as a favorite. Favorites
 * are stored in the private preferences file "PREFERENCES_NAME" as a Gson JSON array of strings
 * under the key "content". updateFavoriteIcon reads that array when the screen is created, and
 * toggleFavorite rewrites it on each tap; both match quotes by exact text. onCreate also fills a
 * native ad slot through AdController and starts a Timer that calls checkVpnConnection every three
 * seconds. That check ends the process when the active network has a VPN transport, and onDestroy
 * cancels the Timer.
 */
package com.daldelin.quotesapi;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.daldelin.R;
import com.daldelin.ads.AdConfig;
import com.daldelin.ads.AdController;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class QuoteDetailsActivity extends AppCompatActivity {
    /**
     * Created in onCreate and cancelled in onDestroy; as a java.util.Timer, it runs its task on
     * its own background thread, not on the UI thread.
     */
    private Timer timer;
    TextView quoteContentView;
    ImageView whatsappButton, emailButton, copyButton, shareButton, favButton;
    RelativeLayout rootLayout;
    /**
     * Holds the launching intent. Each action reads the quote again from its "content" extra, so
     * the quote is never kept in a separate field.
     */
    Intent quoteIntent = null;
    private Button backButton;
    private FirebaseAnalytics analytics;

    /**
     * The icon is filled only when the stored list contains this quote's exact text; if no list
     * was ever saved, as on first use, the quote counts as not a favorite.
     */
    private void updateFavoriteIcon() {
        SharedPreferences sp = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);
        String favoritesJson = sp.getString("content", null);
        if (favoritesJson != null) {
            ArrayList<String> favorites = new Gson().fromJson(favoritesJson, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (favorites.contains(quoteIntent.getStringExtra("content"))) {
                favButton.setImageResource(R.drawable.ic_favorite_filled);
            } else {
                favButton.setImageResource(R.drawable.ic_favorite);
            }
        } else {
            favButton.setImageResource(R.drawable.ic_favorite);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Each tap reads the stored list, adds or removes this quote, writes the whole list back as
     * JSON and sets the icon to match. Example: if the stored list is ["a"] and the quote is "b",
     * the result is ["a","b"] with a filled icon; a second tap removes "b" and saves ["a"] again.
     */
    private void toggleFavorite() {
        SharedPreferences sp = getSharedPreferences("PREFERENCES_NAME", Context.MODE_PRIVATE);

        String favoritesJson = sp.getString("content", null);
        String snackbarMessage = "";

        if (favoritesJson != null) {
            ArrayList<String> favorites = new Gson().fromJson(favoritesJson, new TypeToken<ArrayList<String>>() {
            }.getType());

            // contains and remove compare strings with equals, so only text that matches exactly,
            // including case and spacing, counts as the same favorite.
            if (favorites.contains(quoteIntent.getStringExtra("content"))) {
                // Text is in favorites, so remove it
                favorites.remove(quoteIntent.getStringExtra("content"));

                // Save the updated favorites list
                SharedPreferences.Editor editor = sp.edit();
                String newFavoritesJson = new Gson().toJson(favorites);
                editor.putString("content", newFavoritesJson);
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read made right after this one already sees the change.
                editor.apply();

                // Update the UI
                favButton.setImageResource(R.drawable.ic_favorite); // or some icon indicating not-favorite
                snackbarMessage = "Favorito Removido";
            } else {
                // Text is not in favorites, so add it
                favorites.add(quoteIntent.getStringExtra("content"));

                // Save the updated favorites list
                SharedPreferences.Editor editor = sp.edit();
                String newFavoritesJson = new Gson().toJson(favorites);
                editor.putString("content", newFavoritesJson);
                editor.apply();

                // Update the UI
                favButton.setImageResource(R.drawable.ic_favorite_filled); // icon indicating it is a favorite
                snackbarMessage = "Adicionado aos Favoritos!";
            }
        } else {
            // Favorites list is null, create a new one and add the item
            ArrayList<String> favorites = new ArrayList<>();
            // When no list was ever saved, the first favorite creates a list with one element.
            favorites.add(quoteIntent.getStringExtra("content"));

            // Save the new favorites list
            SharedPreferences.Editor editor = sp.edit();
            String newFavoritesJson = new Gson().toJson(favorites);
            editor.putString("content", newFavoritesJson);
            editor.apply();

            // Update the UI
            favButton.setImageResource(R.drawable.ic_favorite_filled); // icon indicating it is a favorite
            snackbarMessage = "Adicionado aos Favoritos!";
        }

        // Show Snackbar notification
        Snackbar snackbar = Snackbar.make(rootLayout, snackbarMessage, Snackbar.LENGTH_LONG);
        // The "Ok" action acts on this same Snackbar, which the listener captures; snackbar
        // must stay effectively final for that capture.
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.branco));
        snackbar.show();
    }


    /**
     * The copied text is the quote, a blank line, then "Download" with the app name, and the short
     * link on its own line. For a quote "X" the layout is X, empty line, Download plus app name,
     * link, trailing newline.
     */
    private void copyQuote(String quoteText) {
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Bíblia Sagrada Atualizada e Devocional", quoteText + "\n\nDownload " + getResources().getString(R.string.app_name) + "\n" + getResources().getString(R.string.link_curto) + "\n");
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this, "Versículo copiado", Toast.LENGTH_SHORT).show();
    }

    /**
     * Uses the same footer as copyQuote; the chooser lets the user pick any app that accepts plain
     * text.
     */
    private void shareQuote(String quote) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, quote+"\n\nDownload " + getResources().getString(R.string.app_name)+"\n" + getResources().getString(R.string.link_curto)+"\n");
        startActivity(Intent.createChooser(shareIntent, "Enviar via..."));
    }

    /**
     * setPackage ties the intent to a single mail package. If that package is absent,
     * startActivity throws ActivityNotFoundException, which is caught below and reported with a
     * toast instead of crashing.
     */
    private void sendByEmail(String quote) {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setPackage("com.google.android.gm");
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, quote+"\n\nDownload " + getResources().getString(R.string.app_name)+"\n" + getResources().getString(R.string.link_curto)+"\n");
        try {
            startActivity(emailIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Gmail não instalado.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same pattern as sendByEmail: the intent is tied to one package, and if that
     * package is missing the user sees a toast.
     */
    private void shareByWhatsapp(String quote) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.setPackage("com.whatsapp");
        sendIntent.putExtra(Intent.EXTRA_TEXT, quote+"\n\nDownload " + getResources().getString(R.string.app_name)+"\n" + getResources().getString(R.string.link_curto)+"\n");
        try {
            startActivity(sendIntent);
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(this, "Whatsapp não instalado.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called by the Timer every 3000 ms. On API 23 and up it reads the transports of the active
     * network. A VPN transport logs "usou_vpn" with an empty bundle, then finishes this activity
     * and those below it in the task, then ends the process with System.exit(0). The cellular,
     * Wi-Fi and Ethernet branches and the branch for older APIs take no action.
     */
    private void checkVpnConnection() {
        analytics = FirebaseAnalytics.getInstance(QuoteDetailsActivity.this);
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                // Capabilities are null when there is no active network; in that case nothing is
                // checked and the timer simply tries again on its next run.
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    // VPN is tested first because a VPN network also reports the underlying
                    // transport; a VPN over Wi-Fi or cellular therefore still reaches the exit.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        Bundle parameters = new Bundle();
                        analytics.logEvent("usou_vpn", parameters);
                        // Usuario com vpn. Tratar
                        finishAffinity();
                        System.exit(0);
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        // Sem vpn, porém em data móvel
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        // Usuario não possue vpn, em rede wifi
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        // Sem vpn, usuario em ethernet
                    }
                }
            } else {
                // Below API 23 only the connection state is read, and no branch acts on it.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    if (activeNetworkInfo.isConnected()) {
                        // Usuario possue conexão ativa de dados
                    }
                }
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quote_details);

        // Must be set before updateFavoriteIcon runs and before any click, since all of them read
        // the "content" extra from it.
        quoteIntent = getIntent();

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);

        applyFullscreenUi();

        // First check runs immediately, then every 3000 ms, until onDestroy cancels the Timer.
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                checkVpnConnection();
            }
        }, 0L, 3000L);

        analytics = FirebaseAnalytics.getInstance(QuoteDetailsActivity.this);
        // The value read from remote config under sdk_atuallpedido is passed unchanged to the
        // AdController constructor.
        Long sdkAtualizaPedido = FirebaseRemoteConfig.getInstance().getLong("sdk_atuallpedido");

        AdController adController =  new AdController(QuoteDetailsActivity.this, sdkAtualizaPedido);

        AdConfig adConfig = new AdConfig("YOUR_ADMOB_NATIVE_AD_UNIT_ID", "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID", "");

        TemplateView admobNativeTemplate = findViewById(R.id.my_template);
        FrameLayout maxNativeAdContainer = findViewById(R.id.native_ad_layout);

        adController.showNative(admobNativeTemplate, maxNativeAdContainer, adConfig);

        backButton = findViewById(R.id.btaovoltar2);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does the same as the toolbar's up button, which onSupportNavigateUp also routes
                // to onBackPressed.
                QuoteDetailsActivity.this.onBackPressed();
            }
        });

        quoteContentView = findViewById(R.id.quote_content_full);
        Intent intent = getIntent();
        quoteContentView.setText(intent.getStringExtra("content"));
        whatsappButton = findViewById(R.id.whatsapp);
        emailButton = findViewById(R.id.email);
        copyButton = findViewById(R.id.copy);
        shareButton = findViewById(R.id.share);
        favButton = findViewById(R.id.fav);


        // A single shared listener dispatches by view id; adding an action means adding a case to
        // clickListener and registering the view here.
        whatsappButton.setOnClickListener(clickListener);
        emailButton.setOnClickListener(clickListener);
        copyButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        favButton.setOnClickListener(clickListener);

        rootLayout = findViewById(R.id.relativeLayout);

        // Runs last, so favButton has already been looked up when the icon is set.
        updateFavoriteIcon();
    }

    /**
     * Hides the navigation bar. From API 19 on, the sticky immersive flag also lets a swipe bring
     * the bar back for a moment before it hides again; below API 12 nothing is changed.
     */
    public void applyFullscreenUi(){
        int ver = Build.VERSION.SDK_INT;

        if (ver > 11 && ver < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (ver >= 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /**
     * As a field initializer it exists before onCreate registers it. Each case reads the quote
     * from quoteIntent at click time, not when the listener is created.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.whatsapp:
                    shareByWhatsapp(quoteIntent.getStringExtra("content"));
                    break;
                case R.id.email:
                    sendByEmail(quoteIntent.getStringExtra("content"));
                    break;
                case R.id.copy:
                    copyQuote(quoteIntent.getStringExtra("content"));
                    break;
                case R.id.share:
                    shareQuote(quoteIntent.getStringExtra("content"));
                    break;
                case R.id.fav:
                    toggleFavorite();
                    break;
            }
        }
    };

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the action bar that the up navigation was handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further VPN checks once the activity is gone; cancel does not interrupt a run that
        // is already in progress.
        timer.cancel();
    }
}
