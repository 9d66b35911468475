// Minified name of retrofit2.Callback as the app implements it: b = onResponse, a = onFailure.
package u;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface f_2<T> extends Callback<T> {

    void b(d<T> call, a0<T> response);

    void a(d<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        b(new d<>(call), new a0<>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        a(new d<>(call), t);
    }
}
