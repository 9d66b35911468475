package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.StickerPickerActivity;
import com.drararia.drararia.data.models.StickerSection;
import app.common.LoadState;

import java.util.List;

public final class StickerLoadingObserver implements h.r.u_2 {
	public final StickerPickerActivity activity;
	public final View emptyView;
	public final View loadingView;

	public StickerLoadingObserver(StickerPickerActivity activity, View emptyView, View loadingView) {
		this.activity = activity;
		this.emptyView = emptyView;
		this.loadingView = loadingView;
	}

	@Override
	public final void onChanged(Object state) {
		LoadState loadState = (LoadState) state;
		// Sections are read when the load state changes, not when the section list changes.
		List<StickerSection> sections = activity.viewModel.sections.getValue();
		if (loadState == LoadState.LOADING) {
			emptyView.setVisibility(View.GONE);
		} else {
			// Outside loading, the empty view appears when sections are null or empty; while
			// loading, it is always hidden.
			emptyView.setVisibility(sections != null && !sections.isEmpty() ? View.GONE : View.VISIBLE);
		}
		loadingView.setVisibility(loadState != LoadState.LOADING ? View.GONE : View.VISIBLE);
	}
}
