/*
 * Lists grammar lesson titles and shows the text of a tapped lesson in a dialog.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtosinhalatamildictionary.R;

public class GrammerListActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The two arrays are paired by index, so row i shows titles[i] with texts[i]. texts needs
        // at least as many entries as titles.
        final String[] titles = getResources().getStringArray(R.array.grammar_titles);
        final String[] texts = getResources().getStringArray(R.array.grammar_texts);
        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.word_row, titles));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // A new dialog is built for each tap, titled with the lesson name.
                new AlertDialog.Builder(GrammerListActivity.this).setTitle(titles[i]).setMessage(texts[i]).show();
            }
        });
    }
}
