// Adapter: the minified name of Material's Slider LabelFormatter.
package j.u.b.e.w;

import com.google.android.material.slider.LabelFormatter;

public interface c extends LabelFormatter {
    /** getFormattedValue(value) */
    String a(float value);

    @Override
    default String getFormattedValue(float value) {
        return a(value);
    }
}
