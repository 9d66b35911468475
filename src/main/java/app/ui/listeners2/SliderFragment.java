/*
 * Shows two sliders backed by a fragment-scoped view model. The first edits primaryValue and saves
 * only when a drag ends; the second edits secondaryValue through SliderChangeListener. Each slider
 * starts from its LiveData's current value, and both values are observed with the view's
 * lifecycle, so updates stop once the view is destroyed. The integer under "target" in the
 * arguments is read in onCreate, before the view exists.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drararia.drararia.R;
import com.google.android.material.slider.Slider;

public class SliderFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public int targetId;
    public SliderViewModel viewModel;

    public SliderFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProvider(this) scopes the model to this fragment, so the values survive
        // configuration changes but aren't shared with other fragments.
        this.viewModel = new ViewModelProvider(this).get(SliderViewModel.class);
        this.targetId = requireArguments().getInt("target");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_slider, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Slider durationSlider = view.findViewById(R.id.slider_duration);
        durationSlider.setLabelFormatter(MillisLabelFormatter.INSTANCE);
        // Unboxing relies on the view model's starting values; a null here would throw.
        durationSlider.setValue(this.viewModel.primaryValue.getValue());
        // Stores the value only once the user lets go of the slider
        durationSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {

            @Override
            public final void onStopTrackingTouch(Slider slider) {
                viewModel.primaryValue.setValue(slider.getValue());
            }

            @Override
            public final void onStartTrackingTouch(Slider slider) {
            }
        });
        this.viewModel.primaryValue.observe(getViewLifecycleOwner(), new SliderDurationObserver(this));

        Slider volumeSlider = view.findViewById(R.id.slider_volume);
        volumeSlider.setLabelFormatter(PercentLabelFormatter.INSTANCE);
        volumeSlider.setValue(this.viewModel.secondaryValue.getValue());
        volumeSlider.addOnChangeListener(new SliderChangeListener(this)::onValueChange);
        this.viewModel.secondaryValue.observe(getViewLifecycleOwner(), new SliderValueObserver(this));
    }

    public static final class SliderViewModel extends ViewModel {

        /**
         * Starting values are 2500 for primaryValue and 100 for secondaryValue, and 100 shows as
         * "100%" through PercentLabelFormatter.
         */
        public final MutableLiveData<Float> primaryValue = new MutableLiveData<>(2500.0f);
        public final MutableLiveData<Float> secondaryValue = new MutableLiveData<>(100.0f);
        /**
         * This is an alias of secondaryValue rather than a separate LiveData, so setting either
         * one sets both.
         */
        public final MutableLiveData<Float> sliderValue = secondaryValue;
    }
}
