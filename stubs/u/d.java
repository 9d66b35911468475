// Minified name of retrofit2.Call, as f_2 hands it to the app's callbacks.
package u;

import retrofit2.Call;

public final class d<T> {
    public final Call<T> call;

    public d(Call<T> call) {
        this.call = call;
    }
}
