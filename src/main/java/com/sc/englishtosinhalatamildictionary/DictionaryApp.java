/*
 * Stores the private "rate" preferences in RateCounter when the process starts, so they are set
 * before any screen reads or saves the counter.
 */
package com.sc.englishtosinhalatamildictionary;

import android.app.Application;

import com.sc.englishtosinhalatamildictionary.utils.RateCounter;

public class DictionaryApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        RateCounter.preferences = getSharedPreferences("rate", MODE_PRIVATE);
    }
}
