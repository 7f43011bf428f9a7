package com.sc.englishtosinhalatamildictionary.customutil;

import android.util.Log;

/**
 * Writes a debug log line.
 */
public class DebugLogger {
    public static void log(String tag, String text) {
        Log.d(tag, text);
    }
}
