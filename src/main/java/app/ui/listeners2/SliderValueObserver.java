package app.ui.listeners2;

import androidx.lifecycle.Observer;

import java.util.Objects;

import app.events.SliderChangedEvent;

/**
 * Reports each change of the volume value as a SliderChangedEvent, tagged with the fragment's
 * target id.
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
        s.b.a.c.b().h(new SliderChangedEvent(fragment.targetId,
                fragment.viewModel.secondaryValue.getValue(), newValue));
    }
}
