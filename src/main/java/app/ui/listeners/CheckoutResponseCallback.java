/*
 * Handles the server's reply to a gift checkout on behalf of MainActivity. Both handlers call
 * progressDialog.a() first. Only a successful response empties the cart and shows the remaining
 * balance; every other outcome, including a network failure, shows the same refusal toast.
 */
package app.ui.listeners;

import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Balance;
import com.drararia.drararia.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to sending the cart's gifts: sent, with the credits left, and the cart
 * emptied; or refused, as when the balance does not cover them.
 */
public final class CheckoutResponseCallback implements Callback<Wrappers.Single<Balance>> {

    public final MainActivity activity;
    public final j.z.a.e progressDialog;

    public CheckoutResponseCallback(MainActivity activity, j.z.a.e progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Balance>> call, Response<Wrappers.Single<Balance>> response) {
        // Runs on every response, before the outcome is checked.
        progressDialog.a();
        if (response.isSuccessful()) {
            // The quantities are cleared before the change is announced, so the list redraws with
            // an empty cart.
            activity.cart.quantities.clear();
            activity.cart.notifyDataSetChanged();
            // The balance from the response body goes into the gift_sent string's format argument.
            Toast.makeText(activity, activity.getString(R.string.gift_sent, response.body().data.balance), Toast.LENGTH_SHORT).show();
        } else {
            // A non-2xx reply, for example when the balance does not cover the gifts, leaves the
            // cart untouched.
            Toast.makeText(activity, R.string.gift_refused, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Balance>> call, Throwable t) {
        progressDialog.a();
        // A network failure gives the user the same message as a refusal.
        Toast.makeText(activity, R.string.gift_refused, Toast.LENGTH_SHORT).show();
    }
}
