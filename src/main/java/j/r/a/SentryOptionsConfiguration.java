package j.r.a;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Crash reporting options: reports go to the given DSN.
 */
public final class SentryOptionsConfiguration implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    private final String dsn;

    public SentryOptionsConfiguration(String dsn) {
        this.dsn = dsn;
    }

    @Override
    public void configure(SentryAndroidOptions options) {
        options.setDsn(dsn);
    }
}
