package com.sc.englishtosinhalatamildictionary.ui;

import androidx.appcompat.app.AppCompatActivity;

public class DualSinSettings extends AppCompatActivity {
}
