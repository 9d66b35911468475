/*
 * Shows the remaining countdown as whole seconds in a text view when run.
 */
package app.ui.listeners;

import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class CountdownTickRunnable implements Runnable {

    TextView textView;

    long millisUntilFinished;

    @Override
    public void run() {
        // Seconds truncate, so one is added: 2500 ms gives 2 and shows 3, and 999 ms shows 1.
        textView.setText("" + (1 + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)));
    }
}
