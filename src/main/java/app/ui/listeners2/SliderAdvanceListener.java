/*
 * Counts page-scroll events from the player slider. Once the count reaches the configured
 * interval, it resets the count and posts the task after 250 ms.
 */
package app.ui.listeners2;

import com.drararia.drararia.fragments.PlayerSliderFragment;
import com.jakewharton.rxbinding4.viewpager2.PageScrollEvent;

import java.util.Objects;
import io.reactivex.rxjava3.functions.Consumer;

public final class SliderAdvanceListener implements Consumer {
    public final PlayerSliderFragment fragment;
    public final Runnable task;

    public SliderAdvanceListener(PlayerSliderFragment fragment, Runnable task) {
        this.fragment = fragment;
        this.task = task;
    }

    @Override
    public final void accept(Object pageEvent) {
        PlayerSliderFragment fragment = this.fragment;
        Runnable task = this.task;
        PageScrollEvent event = (PageScrollEvent) pageEvent;
        Objects.requireNonNull(fragment);
        int position = event.getPosition();
        // The post-increment compares the old count: starting from 0 with interval 3, the first
        // three events pass, and the fourth, which sees 3, resets the count and posts the task.
        if (fragment.timer.counter++ >= fragment.viewModel.config.getInterval()) {
            fragment.timer.counter = 0;
            fragment.handler.postDelayed(task, 250L);
        }
    }
}
