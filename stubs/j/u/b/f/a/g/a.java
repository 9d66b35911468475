// Stand-in for Play Core's ReviewManager (Play Core is not served): hands out a review ticket at once.
package j.u.b.f.a.g;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.review.ReviewInfo;

import j.u.b.f.a.i.n_2;
import j.u.b.f.a.i.r_2;

public class a {
    public final Context context;
    /** Handler that the review dialog's result comes back on. */
    public final Handler b = new Handler(Looper.getMainLooper());

    public a(Context context) {
        this.context = context;
    }

    public r_2<ReviewInfo> requestReviewFlow() {
        n_2<ReviewInfo> source = new n_2<>();
        source.setResult(new ReviewInfo(null));
        return source.a;
    }
}
