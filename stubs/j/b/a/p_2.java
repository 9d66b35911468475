// Stand-in for the AdColony SDK: the task that starts the SDK's work after configuring (nothing to start here).
package j.b.a;

import android.content.Context;

public class p_2 implements Runnable {
    public p_2(Context context) {
    }

    @Override
    public void run() {
    }
}
