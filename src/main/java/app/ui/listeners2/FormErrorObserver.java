/*
 * Shows field errors on the profile form's seven input layouts from a map keyed by field name.
 * Each emission first clears every layout's error and then sets an error on each layout whose key
 * is present, so no message from an earlier emission stays behind. A null map only clears. Each
 * map value is cast to CharSequence, so a value of another type throws.
 */
package app.ui.listeners2;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Map;

public final class FormErrorObserver implements Observer {
    public final TextInputLayout locationLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout usernameLayout;
    public final TextInputLayout emailLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout bioLayout;
    public final TextInputLayout redemptionLayout;

    public FormErrorObserver(TextInputLayout locationLayout, TextInputLayout nameLayout, TextInputLayout usernameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout bioLayout, TextInputLayout redemptionLayout) {
        this.locationLayout = locationLayout;
        this.nameLayout = nameLayout;
        this.usernameLayout = usernameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.bioLayout = bioLayout;
        this.redemptionLayout = redemptionLayout;
    }

    @Override
    public final void onChanged(Object obj) {
        Map map = (Map) obj;
        // Clearing happens before the null check, so even a null map removes all old errors.
        this.locationLayout.setError(null);
        this.nameLayout.setError(null);
        this.usernameLayout.setError(null);
        this.emailLayout.setError(null);
        this.phoneLayout.setError(null);
        this.bioLayout.setError(null);
        this.redemptionLayout.setError(null);
        if (map != null) {
            if (map.containsKey("location")) {
                this.locationLayout.setError((CharSequence) map.get("location"));
            }
            if (map.containsKey("name")) {
                this.nameLayout.setError((CharSequence) map.get("name"));
            }
            if (map.containsKey("username")) {
                this.usernameLayout.setError((CharSequence) map.get("username"));
            }
            if (map.containsKey("email")) {
                this.emailLayout.setError((CharSequence) map.get("email"));
            }
            if (map.containsKey("phone")) {
                this.phoneLayout.setError((CharSequence) map.get("phone"));
            }
            if (map.containsKey("bio")) {
                this.bioLayout.setError((CharSequence) map.get("bio"));
            }
            // The redemption field shows the mode error first, else the address error
            String key = "redemption_mode";
            // Example: a map with both redemption_mode and redemption_address shows only the mode
            // message; a map with only redemption_address shows that message; with neither key
            // present the redemption field stays cleared.
            if (!map.containsKey("redemption_mode")) {
                key = "redemption_address";
                if (!map.containsKey("redemption_address")) {
                    // The early return skips nothing, because the redemption layout is the last
                    // field handled.
                    return;
                }
            }
            this.redemptionLayout.setError((CharSequence) map.get(key));
        }
    }
}
