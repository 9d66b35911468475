// Stand-in for Play Billing's connection to the store service (minified j.f.a.a.o_2): once bound, the client is ready.
package j.f.a.a;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.billingclient.api.BillingClientStateListener;

public class o_2 implements ServiceConnection {
    private final b client;
    private final BillingClientStateListener listener;

    public o_2(b client, BillingClientStateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.a_4 = 2;
        listener.a(p_2.i);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.a_4 = 0;
    }
}
