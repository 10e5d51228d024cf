/*
 * Shows the activity_wal layout and nothing more; it has no fields, listeners or state.
 */
package com.zenvetec.dpboss;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class wal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wal);
    }
}
