package app.ui.listeners;

import android.view.View;

import com.munon.turboimageview.TurboImageView;

import java.util.Iterator;

/**
 * Click listener that removes the flagged objects from the image view and hides the view when none are left
 */
public final class RemoveMarkedStickersClickListener implements View.OnClickListener {
	public final TurboImageView imageView;
	public final View view;

	public RemoveMarkedStickersClickListener(TurboImageView imageView, View view) {
		this.imageView = imageView;
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// Removes through the iterator so the list can change during the walk; calling remove on
		// the list itself here would throw ConcurrentModificationException.
		Iterator<j.c0.a.c> iterator = imageView.a.iterator();
		while (iterator.hasNext()) {
			if (iterator.next().y) {
				iterator.remove();
			}
		}
		imageView.invalidate();
		// Hides the view only once no objects are left.
		if (imageView.getObjectCount() <= 0) {
			view.setVisibility(View.GONE);
		}
	}
}
