package com.drararia.drararia;

import android.net.Uri;
import android.os.Bundle;

import androidx.navigation.NavDirections;

/**
 * Shows a photo full-screen under a title (PhotoViewerFragment reads "title" and "url").
 */
public final class ShowPhotoDirections implements NavDirections {
    public final String title;
    public final Uri url;

    /** The last argument is unused; callers pass null. */
    public ShowPhotoDirections(String title, Uri url, Object unused) {
        this.title = title;
        this.url = url;
    }

    @Override
    public int getActionId() {
        return R.id.action_show_photo;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putParcelable("url", url);
        return arguments;
    }
}
