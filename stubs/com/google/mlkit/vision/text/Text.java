// Stand-in for ML Kit text recognition (not served here), reading with Tesseract.
package com.google.mlkit.vision.text;

/**
 * Holds only the whole text, without the text blocks of ML Kit.
 */
public class Text {
    private final String text;

    Text(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
