/*
 * Turns a filter choice from the recorder's picker into a camera preview filter and applies it to
 * the activity's camera view. Each selection creates a fresh filter instance, sets any fixed
 * parameter it needs and replaces the previous filter.
 */
package app.ui.listeners;

import app.core.common.filters.FilterType;
import app.ui.model.callbacks.FilterSelectListener;
import app.ui.filters.ContrastFilter;
import app.ui.filters.FadedFilter;
import app.ui.filters.MonochromeFilter;
import app.ui.filters.PixelateFilter;
import app.ui.filters.TintFilter;

import com.drararia.drararia.activities.RecorderActivity;
import com.otaliastudios.cameraview.filter.Filter;
import com.otaliastudios.cameraview.filter.Filters;
import com.otaliastudios.cameraview.filters.BrightnessFilter;
import com.otaliastudios.cameraview.filters.GammaFilter;
import com.otaliastudios.cameraview.filters.SharpnessFilter;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class FilterSelectionListener implements FilterSelectListener {

    RecorderActivity activity;

    @Override
    public void onFilterSelected(FilterType filterType) {

        Filter cameraFilter;
        // cases follow the declaration order of FilterType
        switch (filterType.ordinal()) {
            case 1:
                // Fixed values are written straight into filter fields after creation: 1.2 for
                // brightness, 2.0 for gamma, -0.5 contrast, 5.0 pixel and 0.25 sharpness.
                cameraFilter = Filters.BRIGHTNESS.newInstance();
                ((BrightnessFilter) cameraFilter).e = 1.2f;
                break;
            case 2:
                cameraFilter = new FadedFilter();
                break;
            case 3:
                cameraFilter = Filters.GAMMA.newInstance();
                ((GammaFilter) cameraFilter).e = 2.0f;
                break;
            case 4:
                cameraFilter = Filters.GRAYSCALE.newInstance();
                break;
            case 5:
                cameraFilter = new ContrastFilter();
                ((ContrastFilter) cameraFilter).contrast = -0.5f;
                break;
            case 6:
                cameraFilter = Filters.INVERT_COLORS.newInstance();
                break;
            case 7:
                cameraFilter = new MonochromeFilter();
                break;
            case 8:
                cameraFilter = new PixelateFilter();
                ((PixelateFilter) cameraFilter).pixel = 5.0f;
                break;
            case 9:
                // Posterize, sepia, grayscale, invert, vignette, faded, monochrome and tint keep
                // their own defaults.
                cameraFilter = Filters.POSTERIZE.newInstance();
                break;
            case 10:
                cameraFilter = Filters.SEPIA.newInstance();
                break;
            case 11:
                cameraFilter = Filters.SHARPNESS.newInstance();
                ((SharpnessFilter) cameraFilter).e = 0.25f;
                break;
            case 12:
                cameraFilter = new TintFilter();
                break;
            case 13:
                cameraFilter = Filters.VIGNETTE.newInstance();
                break;
            // Ordinal 0, and any ordinal above 13, ends here with the no-op filter, which also
            // clears a filter set earlier.
            default:
                cameraFilter = Filters.NONE.newInstance();
                break;
        }

        // setFilter replaces whatever filter the camera view had, so selections do not stack.
        activity.cameraView.setFilter(cameraFilter);
    }
}
