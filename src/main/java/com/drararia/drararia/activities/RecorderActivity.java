package com.drararia.drararia.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder until the recorder (#17) lands, so that ClipGridFragment.openRecorder compiles: at
 * merge, the recorder's RecorderActivity replaces this file whole.
 */
public class RecorderActivity extends AppCompatActivity {
}
