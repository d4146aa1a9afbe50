package com.daldelin;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy-policy page from the app's assets in a WebView.
 */
public class MainPoliticaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pagina);

        WebView webView = findViewById(R.id.wv);
        webView.loadUrl("file:///android_asset/www/politica.html");
    }
}
