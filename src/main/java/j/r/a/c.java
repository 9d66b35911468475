package j.r.a;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Crash reporting options: reports go to the given DSN.
 */
public final class c implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    private final String dsn;

    public c(String dsn) {
        this.dsn = dsn;
    }

    @Override
    public void configure(SentryAndroidOptions options) {
        options.setDsn(dsn);
    }
}
