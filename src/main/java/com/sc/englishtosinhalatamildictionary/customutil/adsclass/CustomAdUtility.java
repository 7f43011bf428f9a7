/*
 * Picks the storage permission for the running Android version, then asks for storage and camera,
 * with one request per call.
 */
package com.sc.englishtosinhalatamildictionary.customutil.adsclass;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CustomAdUtility {
    /**
     * From API 33, READ_MEDIA_IMAGES replaced READ_EXTERNAL_STORAGE for images, so SDK 33 and
     * above ask for the former.
     */
    public static String storagePermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static void checkVersionCode(Activity activity) {
        String storage = storagePermission();
        // Camera is asked for only once storage is granted. Request codes 10 and 100 tell the two
        // answers apart when the results come back.
        if (ContextCompat.checkSelfPermission(activity, storage) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{storage}, 10);
        } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 100);
        }
    }
}
