/*
 * Reads and saves integer counters in the preferences that DictionaryApp sets at start. getCounter
 * gives 0 for a key that was never saved, and apply writes in the background.
 */
package com.sc.englishtosinhalatamildictionary.utils;

import android.content.SharedPreferences;

public class RateCounter {
    public static int counter;
    public static String counterKey = "rate_counter";
    public static SharedPreferences preferences;

    public static int getCounter(String key) {
        return preferences.getInt(key, 0);
    }

    public static void saveCounter(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
