/*
 * Runs a countdown for RecorderActivity. Each tick posts a CountdownTickRunnable with the
 * remaining milliseconds to the activity's handler. On finish it posts a HideViewRunnable for the
 * view, calls toggleRecording, and schedules the activity's stopRunnable to run duration
 * milliseconds later.
 */
package app.ui.listeners;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.drararia.drararia.activities.RecorderActivity;

public class RecorderCountdownTimer extends CountDownTimer {

    public final RecorderActivity activity;
    public final TextView timerText;
    public final View view;
    public final long duration;

    public RecorderCountdownTimer(RecorderActivity activity, long millisInFuture, long countDownInterval, TextView timerText, View view, long duration) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
        this.timerText = timerText;
        this.view = view;
        this.duration = duration;
    }

    @Override
    public void onFinish() {
        this.activity.handler.post(new HideViewRunnable(this.view));
        this.activity.toggleRecording();
        this.activity.handler.postDelayed(this.activity.stopRunnable, this.duration);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Text updates go through the activity's handler, so they run on that handler's thread.
        this.activity.handler.post(new CountdownTickRunnable(this.timerText, millisUntilFinished));
    }

}
