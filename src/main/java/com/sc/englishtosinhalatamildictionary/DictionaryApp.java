package com.sc.englishtosinhalatamildictionary;

import android.app.Application;

import com.sc.englishtosinhalatamildictionary.utils.RateCounter;

/**
 * The app's Application class: hands RateCounter the preferences that keep its count.
 */
public class DictionaryApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        RateCounter.preferences = getSharedPreferences("rate", MODE_PRIVATE);
    }
}
