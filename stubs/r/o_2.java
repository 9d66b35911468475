// Adapter: the minified name of EasyPermissions, with the short member names the app calls.
package r;

import android.content.Context;

import androidx.fragment.app.Fragment;

import pub.devrel.easypermissions.EasyPermissions;

public final class o_2 {

    /** hasPermissions(context, perms) */
    public static boolean h(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /** requestPermissions(host, rationale, requestCode, perms) */
    public static void m(Fragment host, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(host, rationale, requestCode, perms);
    }

    /** onRequestPermissionsResult(requestCode, permissions, grantResults, receivers) */
    public static void k(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receivers);
    }
}
