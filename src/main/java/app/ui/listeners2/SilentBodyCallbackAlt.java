package app.ui.listeners2;

import okhttp3.ResponseBody;

/**
 * Callback whose outcome is ignored. Failures are dropped without notice.
 */
public class SilentBodyCallbackAlt implements u.f_2<ResponseBody> {

    public SilentBodyCallbackAlt(ClipDetailFragment fragment) {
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
