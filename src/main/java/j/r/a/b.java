package j.r.a;

import com.mopub.common.SdkInitializationListener;

/**
 * MoPub start-up listener: the ads are requested by the screens, so nothing waits for it.
 */
public final class b implements SdkInitializationListener {
    public static final b a = new b();

    @Override
    public void onInitializationFinished() {
    }
}
