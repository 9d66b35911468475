/*
 * Shows a camera code scanner whose results go to a QrResultHandler bound to this fragment.
 * onViewCreated builds the scanner over the layout's scan view and installs the handler. onResume
 * calls startScanner only when camera permission is held; otherwise it asks with request code
 * 60611, and EasyPermissions calls startScanner once that request is granted. onPause calls b() on
 * the scanner each time the fragment pauses.
 */
package com.drararia.drararia.fragments;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.budiyev.android.codescanner.CodeScannerView;
import com.drararia.drararia.R;

import j.i.a.a.b;
import j.i.a.a.f_2;
import app.ui.listeners2.QrResultHandler;
import app.ui.listeners2.BackClickListener;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ScanQrFragment extends Fragment {
	
	public b scanner;
	public final Handler handler = new Handler (Looper.getMainLooper ());
	
	
	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate (R.layout.fragment_scan_qr, container, false);
		return view;
	}
	
	@Override
	public void onViewCreated (@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated (view, savedInstanceState);
		view.findViewById (R.id.close).setOnClickListener (new BackClickListener (this));
		((TextView) view.findViewById (R.id.title)).setText (R.string.scan_qr);
		view.findViewById (R.id.button).setVisibility (View.GONE);
		
		CodeScannerView scannerView = view.findViewById (R.id.scan_view);
		scanner = new b (requireActivity (), scannerView);
		QrResultHandler resultHandler = new QrResultHandler (this);
		// the callback is also handed to the decoder if the scanner is already running
		synchronized (scanner.a_4) {
			scanner.p = resultHandler;
			if (scanner.s) {
				f_2 decoder = scanner.q;
				if (decoder != null) {
					decoder.b.f = resultHandler;
				}
			}
		}
	}
	
	/**
	 * This code must equal the one passed to requestPermissions in onResume, or EasyPermissions
	 * will not rerun this method after the camera permission is granted.
	 */
	@AfterPermissionGranted (60611)
	private void startScanner () {
		scanner.h ();
	}
	
	@Override
	public void onResume () {
		super.onResume ();
		String[] perms = new String []{ Manifest.permission.CAMERA };
		if (EasyPermissions.hasPermissions (requireContext (), perms)) {
			startScanner ();
		} else {
			EasyPermissions.requestPermissions (this, getString (R.string.permission_rationale_camera), 60611, perms);
		}
	}
	
	@Override
	public void onPause () {
		super.onPause ();
		scanner.b ();
	}
	
	@Override
	public void onRequestPermissionsResult (int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult (requestCode, permissions, grantResults);
		// Forwarding here lets EasyPermissions match the result to the method annotated with the
		// same request code.
		EasyPermissions.onRequestPermissionsResult (requestCode, permissions, grantResults, this);
	}
	
	
}
