/*
 * Shows the user held in the activity-scoped view model, with avatar, name and @handle, next to a
 * code image built from a profile link. The link is the server resource with path links/users,
 * plus the user id and package as query parameters. The link is set on an options object with
 * colour and size values and rendered through j.t.c.a.a.c. The resulting bitmap, if any, fills the
 * image view. onCreate must run first to supply the view model.
 */
package com.drararia.drararia.fragments;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;

import app.ui.listeners2.ShowQrCloseClickListener;
import j.t.c.a.b;

public class ShowQrFragment extends Fragment {
	
	public MainActivity.MainViewModel mainViewModel;
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate (R.layout.fragment_show_qr, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated (view, savedInstanceState);
		view.findViewById (R.id.close).setOnClickListener (new ShowQrCloseClickListener (this));
		((TextView) view.findViewById (R.id.title)).setText (R.string.qr_code);
		view.findViewById (R.id.button).setVisibility (View.GONE);
		
		ImageView codeImage = view.findViewById (R.id.image);
		User user = mainViewModel.user.getValue ();
		SimpleDraweeView avatar = view.findViewById (R.id.avatar);
		// An empty or null photo shows the local placeholder instead of loading a URI.
		if (TextUtils.isEmpty (user.photo)) {
			avatar.setActualImageResource (R.drawable.placeholder_avatar);
		} else {
			avatar.setImageURI (user.photo);
		}
		((TextView) view.findViewById (R.id.name)).setText (user.name);
		((TextView) view.findViewById (R.id.username)).setText (new StringBuilder ().append ('@').append (user.username).toString ());
		
		// path() replaces any path in the server string, so only its scheme and authority carry
		// over; the id becomes text by concatenation, so id 42 gives user=42.
		String url = Uri.parse (getString (R.string.server))
				.buildUpon ()
				.path ("links/users")
				.appendQueryParameter ("user", user.id + "")
				.appendQueryParameter ("package", "com.drararia.drararia")
				.build ().toString ();
		j.t.c.a.c.a renderOptions = new j.t.c.a.c.a ();
		j.t.c.a.c.b.a colors = new j.t.c.a.c.b.a (false, 0, 0, 0, 15);
		colors.b = Color.WHITE;
		colors.d = Color.BLACK;
		colors.c = Color.WHITE;
		renderOptions.d = colors;
		renderOptions.a = url;
		renderOptions.c = 1.0F;
		renderOptions.b = 1024;
		b qr = null;
		// Any exception while rendering leaves qr null, so the image view keeps its layout content
		// instead of the screen failing.
		try {
			qr = new b (j.t.c.a.a.c (renderOptions, null), null, b.OutputType.Still);
		} catch (Exception e) {}
		if (qr != null) {
			codeImage.setImageBitmap (qr.a);
		}
	}
	
	@Override
	public void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		mainViewModel = new ViewModelProvider (requireActivity ()).get (MainActivity.MainViewModel.class);
	}
	
}
