/*
 * Opens the quote details screen with a quote in its intent, then taps its copy, messaging-share
 * and mail buttons, reading the clipboard and Robolectric's latest toast after each tap.
 */
package com.daldelin.quotesapi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.daldelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuoteDetailsActivityTest {

    // Copy puts the quote with its footer on the clipboard; WhatsApp and Gmail missing show a toast
    @Test
    public void copyAndMissingApps() {
        QuoteDetailsActivity details = Robolectric.buildActivity(QuoteDetailsActivity.class,
                new Intent().putExtra("content", "Tudo posso.")).setup().get();
        details.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the quote, a blank line, "Download " with the app name, then the
        // short link, each ending in a newline.
        assertEquals("Tudo posso.\n\nDownload " + details.getString(R.string.app_name) + "\n"
                + details.getString(R.string.link_curto) + "\n", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Versículo copiado", ShadowToast.getTextOfLatestToast());

        // With checkActivities(true), Robolectric's startActivity throws ActivityNotFoundException
        // when no activity resolves the intent, so the share targets count as not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        details.findViewById(R.id.whatsapp).performClick();
        // Idled so that any toast the click posted is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Whatsapp não instalado.", ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Gmail não instalado.", ShadowToast.getTextOfLatestToast());
    }
}
