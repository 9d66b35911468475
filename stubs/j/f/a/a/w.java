// Stand-in for Play Billing's consume time-out (minified j.f.a.a.w): tells the listener the request timed out.
package j.f.a.a;

import com.android.billingclient.api.ConsumeResponseListener;

public class w implements Runnable {
    private final ConsumeResponseListener listener;
    private final f_2 params;

    public w(ConsumeResponseListener listener, f_2 params) {
        this.listener = listener;
        this.params = params;
    }

    @Override
    public void run() {
        listener.onConsumeResponse(new e(-3, "Timeout communicating with service."), params.a);
    }
}
