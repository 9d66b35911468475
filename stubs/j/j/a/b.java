// Adapter: the minified name of Glide's entry point (d = with(Activity)).
package j.j.a;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class b {
    public static RequestManager d(Activity activity) {
        return Glide.with(activity);
    }
}
