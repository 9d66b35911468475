// Adapter: the minified name of androidx ActionOnlyNavDirections (final there, so written out here).
package h.x;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public class a implements NavDirections {
    public final int actionId;

    public a(int actionId) {
        this.actionId = actionId;
    }

    @Override
    public int getActionId() {
        return actionId;
    }

    @Override
    public Bundle getArguments() {
        return new Bundle();
    }
}
