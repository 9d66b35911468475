/*
 * Starts gifting a clip. A logged-in user gets the activity's bottom sheet expanded, with its
 * action button wired to checkout for this fragment's clip. A logged-out user sees the
 * login-required prompt instead.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.listeners.CheckoutClickListener;

public final class ClipGiftClickListener implements View.OnClickListener {

    public final ClipDetailFragment fragment;

    public ClipGiftClickListener(final ClipDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClipDetailFragment fragment = this.fragment;
        if (fragment.mainViewModel.isLoggedIn()) {
            MainActivity activity = (MainActivity) fragment.requireActivity();
            Clip clip = fragment.clip;
            View sheetView = activity.findViewById(R.id.bottom_sheet);
            BottomSheetBehavior bottomSheet = BottomSheetBehavior.from(sheetView);
            View ctaAction = sheetView.findViewById(R.id.cta_action);
            // The listener is replaced on each click, so the sheet's action checks out the clip of
            // the fragment clicked last.
            ctaAction.setOnClickListener(new CheckoutClickListener(activity, bottomSheet, clip));
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            ((MainActivity) fragment.requireActivity()).showLoginRequired();
        }
    }
}
