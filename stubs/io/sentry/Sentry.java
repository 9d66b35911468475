// Stand-in for Sentry: Sentry.OptionsConfiguration.
package io.sentry;

public final class Sentry {
    public interface OptionsConfiguration<T> {
        void configure(T options);
    }
}
