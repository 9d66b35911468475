// Adapter: the minified name of Glide's entry point (d = with(Activity), e = with(Context),
// f = with(FragmentActivity)).
package j.j.a;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class b {
    public static RequestManager d(Activity activity) {
        return Glide.with(activity);
    }

    public static RequestManager e(Context context) {
        return Glide.with(context);
    }

    public static RequestManager f(FragmentActivity activity) {
        return Glide.with(activity);
    }
}
