package com.sc.englishtosinhalatamildictionary.ui;

import androidx.appcompat.app.AppCompatActivity;

public class GrammerListActivity extends AppCompatActivity {
}
