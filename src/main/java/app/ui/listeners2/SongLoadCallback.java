/*
 * Handles the reply to a song request for the clip grid. A successful response posts the song's
 * data to selectedSong and then LOADED to loadState. An unsuccessful status or a network failure
 * posts ERROR. postValue lets this run off the main thread.
 */
package app.ui.listeners2;

import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.ClipGridFragment;

import app.common.LoadState;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SongLoadCallback implements Callback<Wrappers.Single<Song>> {

    public final ClipGridFragment fragment;

    public SongLoadCallback(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Single<Song>> call, Response<Wrappers.Single<Song>> response) {
        if (response != null) {
            response.code();
        }
        if (response != null && response.isSuccessful()) {
            // The song is posted before LOADED so its value is queued first.
            this.fragment.viewModel.selectedSong.postValue(response.body().data);
            this.fragment.viewModel.loadState.postValue(LoadState.LOADED);
        } else {
            this.fragment.viewModel.loadState.postValue(LoadState.ERROR);
        }
    }

    @Override
    public void onFailure(Call<Wrappers.Single<Song>> call, Throwable t) {
        this.fragment.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
