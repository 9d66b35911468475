/*
 * Retrofit callback that settles a gift redemption for GiftsFragment. Both outcomes first call a()
 * on progressDialog. A 2xx response then takes the same path as a pull-to-refresh. A non-2xx
 * response shows a short toast, but only while the fragment is still attached.
 */
package app.ui.listeners2;

import android.widget.Toast;

import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Gift;
import com.drararia.drararia.data.models.Wrappers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The server's answer to a redemption: the gifts left are loaded again; a refusal is told.
 */
public final class GiftRedeemCallback implements Callback<Wrappers.Paginated<Gift>> {

    public final GiftsFragment fragment;
    public final j.z.a.e progressDialog;

    public GiftRedeemCallback(GiftsFragment fragment, j.z.a.e progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<Wrappers.Paginated<Gift>> call, Response<Wrappers.Paginated<Gift>> response) {
        // Runs before any check, so it happens even when the fragment is already detached.
        progressDialog.a();
        if (response.isSuccessful()) {
            // onRefresh invalidates the current gift source; if no source has been set yet,
            // nothing reloads.
            new GiftsRefreshListener(fragment).onRefresh();
        } else if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), R.string.toast_redeem_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Paginated<Gift>> call, Throwable t) {
        // A transport failure shows no toast; only a() runs.
        progressDialog.a();
    }
}
