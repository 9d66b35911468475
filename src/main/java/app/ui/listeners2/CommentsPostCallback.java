package app.ui.listeners2;

import androidx.paging.DataSource;

import com.drararia.drararia.fragments.CommentsFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This class allows dismissing progress dialog and refreshing showed comments list.
 */
public class CommentsPostCallback implements Callback<ResponseBody> {

    /**
     * Fragment where comments are showing.
     */
    public final CommentsFragment fragment;

    /**
     * The progress dialog to dismiss on finish.
     */
    public final j.z.a.e progressDialog;

    /**
     * Default constructor.
     */
    public CommentsPostCallback(CommentsFragment fragment, j.z.a.e progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // A null response counts as code -1, so only an exact 200 reloads the list; other 2xx
        // codes do not.
        int code = (response != null) ? response.code() : -1;

        // Invalidate comments list if comment add succeeds
        if (code == 200) {
            // Invalidating the current source makes paging load again and show the new comment;
            // with no source yet there is nothing to reload.
            DataSource src = fragment.viewModel.dataSourceFactory.source.getValue();

            if (src != null) {
                src.invalidate();
            }
        }

        // Dismiss progress dialog
        progressDialog.a();
    }

    /**
     * The same progress-dialog call as in onResponse runs here, so the dialog ends on failure as
     * well.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable error) {
        progressDialog.a();
    }
}
