package com.drararia.drararia.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Wrappers;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding4.widget.RxTextView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ApiService;
import app.events.RefreshEvent;
import app.ui.listeners.TextEmptyVisibilityObserver;
import app.ui.listeners2.ClipDescriptionWatcher;
import app.ui.listeners2.ClipPrivacyListener2;
import app.ui.listeners2.EditClipCheckedListener;
import app.ui.listeners2.EditClipCloseClickListener;
import app.ui.listeners2.EditClipEmptyTextConsumer;
import app.ui.listeners2.EditClipFormObserver;
import app.ui.listeners2.EditClipPrivateListener;
import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Edits the details of one of my clips (the "clip" argument, its id) in the upload form; saving
 * sends them to the server, reloads the lists and goes back.
 */
public class EditClipFragment extends Fragment {

    public EditClipViewModel model;
    public final List<Disposable> subscriptions = new ArrayList<>();

    /** The clip as the server sent it, and the form's values. */
    public static class EditClipViewModel extends ViewModel {
        public final MutableLiveData<Clip> clip = new MutableLiveData<>();
        public String description;
        public String language;
        public boolean _private;
        public boolean comments;
        public boolean duet;
        public final h.r.t_2<String> ctaLabel = new h.r.t_2<>();
        public String ctaLink;
        public String location;
        public Double latitude;
        public Double longitude;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new ViewModelProvider(this).get(EditClipViewModel.class);
        if (model.clip.getValue() == null) {
            MainApplication.providerRegistry.get(ApiService.class).getClip(requireArguments().getInt("clip")).enqueue(new Callback<Wrappers.Single<Clip>>() {
                @Override
                public void onResponse(Call<Wrappers.Single<Clip>> call, Response<Wrappers.Single<Clip>> response) {
                    if (response.isSuccessful()) {
                        model.clip.setValue(response.body().data);
                    }
                }

                @Override
                public void onFailure(Call<Wrappers.Single<Clip>> call, Throwable t) {
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_upload, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageButton close = view.findViewById(R.id.base_top_start_button);
        close.setImageResource(R.drawable.ic_close);
        close.setOnClickListener(new EditClipCloseClickListener(this));
        ((TextView) view.findViewById(R.id.base_top_title_text_view)).setText(R.string.edit_clip);
        ImageButton save = view.findViewById(R.id.base_top_end_button);
        save.setImageResource(R.drawable.ic_check);
        save.setOnClickListener(v -> save());
        view.findViewById(R.id.upload_preview_image_view).setVisibility(View.GONE);
        view.findViewById(R.id.upload_links_business_only_text_view).setVisibility(View.GONE);

        TextInputLayout location = view.findViewById(R.id.upload_location_text_view);
        location.setVisibility(getResources().getBoolean(R.bool.languages_mobility) ? View.VISIBLE : View.GONE);
        subscriptions.add(RxTextView.afterTextChangeEvents(location.getEditText()).skipInitialValue().subscribe(new EditClipEmptyTextConsumer(this)));
        TextInputLayout description = view.findViewById(R.id.upload_description_text_view);
        subscriptions.add(RxTextView.afterTextChangeEvents(description.getEditText()).skipInitialValue().subscribe(new ClipDescriptionWatcher(this)));
        List<String> languages = Arrays.asList(getResources().getStringArray(R.array.languages_paths));
        Spinner language = spinner(view, R.id.upload_language_spinner, R.array.languages_values, position -> model.language = languages.get(position));

        SwitchMaterial privacy = view.findViewById(R.id.upload_private_switch);
        privacy.setOnCheckedChangeListener(new EditClipPrivateListener(this));
        SwitchMaterial comments = view.findViewById(R.id.upload_comments_switch);
        comments.setOnCheckedChangeListener(new EditClipCheckedListener(this));
        SwitchMaterial duet = view.findViewById(R.id.upload_duet_switch);
        duet.setOnCheckedChangeListener(new ClipPrivacyListener2(this));
        duet.setVisibility(getResources().getBoolean(R.bool.player_enable_duet) ? View.VISIBLE : View.GONE);

        List<String> ctas = Arrays.asList(getResources().getStringArray(R.array.actions_keys));
        Spinner cta = spinner(view, R.id.upload_action_spinner, R.array.actions_values, position -> model.ctaLabel.j(ctas.get(position)));
        TextInputLayout ctaLink = view.findViewById(R.id.upload_link_text_view);
        subscriptions.add(RxTextView.afterTextChangeEvents(ctaLink.getEditText()).skipInitialValue()
                .subscribe(event -> model.ctaLink = event.getEditable() != null ? event.getEditable().toString() : null));
        model.ctaLabel.f(getViewLifecycleOwner(), new TextEmptyVisibilityObserver(ctaLink));
        model.clip.observe(getViewLifecycleOwner(), new EditClipFormObserver(this, location, description, language, languages,
                privacy, comments, duet, cta, ctas, ctaLink));
    }

    /** A spinner of the array's entries that hands each chosen position on. */
    private Spinner spinner(View view, int id, int entries, java.util.function.IntConsumer selected) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(requireContext(), entries, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = view.findViewById(id);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View item, int position, long rowId) {
                selected.accept(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinner;
    }

    /** Sends the form to the server while a spinner shows; once saved, the lists reload and the screen closes. */
    public void save() {
        j.z.a.e progress = new j.z.a.e(requireContext()).e(j.z.a.e.b.SPIN_INDETERMINATE).d(getString(R.string.dialog_sending)).c(false).f();
        MainApplication.providerRegistry.get(ApiService.class).updateClip(requireArguments().getInt("clip"), model.description, model.language,
                model._private ? 1 : 0, model.comments ? 1 : 0, model.duet ? 1 : 0, model.ctaLabel.d(), model.ctaLink,
                model.location, model.latitude, model.longitude).enqueue(new Callback<Wrappers.Single<Clip>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Clip>> call, Response<Wrappers.Single<Clip>> response) {
                progress.a();
                if (response.isSuccessful()) {
                    EventBus.getDefault().post(new RefreshEvent());
                    if (isAdded()) {
                        ((MainActivity) requireActivity()).goBack();
                    }
                } else if (isAdded()) {
                    Toast.makeText(requireContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Clip>> call, Throwable t) {
                progress.a();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        for (Disposable subscription : subscriptions) {
            subscription.dispose();
        }
        subscriptions.clear();
    }
}
