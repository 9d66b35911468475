package app.ui.listeners;

import android.text.TextUtils;

import io.reactivex.rxjava3.functions.Consumer;

import com.jakewharton.rxbinding4.widget.TextViewAfterTextChangeEvent;

import com.drararia.drararia.activities.UploadActivity;

public final class ClearUploadMetaListener implements Consumer {
	public final UploadActivity activity;

	public ClearUploadMetaListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void accept(Object result) {
		// Only an empty or null text clears the fields; any other result leaves the stored place name
		// and coordinates unchanged.
		TextViewAfterTextChangeEvent location = (TextViewAfterTextChangeEvent) result;
		if (TextUtils.isEmpty(location.getEditable())) {
			UploadActivity.UploadViewModel upload = activity.viewModel;
			upload.location = null;
			upload.latitude = null;
			upload.longitude = null;
		}
	}
}
