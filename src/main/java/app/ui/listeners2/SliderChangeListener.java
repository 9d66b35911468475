package app.ui.listeners2;

import androidx.annotation.NonNull;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

/**
 * This class stores slider changes in the host's view model.
 */
public final class SliderChangeListener implements BaseOnChangeListener<Slider> {

    @NonNull
    public final SliderFragment host;

    /**
     * Default constructor.
     *
     * @param host host fragment
     */
    public SliderChangeListener(SliderFragment host) {
        this.host = host;
    }

    /**
     * Stores every value change, from the user or from code alike, since fromUser is ignored;
     * observers of sliderValue then react.
     */
    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        SliderFragment host = this.host;
        host.viewModel.sliderValue.setValue(value);

    }
}
