// Stand-in for the Facebook SDK's event logger: logs nothing.
package com.facebook.appevents;

import android.os.Bundle;

public class InternalAppEventsLogger {
    public final Impl a = new Impl();

    public static class Impl {
        /** logEventImplicitly(name, valueToSum, parameters) */
        public void f(String eventName, Double valueToSum, Bundle parameters) {
        }
    }
}
