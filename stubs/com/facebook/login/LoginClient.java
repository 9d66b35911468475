// Stand-in for Facebook Login's LoginClient: the request handed to the login screen.
package com.facebook.login;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Set;

public class LoginClient {

    /** getLoginRequestCode() */
    public static int i() {
        return CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
    }

    public static class Request implements Parcelable {
        public final LoginBehavior a_4;
        public final Set<String> b;
        public final DefaultAudience c;
        public final String authType;
        public final String applicationId;
        public final String m;
        /** isRerequest */
        public boolean n;

        public Request(LoginBehavior loginBehavior, Set<String> permissions, DefaultAudience audience,
                       String authType, String applicationId, String authId) {
            this.a_4 = loginBehavior;
            this.b = permissions;
            this.c = audience;
            this.authType = authType;
            this.applicationId = applicationId;
            this.m = authId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes only these seven values, fewer than the SDK's Request writes, and with no CREATOR
         * this stub cannot be read back from a Parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(a_4.name());
            dest.writeStringList(new ArrayList<>(b));
            dest.writeString(c.name());
            dest.writeString(authType);
            dest.writeString(applicationId);
            dest.writeString(m);
            dest.writeInt(n ? 1 : 0);
        }
    }

    public static class Result {
        public enum Code {
            ERROR
        }
    }
}
