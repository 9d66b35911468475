// Minified name of retrofit2.Response, as f_2 hands it to the app's callbacks: b is the body, c the error body.
package u;

import okhttp3.ResponseBody;
import retrofit2.Response;

public final class a0<T> {
    public final Response<T> response;
    public final T b;
    public final ResponseBody c;

    public a0(Response<T> response) {
        this.response = response;
        this.b = response.body();
        this.c = response.errorBody();
    }

    /** code() */
    public int a() {
        return response.code();
    }

    /** isSuccessful() */
    public boolean b() {
        return response.isSuccessful();
    }
}
