/*
 * Reuses the favourites list screen, but fills it from a prefix search on the text box instead of
 * from the favourites.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.sc.englishtosinhalatamildictionary.model.DictionaryWord;
import com.sc.englishtosinhalatamildictionary.R;

import java.util.List;

public class DualSearchActivity extends DualSinTamilFavouritListActivity {
    EditText searchEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchEditText = findViewById(R.id.searchEdt);
        // The box is part of the shared activity_list layout and is made visible only on this
        // screen.
        searchEditText.setVisibility(View.VISIBLE);
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Every edit rebuilds the list adapter through the base showWords, which calls the
                // overridden words().
                showWords();
            }
        });
    }

    @Override
    List<DictionaryWord> words() {
        // Also called from the base onResume, which runs after onCreate has set searchEditText.
        // Empty text lists all words.
        return database.searchWords(searchEditText.getText().toString());
    }
}
