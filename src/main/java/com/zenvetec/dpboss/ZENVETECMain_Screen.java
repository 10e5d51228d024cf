package com.zenvetec.dpboss;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen that the launcher, the language picker and the profile lead to; it only shows
 * activity_main_screen.
 */
public class ZENVETECMain_Screen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
    }
}
