/*
 * Holds one entry's word and its two meanings. It is Serializable so screens can pass it as an
 * Intent extra, and toString gives the three-line row text.
 */
package com.sc.englishtosinhalatamildictionary.model;

import java.io.Serializable;

public class DictionaryWord implements Serializable {
    public String word;
    public String meaning;
    public String otherMeaning;

    public DictionaryWord(String word, String meaning, String otherMeaning) {
        this.word = word;
        this.meaning = meaning;
        this.otherMeaning = otherMeaning;
    }

    @Override
    public String toString() {
        return word + "\n" + meaning + "\n" + otherMeaning;
    }
}
