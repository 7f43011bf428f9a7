/*
 * Shows one word with its Sinhala and Tamil meanings and lets the user add or remove it as a
 * favourite. Callers pass the DictionaryWord as "word", its text as "worddemo", and "wod" to show
 * the word-of-the-day label.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtosinhalatamildictionary.R;
import com.sc.englishtosinhalatamildictionary.db.DictionaryDatabase;
import com.sc.englishtosinhalatamildictionary.model.DictionaryWord;

public class DualSinTamilDetailActivity extends AppCompatActivity {
    DictionaryDatabase database;
    Button favouriteButton;
    String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        database = new DictionaryDatabase(this);
        DictionaryWord dictionaryWord = (DictionaryWord) getIntent().getSerializableExtra("word");
        // The heading and the favourite key come from "worddemo", while the meanings come from the
        // serialized word.
        word = getIntent().getStringExtra("worddemo");
        ((TextView) findViewById(R.id.txtWord)).setText(word);
        ((TextView) findViewById(R.id.txtMeaning)).setText("Sinhala: " + dictionaryWord.meaning + "\nTamil: " + dictionaryWord.otherMeaning);
        if (getIntent().getBooleanExtra("wod", false)) {
            findViewById(R.id.txtWod).setVisibility(View.VISIBLE);
        }
        favouriteButton = findViewById(R.id.btnFavourite);
        showFavourite();
        favouriteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Reads the current flag and writes its opposite, then relabels the button from
                // the database.
                database.setFavourite(word, !database.isFavourite(word));
                showFavourite();
            }
        });
    }

    private void showFavourite() {
        favouriteButton.setText(database.isFavourite(word) ? "Remove from favourites" : "Add to favourites");
    }
}
