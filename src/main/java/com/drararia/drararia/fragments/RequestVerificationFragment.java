/*
 * Lets the user pick one file and set a consent switch for a verification request, keeping both in
 * a fragment-scoped view model so they survive view recreation. onCreate must run first, since
 * onActivityResult and onViewCreated both read that view model. A picker result with request code
 * 60604 becomes a local file whose suffix comes from the content's MIME type and replaces any
 * earlier file. The file field then shows that suffix in upper case. onViewCreated rebuilds the
 * field text from the stored file's extension, restores the switch, and wires the close, pick,
 * consent and upload controls to listeners that receive this fragment.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drararia.drararia.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import app.utils.MediaFiles;
import app.ui.listeners2.VerificationCheckedListener;
import app.ui.listeners2.FilePickerClickListener;
import app.ui.listeners2.VerificationUploadClickListener;
import app.ui.listeners2.VerificationCloseClickListener;

import java.io.File;
import java.util.Locale;

@SuppressLint ("LongLogTag")
public class RequestVerificationFragment extends Fragment {
	
	public RequestVerificationViewModel viewModel;
	
	public static class RequestVerificationViewModel extends ViewModel {
		
		/**
		 * The latest picked file; onActivityResult deletes the previous one before storing a new
		 * one, so replacing a pick does not leave the older file behind.
		 */
		public File verificationFile;
		/**
		 * Read by onViewCreated to restore the consent switch after the view is rebuilt.
		 */
		public boolean consentGiven;
		
	}
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate (R.layout.fragment_request_verification, container, false);
		return view;
	}
	
	@Override
	public void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
		// Only this request code with RESULT_OK and a non-null data URI is handled; anything else,
		// including a cancelled picker, leaves the stored file and the field unchanged.
		if (requestCode == 60604) {
			if (resultCode == Activity.RESULT_OK) {
				if (data != null) {
					Uri uri = data.getData ();
					if (uri != null) {
						
						String mimeType = requireContext ().getContentResolver ().getType (uri);
						// An unknown or missing MIME type gives no extension, and "txt" is used
						// instead; "application/pdf" maps to "pdf", so the copy gets the suffix
						// ".pdf" and the field shows "PDF".
						String extension = MimeTypeMap.getSingleton ().getExtensionFromMimeType (mimeType);
						if (TextUtils.isEmpty (extension)) {
							extension = "txt";
						}
						
						File file = MediaFiles.copyUriToFile (requireContext (), uri, "." + extension);
						// The new file is obtained before the old one is deleted, so if
						// copyUriToFile throws, the earlier selection stays in place.
						if (viewModel.verificationFile != null) {
							viewModel.verificationFile.delete ();
						}
						viewModel.verificationFile = file;
						((TextInputLayout) getView ().findViewById (R.id.file)).getEditText ().setText (getString (R.string.verification_file_selected, extension.toUpperCase (Locale.US)));
					}
				}
			}
		}
	}
	
	@Override
	public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated (view, savedInstanceState);
		view.findViewById (R.id.close).setOnClickListener (new VerificationCloseClickListener (this));
		((TextView) view.findViewById (R.id.title)).setText (R.string.verification_request);
		view.findViewById (R.id.button).setVisibility (View.GONE);
		
		
		TextInputLayout fileField = view.findViewById (R.id.file);
		// With no stored file, as on first display, the else branch shows the no-file text
		// instead.
		if (viewModel.verificationFile != null) {
			String path = viewModel.verificationFile.getAbsolutePath ();
			String extension;
			if (path == null) {
				extension = null;
			} else {
				// on Windows a ':' in the file name would address an alternate data stream
				if (File.separatorChar == '\\') {
					int lastUnixSeparator = path.lastIndexOf ('/');
					int lastWindowsSeparator = path.lastIndexOf ('\\');
					// The name starts after whichever separator, '/' or '\\', comes last; for
					// "C:\\dir/a.pdf" that is index 7, so the drive colon before it is not
					// checked.
					int nameStart = lastUnixSeparator == -1
							? (lastWindowsSeparator == -1 ? 0 : lastWindowsSeparator + 1)
							: (lastWindowsSeparator != -1 ? Math.max (lastUnixSeparator, lastWindowsSeparator) : lastUnixSeparator) + 1;
					if (path.indexOf (':', nameStart) != -1) {
						throw new IllegalArgumentException ("NTFS ADS separator (':') in file name is forbidden.");
					}
				}
				// A dot before the last separator belongs to a directory, not the file name, so it
				// yields an empty extension: "/cache/a.b/file" gives "", while "/cache/doc.pdf"
				// gives "pdf".
				int extensionIndex = path.lastIndexOf ('.');
				if (Math.max (path.lastIndexOf ('/'), path.lastIndexOf ('\\')) > extensionIndex) {
					extensionIndex = -1;
				}
				extension = extensionIndex == -1 ? "" : path.substring (extensionIndex + 1);
			}
			fileField.getEditText ().setText (getString (R.string.verification_file_selected, extension.toUpperCase (Locale.US)));
		} else {
			fileField.getEditText ().setText (R.string.verification_file_none);
		}
		view.findViewById (R.id.pickFile).setOnClickListener (new FilePickerClickListener (this));
		
		SwitchMaterial consent = view.findViewById (R.id.consent);
		consent.setChecked (viewModel.consentGiven);
		consent.setOnCheckedChangeListener (new VerificationCheckedListener (this));
		
		view.findViewById (R.id.upload).setOnClickListener (new VerificationUploadClickListener (this));
	}
	
	@Override
	public void onCreate (@Nullable Bundle savedInstanceState) {
		super.onCreate (savedInstanceState);
		// Scoped to this fragment, so the same instance with its file and consent comes back after
		// a configuration change; it is created here because onViewCreated runs later and reads
		// it.
		viewModel = new ViewModelProvider (this).get (RequestVerificationViewModel.class);
	}
	
	
}
