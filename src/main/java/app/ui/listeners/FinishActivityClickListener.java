/*
 * Closes the suggestions screen when the attached view is clicked; which view was clicked does not
 * matter.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.SuggestionsActivity;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class FinishActivityClickListener implements View.OnClickListener {

    SuggestionsActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
