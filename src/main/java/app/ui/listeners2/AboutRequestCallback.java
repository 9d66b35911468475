/*
 * Retrofit callback for an account deletion request made from the about screen. Both outcomes
 * first call a() on the progress object passed in, then show a toast through the fragment's
 * context. Only a successful response shows the account-deleted message and logs out through the
 * hosting MainActivity.
 */
package app.ui.listeners2;

import android.widget.Toast;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.fragments.AboutChildFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.drararia.drararia.R;

public class AboutRequestCallback implements Callback<ResponseBody> {
    public final AboutChildFragment aboutFragment;
    /**
     * The same object the caller passed in; this callback calls its a() on the failure path and on
     * every response path.
     */
    public final j.z.a.e progress;

    public AboutRequestCallback(AboutChildFragment aboutFragment, j.z.a.e progress) {
        this.aboutFragment = aboutFragment;
        this.progress = progress;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        progress.a();
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the network reply arrives.
        Toast.makeText(aboutFragment.requireContext(), R.string.error_generic, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        progress.a();
        // A null response and an unsuccessful response both show the same message. Only the
        // other case logs out.
        if (response == null || !response.isSuccessful()) {
            Toast.makeText(aboutFragment.requireContext(), R.string.error_server, Toast.LENGTH_SHORT).show();
        } else {
            // The cast that follows requires the fragment's host to be a MainActivity, or it
            // throws ClassCastException before logout runs.
            Toast.makeText(aboutFragment.requireContext(), R.string.message_account_deleted, Toast.LENGTH_LONG).show();
            ((MainActivity) aboutFragment.requireActivity()).logout();
        }
    }
}
