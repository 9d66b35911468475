package com.drararia.drararia.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for the preview screen (UploadPreviewClickListener opens it) until the editing
 * screens' PreviewActivity lands; theirs replaces it at merge.
 */
public class PreviewActivity extends AppCompatActivity {
}
