/*
 * Lists three actions and hands each tap to AppLinksHelper: rate the app, share it, or open the
 * developer's other apps.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtosinhalatamildictionary.R;
import com.sc.englishtosinhalatamildictionary.utils.AppLinksHelper;

public class DualSinSettings extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        final AppLinksHelper linkHelper = new AppLinksHelper(this);
        ListView listView = findViewById(R.id.list);
        // The click handler switches on row positions 0, 1 and 2, so this label order and its
        // branches must change together.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.word_row, new String[]{"Rate this app", "Share this app", "More apps"}));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                if (i == 0) {
                    linkHelper.rateApp();
                } else if (i == 1) {
                    linkHelper.shareApp();
                } else {
                    linkHelper.moreApps();
                }
            }
        });
    }
}
