package app.ui.listeners2;

import okhttp3.ResponseBody;

/**
 * Callback whose outcome is ignored. Failures are dropped without notice.
 */
public class SilentBodyCallback implements u.f_2<ResponseBody> {

    public SilentBodyCallback(ClipDetailFragment fragment) {
    }

    @Override
    public void b(u.d<ResponseBody> call, u.a0<ResponseBody> response) {
        if (response != null) {
            response.a();
        }
    }

    @Override
    public void a(u.d<ResponseBody> call, Throwable t) {
    }
}
