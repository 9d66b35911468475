/*
 * Holds a reference to a recorder recording callback, and has no behavior of its own.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.RecorderActivity;

public final class RecorderStateHolder {
	public final RecorderActivity.RecordingCallback callback;

	public RecorderStateHolder(RecorderActivity.RecordingCallback callback) {
		this.callback = callback;
	}
}
