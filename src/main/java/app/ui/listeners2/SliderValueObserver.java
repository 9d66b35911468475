package app.ui.listeners2;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.events.SliderChangedEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Reports each change of the volume value as a SliderChangedEvent with the delay it goes with,
 * tagged with the fragment's target id.
 */
public final class SliderValueObserver implements Observer {

    public final SliderFragment fragment;

    public SliderValueObserver(final SliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        SliderFragment fragment = this.fragment;
        Float newValue = (Float) value;
        Objects.requireNonNull(fragment);
        EventBus.getDefault().post(new SliderChangedEvent(fragment.targetId,
                fragment.viewModel.primaryValue.getValue(), newValue));
    }
}
