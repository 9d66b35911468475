package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.events.SliderChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a slider value event to the event bus when the observed value changes.
 */
public final class SliderDurationObserver implements Observer<Float> {

    @NonNull
    public final SliderFragment host;

    /**
     * Default constructor.
     *
     * @param host host fragment
     */
    public SliderDurationObserver(SliderFragment host) {
        this.host = host;
    }

    /**
     * The event carries the host's target id, the observed value, and separately the slider value
     * read from the host's view model at that moment.
     */
    @Override
    public void onChanged(Float value) {
        SliderFragment host = this.host;

        // Notify UI components about the change
        EventBus.getDefault().post(new SliderChangedEvent(host.targetId, value, host.viewModel.sliderValue.getValue()));

    }
}
