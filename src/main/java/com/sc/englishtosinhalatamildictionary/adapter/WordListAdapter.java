/*
 * Lists DictionaryWord items in word_row rows. ArrayAdapter writes each word's three-line toString
 * into the row, so word_row must be a TextView.
 */
package com.sc.englishtosinhalatamildictionary.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.sc.englishtosinhalatamildictionary.R;
import com.sc.englishtosinhalatamildictionary.model.DictionaryWord;

import java.util.List;

public class WordListAdapter extends ArrayAdapter<DictionaryWord> {
    public WordListAdapter(List<DictionaryWord> words, Context context) {
        super(context, R.layout.word_row, words);
    }
}
