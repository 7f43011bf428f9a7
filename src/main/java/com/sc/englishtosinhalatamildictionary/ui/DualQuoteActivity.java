/*
 * Shows every line of the random.txt asset as one row of a plain list.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtosinhalatamildictionary.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DualQuoteActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // All lines are collected before the try closes the reader. If the asset cannot be opened
        // or read, the trace is printed and the list stays without an adapter.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            ((ListView) findViewById(R.id.list)).setAdapter(new ArrayAdapter<>(this, R.layout.word_row, reader.lines().toArray()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
