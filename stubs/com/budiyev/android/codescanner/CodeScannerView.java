// Stand-in for the code-scanner library's camera preview (a camera is a device): a plain dark frame.
// What the camera sees is handed to the scanner (j.i.a.a.b.see).
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CodeScannerView extends FrameLayout {

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }
}
