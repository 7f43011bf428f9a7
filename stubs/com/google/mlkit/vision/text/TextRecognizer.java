// Stand-in for ML Kit text recognition (not served here), reading with Tesseract.
package com.google.mlkit.vision.text;

import android.graphics.Color;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.awt.image.BufferedImage;
import java.util.concurrent.Executors;

import net.sourceforge.tess4j.Tesseract;

public class TextRecognizer {
    public Task<Text> process(InputImage image) {
        // Reads with Tesseract on a new single-thread executor per call, instead of ML Kit's
        // on-device model.
        return Tasks.call(Executors.newSingleThreadExecutor(), () -> {
            int width = image.bitmap.getWidth();
            int height = image.bitmap.getHeight();
            int[] pixels = new int[width * height];
            image.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                // Tesseract misreads a transparent background: it becomes white.
                pixels[i] = pixels[i] >>> 24 < 128 ? Color.WHITE : pixels[i];
            }
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            picture.setRGB(0, 0, width, height, pixels, 0, width);
            Tesseract tesseract = new Tesseract();
            // The tessdata system property overrides the default data folder.
            tesseract.setDatapath(System.getProperty("tessdata", "/usr/share/tesseract-ocr/5/tessdata"));
            return new Text(tesseract.doOCR(picture).trim());
        });
    }
}
