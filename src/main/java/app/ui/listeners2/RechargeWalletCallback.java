/*
 * Retrofit callback for a credit recharge started from WalletFragment. Every outcome first calls
 * a() on progressDialog. Then, only while the fragment is attached, a 2xx response opens the
 * returned URL through MainActivity.openWebPage with the add_credits title and the flag true. Any
 * other status shows a short toast.
 */
package app.ui.listeners2;

import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Redirect;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.WalletFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Opens the web checkout the server returns for a credit pack in the app's web screen.
 */
public final class RechargeWalletCallback implements Callback<Wrappers.Single<Redirect>> {

    public final WalletFragment fragment;
    public final j.z.a.e progressDialog;

    public RechargeWalletCallback(WalletFragment fragment, j.z.a.e progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Redirect>> call, Response<Wrappers.Single<Redirect>> response) {
        progressDialog.a();
        // Returning early keeps requireActivity and requireContext from throwing after the
        // fragment is detached.
        if (!fragment.isAdded()) {
            return;
        }
        if (response.isSuccessful()) {
            ((MainActivity) fragment.requireActivity()).openWebPage(response.body().data.url, fragment.getString(R.string.add_credits), true);
        } else {
            Toast.makeText(fragment.requireContext(), R.string.toast_purchase_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Redirect>> call, Throwable t) {
        // A transport failure shows no toast and opens nothing.
        progressDialog.a();
    }
}
