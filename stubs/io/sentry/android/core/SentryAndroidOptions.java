// Stand-in for Sentry: SentryAndroidOptions.
package io.sentry.android.core;

public class SentryAndroidOptions {
    private String dsn;

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }
}
