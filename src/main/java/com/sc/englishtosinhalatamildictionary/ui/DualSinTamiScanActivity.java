/*
 * Reads printed text from a photo or a picked image with ML Kit's Latin text recognizer and shows
 * it. onClick starts the camera or the gallery picker, and onActivityResult turns the returned
 * picture into a bitmap. The recognizer's completion callback then writes the text, or the
 * failure, into scanText. A "data" extra lets the caller open either picker straight away.
 */
package com.sc.englishtosinhalatamildictionary.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;
import com.sc.englishtosinhalatamildictionary.R;

import java.io.FileNotFoundException;

public class DualSinTamiScanActivity extends AppCompatActivity {
    TextView scanText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        scanText = findViewById(R.id.txtScan);
        String data = getIntent().getStringExtra("data");
        // "camera" presses the camera button, and any other non-null value presses the gallery
        // button. Without the extra, the user chooses.
        if (data != null) {
            findViewById(data.equals("camera") ? R.id.btnCamera : R.id.btnGallery).performClick();
        }
    }

    public void onClick(View view) {
        // Request codes 1 and 2 tell onActivityResult which kind of result to decode. Any view
        // other than the camera button starts the gallery picker.
        if (view.getId() == R.id.btnCamera) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            // A capture without an output file returns a small bitmap under the "data" extra,
            // while a gallery pick returns a content URI to decode. Rotation 0 reads the bitmap as
            // it is.
            Bitmap bitmap = requestCode == 1 ? (Bitmap) data.getExtras().get("data")
                    : BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
            TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromBitmap(bitmap, 0))
                    .addOnCompleteListener(new OnCompleteListener<Text>() {
                        public void onComplete(Task<Text> task) {
                            scanText.setText(task.isSuccessful() ? task.getResult().getText() : "Could not read the image: " + task.getException());
                        }
                    });
        } catch (FileNotFoundException e) {
            scanText.setText("Could not open the image: " + e);
        }
    }
}
