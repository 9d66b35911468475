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

import app.api.ApiService;

/**
 * The details of a clip under its video: who made it, its description, the save and gift buttons and, when
 * the clip has one, its call-to-action link.
 */
public class ClipDetailFragment extends Fragment {

    public Clip clip;
    public MainActivity.MainViewModel mainViewModel;
    public TextView saveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        clip = new Gson().fromJson(requireArguments().getString("clip"), Clip.class);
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
        ((TextView) view.findViewById(R.id.clip_description)).setText(clip.description);
        TextView cta = view.findViewById(R.id.clip_cta);
        cta.setVisibility(TextUtils.isEmpty(clip.ctaLink) ? View.GONE : View.VISIBLE);
        cta.setText(clip.ctaLabel);
        cta.setOnClickListener(new ClipCtaClickListener(this));
        saveButton = view.findViewById(R.id.clip_save);
        saveButton.setSelected(clip.saved);
        saveButton.setOnClickListener(v -> toggleSave());
        view.findViewById(R.id.clip_gift).setOnClickListener(new ClipSheetClickListener(this));
    }

    /** Saves or unsaves the clip; a guest is asked to log in. */
    public void toggleSave() {
        if (!mainViewModel.isLoggedIn()) {
            ((MainActivity) requireActivity()).showLoginRequired();
            return;
        }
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
