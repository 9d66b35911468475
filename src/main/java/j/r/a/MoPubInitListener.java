package j.r.a;

import com.mopub.common.SdkInitializationListener;

/**
 * MoPub start-up listener: the ads are requested by the screens, so nothing waits for it.
 */
public final class MoPubInitListener implements SdkInitializationListener {
    public static final MoPubInitListener INSTANCE = new MoPubInitListener();

    @Override
    public void onInitializationFinished() {
    }
}
