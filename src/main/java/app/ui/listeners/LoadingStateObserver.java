/*
 * Shows the loading view while suggestions load. Otherwise it shows the empty-list text only when
 * the activity's current user list is null or empty.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.common.LoadState;

import com.drararia.drararia.activities.SuggestionsActivity;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class LoadingStateObserver implements Observer<LoadState> {

    SuggestionsActivity activity;

    TextView textView;

    View loadingView;

    @Override
    public void onChanged(LoadState state) {

        // The list is read afresh on each state change, so the empty text reflects the list at
        // that moment, not when the observer was made.
        List<?> items = activity.viewModel.users.getValue();

        if (state == LoadState.LOADING) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
        }

        loadingView.setVisibility(state == LoadState.LOADING ? View.VISIBLE : View.GONE);
    }
}
