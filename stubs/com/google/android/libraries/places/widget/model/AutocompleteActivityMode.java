// Stand-in for Google Places' AutocompleteActivityMode (not served).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { OVERLAY }
