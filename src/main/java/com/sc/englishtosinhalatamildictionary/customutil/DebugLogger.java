/*
 * Passes a tag and a message straight to Android's debug log level.
 */
package com.sc.englishtosinhalatamildictionary.customutil;

import android.util.Log;

public class DebugLogger {
    public static void log(String tag, String text) {
        Log.d(tag, text);
    }
}
