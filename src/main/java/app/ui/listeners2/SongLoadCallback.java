package app.ui.listeners2;

import com.drararia.drararia.data.models.Song;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.ClipGridFragment;

import app.common.LoadState;

/**
 * Stores the loaded song and sets LOADED. An unsuccessful reply, a null reply or a network failure
 * sets ERROR.
 */
public class SongLoadCallback implements u.f_2<Wrappers.Single<Song>> {

    public final ClipGridFragment fragment;

    public SongLoadCallback(ClipGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(u.d<Wrappers.Single<Song>> call, u.a0<Wrappers.Single<Song>> response) {
        if (response != null) {
            response.a();
        }
        if (response != null && response.b()) {
            this.fragment.viewModel.selectedSong.postValue(response.b.data);
            this.fragment.viewModel.loadState.postValue(LoadState.LOADED);
        } else {
            this.fragment.viewModel.loadState.postValue(LoadState.ERROR);
        }
    }

    @Override
    public void a(u.d<Wrappers.Single<Song>> call, Throwable t) {
        this.fragment.viewModel.loadState.postValue(LoadState.ERROR);
    }
}
