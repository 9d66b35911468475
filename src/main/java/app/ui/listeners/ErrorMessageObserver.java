/*
 * Mirrors a validation error map onto an input field, showing the entry stored under "message".
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
@AllArgsConstructor
public final class ErrorMessageObserver implements Observer<Map<String, String>> {

    TextInputLayout inputLayout;

    @Override
    public void onChanged(Map<String, String> errors) {

        // Clearing first means a null map, or one without "message", removes any error left from
        // the previous value.
        inputLayout.setError(null);
        if (errors != null && errors.containsKey("message")) {
            inputLayout.setError(errors.get("message"));
        }
    }
}
