// Stand-in for Google Mobile Ads: the task that hands the status to a listener.
package j.u.b.d.h.a;

public final class hn2 implements Runnable {
    private final fn2 mobileAds;
    private final j.u.b.d.a.y.c listener;

    public hn2(fn2 mobileAds, j.u.b.d.a.y.c listener) {
        this.mobileAds = mobileAds;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(mobileAds.h);
    }
}
