/*
 * Lists favourite words and opens the detail screen for a tapped row. It is also the base of
 * DualSearchActivity. showWords always takes its rows from the overridable words(), so a subclass
 * only changes where the words come from.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtosinhalatamildictionary.R;
import com.sc.englishtosinhalatamildictionary.adapter.WordListAdapter;
import com.sc.englishtosinhalatamildictionary.db.DictionaryDatabase;
import com.sc.englishtosinhalatamildictionary.model.DictionaryWord;

import java.util.List;

public class DualSinTamilFavouritListActivity extends AppCompatActivity {
    DictionaryDatabase database;
    ListView wordListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        database = new DictionaryDatabase(this);
        wordListView = findViewById(R.id.list);
        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                DictionaryWord item = (DictionaryWord) adapterView.getItemAtPosition(i);
                // Passes the word object for its meanings and its text as "worddemo" for the
                // heading and favourite key, with no word-of-the-day label.
                startActivity(new Intent(DualSinTamilFavouritListActivity.this, DualSinTamilDetailActivity.class)
                        .putExtra("word", item).putExtra("worddemo", item.word).putExtra("wod", false));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows changes made on the detail screen, such as a removed
        // favourite, when the user comes back.
        showWords();
    }

    void showWords() {
        wordListView.setAdapter(new WordListAdapter(words(), this));
    }

    List<DictionaryWord> words() {
        return database.getFavourites();
    }
}
