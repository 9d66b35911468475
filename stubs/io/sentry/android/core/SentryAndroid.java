// Stand-in for Sentry: SentryAndroid.init (keeps the options; reports nothing).
package io.sentry.android.core;

import android.content.Context;

import io.sentry.Sentry;

/**
 * Only keeps the configured options, whereas Sentry's init also starts error reporting.
 */
public final class SentryAndroid {
    public static SentryAndroidOptions options;

    public static void init(Context context, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions newOptions = new SentryAndroidOptions();
        configuration.configure(newOptions);
        options = newOptions;
    }
}
