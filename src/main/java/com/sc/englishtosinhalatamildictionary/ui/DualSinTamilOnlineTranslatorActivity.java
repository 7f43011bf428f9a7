/*
 * Sends the typed text to the translation service named by translate_url and shows the reply, or
 * the error, below it. The text box starts with the "headtranslation" extra.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sc.englishtosinhalatamildictionary.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class DualSinTamilOnlineTranslatorActivity extends AppCompatActivity {
    EditText translateEditText;
    TextView translationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translator);
        translateEditText = findViewById(R.id.edtTranslate);
        translationText = findViewById(R.id.txtTranslation);
        translateEditText.setText(getIntent().getStringExtra("headtranslation"));
    }

    public void onClick(View view) {
        // The Tamil button asks for ta and any other button asks for si. Uri.encode
        // percent-encodes spaces and punctuation so they stay inside the text parameter.
        String url = getString(R.string.translate_url) + "?lang=" + (view.getId() == R.id.btnTamil ? "ta" : "si")
                + "&text=" + Uri.encode(translateEditText.getText().toString());
        // Network calls are not allowed on the main thread, so the request runs on its own thread
        // and posts the answer back with runOnUiThread.
        new Thread(() -> {
            String translation;
            try (InputStream in = new URL(url).openStream()) {
                // The \A delimiter makes the whole body a single token. An empty body throws and
                // is shown as a failure.
                translation = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            } catch (Exception e) {
                translation = "Translation failed: " + e;
            }
            String answer = translation;
            runOnUiThread(() -> translationText.setText(answer));
        }).start();
    }
}
