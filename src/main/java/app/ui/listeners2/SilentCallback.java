package app.ui.listeners2;

import okhttp3.ResponseBody;

/**
 * Ignores failures; on success, a() is called only when the response is non-null.
 */
public class SilentCallback implements u.f_2<ResponseBody> {
    public SilentCallback(ClipFragment clipFragment) {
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
