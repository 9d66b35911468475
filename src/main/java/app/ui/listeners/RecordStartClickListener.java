/*
 * Starts the recording countdown on click. It collapses the settings sheet, shows a black overlay
 * with a countdown and hands the chosen record length to the timer. Tapping the overlay cancels
 * the timer and hides it.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.RecorderActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class RecordStartClickListener implements View.OnClickListener {

    RecorderActivity activity;

    BottomSheetBehavior sheetBehavior;

    @Override
    public void onClick(View view) {

        sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        View timerView = activity.findViewById(R.id.blackOverlay);
        TextView textView = activity.findViewById(R.id.countdownText);
        // Clearing the text keeps a number from an earlier countdown off the overlay until the
        // first tick.
        textView.setText(null);

        // The slider float is truncated, so 7.9 becomes 7 seconds.
        long seconds = (long) ((Slider) activity.findViewById(R.id.recordTimeSlider)).getValue();

        // 3000 ms with 1000 ms ticks gives a three-second countdown.
        CountDownTimer timer = new RecorderCountdownTimer(activity, 3000, 1000, textView, timerView, seconds);
        timerView.setOnClickListener(new CancelTimerHideClickListener(timer, timerView));

        timerView.setVisibility(View.VISIBLE);
        timer.start();
    }
}
