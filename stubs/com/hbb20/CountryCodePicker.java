// Stand-in for the CountryCodePicker widget (not served): shows the country calling code it is set to.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class CountryCodePicker extends TextView {

    /** OnCountryChangeListener: the stand-in offers no other country to change to. */
    public interface h_2 {
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryForPhoneCode(int code) {
        setText("+" + code);
    }

    public void setOnCountryChangeListener(h_2 listener) {
    }

    public void setEditText_registeredCarrierNumber(EditText editText) {
    }
}
