/*
 * Each ClipFragment creates this child from the clip JSON in its "clip" argument. onCreate decodes
 * the clip and gets the activity-scoped view model, and onViewCreated binds the views and routes
 * taps through MainActivity. Description links, mentions and hashtags come back through the three
 * LinkListener methods. Saving flips clip.saved locally before the request is queued, so the
 * button shows the new state at once.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.client.core.util.RegexPatterns;

/**
 * The details of a clip under its video: who made it, its description (its links, mentions and hashtags
 * open as in comments), its song, the save and gift buttons and, when the clip has one, its call-to-action link.
 */
public class ClipDetailFragment extends Fragment implements RegexPatterns.LinkListener {

    public Clip clip;
    public MainActivity.MainViewModel mainViewModel;
    public TextView saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gson builds a new Clip, so changes made here, such as saved, do not reach the parent
        // fragment's clip object.
        clip = new Gson().fromJson(requireArguments().getString("clip"), Clip.class);
        // The view model is scoped to the activity, so its login state is the one the activity and
        // its other fragments see.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clip_detail, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.clip_user)).setText(clip.user == null ? "" : "@" + clip.user.username);
        view.findViewById(R.id.clip_user).setOnClickListener(v -> ((MainActivity) requireActivity()).openProfile(clip.user.id));
        RegexPatterns.linkify(view.findViewById(R.id.clip_description), clip.description, this);
        TextView song = view.findViewById(R.id.clip_song);
        song.setVisibility(clip.song == null ? View.GONE : View.VISIBLE);
        // getString formats clip_song with the song title; the text is null when there is no song,
        // and the view is hidden in that case anyway.
        song.setText(clip.song == null ? null : getString(R.string.clip_song, clip.song.title));
        song.setOnClickListener(v -> openSong());
        TextView cta = view.findViewById(R.id.clip_cta);
        // TextUtils.isEmpty treats null and "" alike, so the call-to-action shows only when
        // ctaLink has text; its label comes from ctaLabel.
        cta.setVisibility(TextUtils.isEmpty(clip.ctaLink) ? View.GONE : View.VISIBLE);
        cta.setText(clip.ctaLabel);
        cta.setOnClickListener(new ClipCtaClickListener(this));
        saveButton = view.findViewById(R.id.clip_save);
        // The selected state mirrors clip.saved, and toggleSave updates both together.
        saveButton.setSelected(clip.saved);
        saveButton.setOnClickListener(v -> toggleSave());
        view.findViewById(R.id.clip_gift).setOnClickListener(new ClipGiftClickListener(this));
    }

    /** Opens the grid of the clips made to the clip's song, with the song above them. */
    public void openSong() {
        Bundle params = new Bundle();
        params.putInt("song", clip.song.id);
        ((MainActivity) requireActivity()).openClips(clip.song.title, params);
    }

    @Override
    public void onLinkClick(String link) {
        ((MainActivity) requireActivity()).openLink(link, null, false);
    }

    @Override
    public void onMentionClick(String mention) {
        ((MainActivity) requireActivity()).openProfile(mention.substring(1));
    }

    @Override
    public void onHashtagClick(String hashtag) {
        Bundle params = new Bundle();
        // The title keeps the '#', but the list holds the tag without it; for example, #dance
        // opens a list titled #dance with hashtags [dance].
        params.putStringArrayList("hashtags", new ArrayList<>(List.of(hashtag.substring(1))));
        ((MainActivity) requireActivity()).openClips(hashtag, params);
    }

    /** Saves or unsaves the clip; a guest is asked to log in. */
    public void toggleSave() {
        if (!mainViewModel.isLoggedIn()) {
            ((MainActivity) requireActivity()).showLoginRequired();
            return;
        }
        // The flag flips before any request is sent, and the new value picks the call: true saves,
        // false unsaves.
        clip.saved = !clip.saved;
        ApiService service = MainApplication.providerRegistry.get(ApiService.class);
        if (clip.saved) {
            service.saveClip(clip.id).enqueue(new SilentBodyCallback(this));
        } else {
            service.unsaveClip(clip.id).enqueue(new SilentBodyCallbackAlt(this));
        }
        saveButton.setSelected(clip.saved);
    }
}
