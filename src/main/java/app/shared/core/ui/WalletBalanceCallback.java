/*
 * Takes the balance request's result and calls a() on the held j.z.a.e on both the success and the
 * failure path. It writes the formatted balance into wallet_balance only when the response
 * succeeded and the fragment still has a view.
 */
package app.shared.core.ui;

import android.widget.TextView;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Balance;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.WalletFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the balance the server sends, then closes the progress dialog.
 */
public final class WalletBalanceCallback implements Callback<Wrappers.Single<Balance>> {

    public final WalletFragment fragment;
    public final j.z.a.e progressDialog;

    public WalletBalanceCallback(WalletFragment fragment, j.z.a.e progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Balance>> call, Response<Wrappers.Single<Balance>> response) {
        // a() runs before any check, so it happens even for an error response or a destroyed view.
        progressDialog.a();
        // getView is null once the fragment's view is destroyed, so a late response changes
        // nothing on screen.
        if (response.isSuccessful() && fragment.getView() != null) {
            TextView balance = fragment.getView().findViewById(R.id.wallet_balance);
            // The balance value fills the placeholder of the wallet_balance format string.
            balance.setText(fragment.getString(R.string.wallet_balance, response.body().data.balance));
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Balance>> call, Throwable t) {
        // On a network failure only a() runs, and the balance already shown stays.
        progressDialog.a();
    }
}
