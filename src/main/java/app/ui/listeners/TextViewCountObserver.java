/*
 * Shows the latest photo count from LiveData in a text view, formatted through the photo_count
 * string resource.
 */
package app.ui.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class TextViewCountObserver implements Observer<Integer> {

    MainActivity activity;

    TextView textView;

    @Override
    public void onChanged(Integer integer) {
        // The Integer goes in as a format argument, so the resource decides how the number reads.
        textView.setText(activity.getString(R.string.photo_count, integer));
    }
}
