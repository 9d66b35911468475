package app.ui.listeners2;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.drararia.drararia.events.SliderValueEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Sends a slider value event to the event bus when the observed value changes.
 */
public final class SliderValueObserver2 implements Observer<Float> {

    @NonNull
    public final SliderSettingsFragment host;

    /**
     * Default constructor.
     *
     * @param host host fragment
     */
    public SliderValueObserver2(SliderSettingsFragment host) {
        this.host = host;
    }

    /**
     * The event carries the host's target id, the observed value, and separately the slider value
     * read from the host's view model at that moment.
     */
    @Override
    public void onChanged(Float value) {
        SliderSettingsFragment host = this.host;

        // Notify UI components about the change
        EventBus.getDefault().h(new SliderValueEvent(host.targetId, value, host.viewModel.sliderValue.getValue()));

    }
}
