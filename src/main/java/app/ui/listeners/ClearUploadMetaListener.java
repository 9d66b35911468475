package app.ui.listeners;

import android.text.TextUtils;

import com.drararia.drararia.activities.UploadActivity;

public final class ClearUploadMetaListener implements k.b.a.e.b {
	public final UploadActivity activity;

	public ClearUploadMetaListener(UploadActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a(Object result) {
		// Only an empty or null b clears the fields; any other result leaves the stored place name
		// and coordinates unchanged.
		j.y.a.c.a location = (j.y.a.c.a) result;
		if (TextUtils.isEmpty(location.b)) {
			UploadActivity.UploadForm upload = activity.upload;
			upload.locationName = null;
			upload.latitude = null;
			upload.longitude = null;
		}
	}
}
