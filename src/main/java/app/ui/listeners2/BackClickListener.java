package app.ui.listeners2;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.activities.MainActivity;

/**
 * Goes back from the screen of the fragment given, as the back button does.
 */
public final class BackClickListener implements View.OnClickListener {
    public final Fragment fragment;

    public BackClickListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((MainActivity) fragment.requireActivity()).goBack();
    }
}
