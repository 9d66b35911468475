/*
 * Loads the first page of sticker sections into a view model and shows them as tabs, each paging
 * to a fragment for one section. The view model starts the request in its constructor and reports
 * through two LiveData values: the section list and the load state. onCreate gets that view model,
 * then attaches StickerTabsObserver to the sections and StickerLoadingObserver to the load state.
 * The pager adapter reads the section list back from the view model, so it works only once that
 * list holds a value.
 */
package com.drararia.drararia.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.api.ApiService;
import app.common.LoadState;
import app.ui.listeners.CloseActivityClickListener;
import app.ui.listeners.StickerLoadingObserver;
import app.ui.listeners.StickerTabsObserver;
import app.ui.listeners2.StickerPickerFragment;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.StickerSection;
import com.drararia.drararia.data.models.Wrappers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks a sticker: a tab for each sticker section, each with its stickers. A tapped sticker goes
 * back to the caller (RESULT_OK with "sticker").
 */
public class StickerPickerActivity extends AppCompatActivity {

    /**
     * Set in onCreate before any observer is attached; the inner pager adapter reads it through
     * the enclosing activity.
     */
    public StickerPickerViewModel viewModel;

    /** The sections, from the server's first page of them. */
    public static class StickerPickerViewModel extends ViewModel {
        public final MutableLiveData<List<StickerSection>> sections = new MutableLiveData<>();
        /**
         * Starts as LOADING so the loading view can show before any answer; each answer or failure
         * then posts LOADED or ERROR once.
         */
        public final MutableLiveData<LoadState> loadState = new MutableLiveData<>(LoadState.LOADING);

        public StickerPickerViewModel() {
            // Started in the constructor, so it runs once per view model; ViewModelProvider keeps
            // that instance when the activity is recreated, so a rotation does not fetch again.
            MainApplication.providerRegistry.get(ApiService.class).getStickerSections(null, 1)
                    .enqueue(new Callback<Wrappers.Paginated<StickerSection>>() {
                        @Override
                        public void onResponse(Call<Wrappers.Paginated<StickerSection>> call, Response<Wrappers.Paginated<StickerSection>> response) {
                            if (response.isSuccessful()) {
                                // Only a successful body is stored; after an error status the list
                                // keeps its earlier value, which is null on the first load.
                                sections.postValue(response.body().data);
                            }
                            // A reply with an error status counts as ERROR just as a network
                            // failure does.
                            loadState.postValue(response.isSuccessful() ? LoadState.LOADED : LoadState.ERROR);
                        }

                        @Override
                        public void onFailure(Call<Wrappers.Paginated<StickerSection>> call, Throwable t) {
                            // postValue may be called from any thread, and observers receive the
                            // value on the main thread.
                            loadState.postValue(LoadState.ERROR);
                        }
                    });
        }
    }

    /** A page of stickers for each section. */
    public class StickerPagerAdapter extends FragmentStateAdapter {

        /**
         * Fragments created here follow the lifecycle of the given activity.
         */
        public StickerPagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            Bundle arguments = new Bundle();
            // The page index is the index in the section list: with sections of ids 4 and 9,
            // position 1 gives the fragment "section" = 9.
            arguments.putInt("section", viewModel.sections.getValue().get(position).id);
            Fragment fragment = new StickerPickerFragment();
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getItemCount() {
            // getValue() is null until the first successful load, so this throws if the adapter is
            // used before sections arrive.
            return viewModel.sections.getValue().size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_picker);
        // ViewModelProvider returns the existing view model after recreation instead of making a
        // new one.
        viewModel = new ViewModelProvider(this).get(StickerPickerViewModel.class);
        findViewById(R.id.close).setOnClickListener(new CloseActivityClickListener(this));
        viewModel.sections.observe(this, new StickerTabsObserver(this));
        viewModel.loadState.observe(this, new StickerLoadingObserver(this, findViewById(R.id.sections_empty),
                findViewById(R.id.sections_loading)));
    }
}
