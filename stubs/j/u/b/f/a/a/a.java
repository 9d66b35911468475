// Stand-in for Play Core's AppUpdateInfo (Play Core is not served): what the store reports about an update.
package j.u.b.f.a.a;

import android.content.Intent;

public class a {
    /** 1 = no update, 2 = update available, 3 = update in progress (the store's codes). */
    public final int availability;

    public a(int availability) {
        this.availability = availability;
    }

    /** updateAvailability() */
    public int o() {
        return availability;
    }

    /** The update flow's intent for these options (an update available or in progress), or null when there is none. */
    public Intent j(c options) {
        return availability != 1 ? new Intent("update").putExtra("type", options.type) : null;
    }
}
