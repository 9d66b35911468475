/*
 * Each page decodes its clip in onCreate. onViewCreated then wires the buttons, builds one looping
 * ExoPlayer and calls showClip. showClip loads the media, sets the like state and button
 * visibility, and replaces the detail child with one built from the current clip, so reloadClip
 * only swaps the clip and calls it again. The player plays only between onResume and onPause and
 * is released with the view. Download and duet each queue a WorkManager job built from the clip's
 * video and a new cache file, and observe it for the view's lifetime.
 */
package app.ui.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.DuetRecorderActivity;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Wrappers;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import java.io.File;

import app.api.ApiService;
import app.ui.listeners.OutputFileObserver;
import app.util.CountFormatter;
import app.utils.MediaFiles;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One page of the player: plays the "clip" argument (a clip as JSON) in a loop while the page is
 * in front, with its like, comments, share and download buttons and its details below.
 */
public class ClipFragment extends Fragment {

    public Clip clip;
    public SimpleExoPlayer player;
    public View errorView;
    public TextView likeButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The clip is parsed once per instance; reloadClip replaces it later with the server's
        // copy.
        clip = new Gson().fromJson(requireArguments().getString("clip"), Clip.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        errorView = view.findViewById(R.id.clip_error);
        likeButton = view.findViewById(R.id.clip_like);
        view.findViewById(R.id.clip_retry).setOnClickListener(new RefreshClickListener(this));
        likeButton.setOnClickListener(v -> toggleLike());
        view.findViewById(R.id.clip_comments).setOnClickListener(v -> ((MainActivity) requireActivity()).openComments(clip.id));
        view.findViewById(R.id.clip_share).setOnClickListener(new ClipShareClickListener(this));
        view.findViewById(R.id.clip_download).setOnClickListener(v -> download());
        view.findViewById(R.id.clip_duet).setOnClickListener(v -> duet());
        view.findViewById(R.id.clip_edit).setOnClickListener(new PostEventClickListener(this));
        view.findViewById(R.id.clip_delete).setOnClickListener(v -> confirmDelete());
        // The player is built with the view, not in onCreate, because onDestroyView releases it;
        // each new view gets its own player.
        player = new SimpleExoPlayer.Builder(requireContext()).build();
        // With a single media item, REPEAT_MODE_ALL loops the clip endlessly.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        player.addListener(new Player.Listener() {
            @Override
            public void onPlayerError(@NonNull ExoPlaybackException error) {
                // Any playback error shows the error view; the next showClip hides it again.
                errorView.setVisibility(View.VISIBLE);
            }
        });
        ((PlayerView) view.findViewById(R.id.clip_player)).setPlayer(player);
        showClip();
    }

    /** Shows the clip: its video, its like count and, in the child ClipDetailFragment, its details. */
    public void showClip() {
        errorView.setVisibility(View.GONE);
        // setMediaItem replaces whatever was loaded, so a repeated showClip plays the new video.
        // prepare starts loading, while playback waits for the playWhenReady flag set in onResume.
        player.setMediaItem(MediaItem.fromUri(Uri.parse(clip.video)));
        player.prepare();
        showLike();
        // The duet and comments buttons follow clip.duet and clip.comments. Edit and delete show
        // only when the author is the signed-in user (user.me); a clip with no user hides them.
        requireView().findViewById(R.id.clip_duet).setVisibility(clip.duet ? View.VISIBLE : View.GONE);
        requireView().findViewById(R.id.clip_comments).setVisibility(clip.comments ? View.VISIBLE : View.GONE);
        int mine = clip.user != null && clip.user.me ? View.VISIBLE : View.GONE;
        requireView().findViewById(R.id.clip_edit).setVisibility(mine);
        requireView().findViewById(R.id.clip_delete).setVisibility(mine);
        Bundle arguments = new Bundle();
        arguments.putString("clip", new Gson().toJson(clip));
        ClipDetailFragment details = new ClipDetailFragment();
        details.setArguments(arguments);
        // commitNow runs the replace at once, so the detail child already shows this clip when
        // showClip returns; replace drops the previous child.
        getChildFragmentManager().beginTransaction().replace(R.id.clip_detail, details).commitNow();
    }

    /** Asks whether to delete my clip (ConfirmDeleteDialogFragment). */
    public void confirmDelete() {
        Bundle arguments = new Bundle();
        arguments.putString("clip", new Gson().toJson(clip));
        ConfirmDeleteDialogFragment dialog = new ConfirmDeleteDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(getChildFragmentManager(), null);
    }

    /** Fetches the clip again and shows it. */
    public void reloadClip() {
        MainApplication.providerRegistry.get(ApiService.class).getClip(clip.id).enqueue(new Callback<Wrappers.Single<Clip>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Clip>> call, Response<Wrappers.Single<Clip>> response) {
                // getView is checked because the response can arrive after the view is gone, and
                // showClip needs the view and the player. A failed or unsuccessful call leaves the
                // old clip on screen.
                if (response.isSuccessful() && getView() != null) {
                    clip = response.body().data;
                    showClip();
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Clip>> call, Throwable t) {
            }
        });
    }

    /** Likes or unlikes the clip; a guest is asked to log in. */
    public void toggleLike() {
        MainActivity activity = (MainActivity) requireActivity();
        if (!activity.userSession.isLoggedIn()) {
            activity.showLoginRequired();
            return;
        }
        boolean liked = !clip.liked();
        // The new state goes into the static Clip.LIKED map, keyed by clip id, before the request
        // is sent. The request follows that state: liked sends likeClip, otherwise unlikeClip.
        Clip.LIKED.put(clip.id, liked);
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        (liked ? service.likeClip(clip.id) : service.unlikeClip(clip.id)).enqueue(new SilentCallback(this));
        showLike();
    }

    public void showLike() {
        likeButton.setSelected(clip.liked());
        // CountFormatter turns the like count into the button's text.
        likeButton.setText(CountFormatter.format(clip.likes()));
    }

    /** Saves the clip, watermarked, to the device's gallery; a spinner shows until it is done. */
    public void download() {
        j.z.a.e progress = new j.z.a.e(requireContext());
        progress.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progress.c(false);
        progress.f();
        File file = MediaFiles.createFile(requireContext().getCacheDir(), ".mp4");
        WorkRequest request = com.facebook.internal.f0.AppHelpers.watermarkWork(clip.video, file, false);
        WorkManager workManager = WorkManager.getInstance(requireContext());
        workManager.enqueue(request);
        // Both observers watch the same work id, one given the progress dialog and one given the
        // output file; both stop with the view's lifecycle.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(getViewLifecycleOwner(), new WorkInfoObserver(this, progress));
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(getViewLifecycleOwner(), new OutputFileObserver((MainActivity) requireActivity(), file));
    }

    /** Records a duet with the clip: downloads it, then opens the duet recorder on it; a guest is asked to log in. */
    public void duet() {
        MainActivity activity = (MainActivity) requireActivity();
        if (!activity.userSession.isLoggedIn()) {
            activity.showLoginRequired();
            return;
        }
        File file = MediaFiles.createFile(activity.getCacheDir(), ".mp4");
        WorkRequest request = com.facebook.internal.f0.AppHelpers.watermarkWork(clip.video, file, false);
        WorkManager workManager = WorkManager.getInstance(activity);
        workManager.enqueue(request);
        // Only SUCCEEDED opens the recorder; failed or cancelled work opens nothing.
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(getViewLifecycleOwner(), info -> {
            if (info.getState() == WorkInfo.State.SUCCEEDED) {
                // The output file is passed as a file Uri in the "video" extra.
                startActivity(new Intent(activity, DuetRecorderActivity.class).putExtra("video", Uri.fromFile(file)));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback follows the page's resumed state, so only the page in front plays.
        player.setPlayWhenReady(true);
    }

    @Override
    public void onPause() {
        player.setPlayWhenReady(false);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The player is released with the view because onViewCreated builds a new one when the
        // view is made again.
        player.release();
        super.onDestroyView();
    }
}
