/*
 * Builds Play Store intents from the app's package name to rate the app, share its page as text,
 * or open the developer page named by developer_id.
 */
package com.sc.englishtosinhalatamildictionary.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sc.englishtosinhalatamildictionary.R;

public class AppLinksHelper {
    private final Activity activity;

    public AppLinksHelper(Activity activity) {
        this.activity = activity;
    }

    private String storePage() {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public void rateApp() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage())));
    }

    public void shareApp() {
        // The chooser lets the user pick the app to share with, and the page link is the whole
        // message.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage());
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }

    public void moreApps() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.developer_id))));
    }
}
