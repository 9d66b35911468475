/*
 * Opens the clip's call-to-action link through the hosting MainActivity. The link is read at click
 * time, so the fragment must be attached and its clip set by then.
 */
package app.ui.listeners2;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;

public final class ClipCtaClickListener implements View.OnClickListener {

    public final ClipDetailFragment fragment;

    public ClipCtaClickListener(final ClipDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ClipDetailFragment fragment = this.fragment;
        ((MainActivity) fragment.requireActivity()).openLink(fragment.clip.ctaLink, null, false);
    }
}
