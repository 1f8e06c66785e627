/*
 * Shows the about screen by inflating the about layout, whose text view the menu test expects to
 * show the about_text string.
 */
package com.dormetro.distancecalc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Says what the app is.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
