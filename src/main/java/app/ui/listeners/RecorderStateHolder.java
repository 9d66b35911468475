package app.ui.listeners;

import com.drararia.drararia.activities.RecorderActivity;

public final class RecorderStateHolder {
	/**
	 * Only holds the recording callback; there is no behaviour here.
	 */
	public final RecorderActivity.RecordingCallback state;

	public RecorderStateHolder(RecorderActivity.RecordingCallback state) {
		this.state = state;
	}
}
