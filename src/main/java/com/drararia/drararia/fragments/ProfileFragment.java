/*
 * Shows a user profile, either the signed-in user's own (no positive "user" argument) or another
 * user's by id, and routes its taps to navigation, follow lists, blocking and chat. onCreate
 * resolves the id and fetches a fragment-scoped profile model plus the activity-scoped shared
 * model; onViewCreated wires click listeners and observes the model's load state and user;
 * onResume starts a profile request when needed and otherwise builds the tab pager once. The
 * loaded user held in the profile model gates the navigation actions and decides how many grid
 * pages the pager shows. Link, mention and hashtag taps from parsed text are forwarded to the host
 * MainActivity.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;


import app.FollowListDirections;
import app.ThreadDirections;
import app.api.ApiService;
import app.common.LoadState;
import app.client.core.util.RegexPatterns;
import app.ui.listeners2.BackClickListener;
import app.ui.listeners2.BlockClickListener;
import app.ui.listeners2.BlockUserClickListener;
import app.ui.listeners2.DialogCancelListener;
import app.ui.listeners2.FollowToggleClickListener;
import app.ui.listeners2.FollowersOpenClickListener;
import app.ui.listeners2.ProfileMenuClickListener;
import app.ui.listeners2.LoadStateObserver;
import app.ui.listeners2.OwnProfileTabFragment;
import app.ui.listeners2.ProfileChatClickListener;
import app.ui.listeners2.ProfileBinder;
import app.ui.listeners2.ProfileLoadCallback;
import app.ui.listeners2.ProfilePhotoClickListener;
import app.ui.listeners2.ProfileTabConfigurator;
import app.ui.listeners2.FollowingOpenClickListener;
import app.ui.listeners2.ProfileQrClickListener;
import com.google.android.material.tabs.TabLayoutMediator;
import j.z.a.e;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment
        implements RegexPatterns.LinkListener
{

    /**
     * Ids read from the arguments that are at or below this value are treated as absent, which
     * means the own profile is loaded.
     */
    public static final int NO_USER_ID = 0x00000000;

    public ProfileFragment.ProfileViewModel profileViewModel;
    public MainActivity.MainViewModel sharedViewModel;
    /**
     * Null means the own profile; otherwise the positive id of the user to load.
     */
    public Integer userId;

    /**
     * Obtained through ViewModelProvider(this), so it outlives view re-creation for this fragment;
     * loadState starts at IDLE and user holds no value until a profile request fills it.
     */
    public static class ProfileViewModel extends ViewModel
    {

        public final MutableLiveData<LoadState> loadState;
        public final MutableLiveData<User> user;

        public ProfileViewModel()
        {
            loadState = new MutableLiveData<>(LoadState.IDLE);
            user = new MutableLiveData<>();
        }
    }

    /**
     * The page count depends on the user's me flag: the own profile gets four pages, another
     * user's profile gets one.
     */
    public static class UserPagerAdapter extends FragmentStateAdapter
    {

        public final User user;

        public UserPagerAdapter(
                @NonNull User user,
                @NonNull Fragment fragment)
        {
            super(fragment);
            this.user = user;
        }

        @Override
        public Fragment createFragment(int position)
        {
            Fragment fragment;
            Bundle bundle = new Bundle();
            // Positions 1 and 2 pass liked or saved flags, position 3 uses its own fragment, and
            // position 0 passes either the user id or a mine flag. For another user with id 42,
            // getItemCount is 1 and page 0 gets params {user: 42}.
            switch (position)
            {
                case 1:
                    bundle.putBoolean("liked", true);
                    break;
                case 2:
                    bundle.putBoolean("saved", true);
                    break;
                case 3:
                    return new OwnProfileTabFragment();
                default:
                    if (!user.me)
                        bundle.putInt("user", user.id);
                    else
                        bundle.putBoolean("mine", true);
                    break;
            }
            fragment = new ClipGridFragment();
            Bundle arguments = new Bundle();
            arguments.putBundle("params", bundle);
            // Every grid page gets a null title and ads turned off, alongside the params bundle.
            arguments.putString("title", null);
            arguments.putBoolean("ads", false);
            fragment.setArguments(arguments);
            return fragment;
        }

        @Override
        public int getItemCount()
        {
            return user.me ? 4 : 1;
        }
    }

    public ProfileFragment()
    {
    }

    /**
     * Does nothing until a user has loaded; after that it navigates through the host
     * MainActivity's nav controller to the settings action.
     */
    public final void navigateToSettings()
    {
        final User user = profileViewModel.user.getValue();
        if (user == null)
        {
            return;
        }
        final MainActivity activity = (MainActivity) requireActivity();
        final ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_settings);
        activity.getNavController().navigate(action);
    }

    /**
     * The following flag selects which list opens; the loaded user's id is passed with a null
     * third argument. Does nothing before the user loads.
     */
    public final void openFollowList(boolean following)
    {
        final User user = profileViewModel.user.getValue();
        if (user == null)
        {
            return;
        }

        final MainActivity activity = (MainActivity) requireActivity();
        activity.getNavController().navigate(new FollowListDirections(user.id, following, null));
    }

    public final void openChatThread()
    {
        final User user = profileViewModel.user.getValue();
        if (user == null)
        {
            return;
        }

        // If the loaded user is marked blocked, a short toast is shown and no request is sent.
        if (user.blocked)
        {
            Toast.makeText(
                    requireContext(),
                    R.string.error_thread_denied,
                    Toast.LENGTH_SHORT
            ).show();
            return;
        }

        // If the user is marked blocking, a confirmation dialog is shown instead: Yes is handled
        // by BlockUserClickListener with this fragment, Cancel by the shared DialogCancelListener,
        // and no thread is requested.
        if (user.blocking)
        {
            final MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireContext());
            dialog.setMessage(R.string.title_block_user);
            dialog.setNegativeButton(
                    R.string.cancel,
                    DialogCancelListener.INSTANCE
            );
            dialog.setPositiveButton(
                    R.string.yes,
                    new BlockUserClickListener(this)
            ).show();
            return;
        }

        final FragmentActivity host = requireActivity();
        // Created against the host activity before the request is enqueued, so it exists for the
        // whole call.
        final e progress = new e(host);
        progress.e(e.b.SPIN_INDETERMINATE);
        progress.d(getString(R.string.progress_starting_thread));
        progress.c(false);
        progress.f();


        final ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        // The progress view is closed in both callbacks. Navigation happens only when the response
        // is non-null and res.isSuccessful() is true.
        api.createThread(user.id)
                .enqueue(
                        new Callback<Wrappers.Single<com.drararia.drararia.data.models.Thread>>()
                        {
                            @Override
                            public void onResponse(
                                    Call<Wrappers.Single<com.drararia.drararia.data.models.Thread>> call,
                                    Response<Wrappers.Single<com.drararia.drararia.data.models.Thread>> res)
                            {
                                if (res != null && res.isSuccessful())
                                {
                                    // The thread comes from the data field of the response body;
                                    // its id and the username prefixed with "@" are passed to the
                                    // thread destination, e.g. username sam gives "@sam".
                                    com.drararia.drararia.data.models.Thread thread = res.body().data;

                                    final MainActivity activity = (MainActivity) requireActivity();
                                    activity.getNavController().navigate(
                                            new ThreadDirections(
                                                    "@" + user.username,
                                                    thread.id,
                                                    null
                                            )
                                    );
                                }

                                progress.a();
                            }

                            @Override
                            public void onFailure(
                                    Call<Wrappers.Single<com.drararia.drararia.data.models.Thread>> call,
                                    Throwable t)
                            {
                                progress.a();
                            }
                        }
                );
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // getView() is available here because onResume runs after onViewCreated for this
        // view-based fragment.
        final ViewPager2 pager = getView().findViewById(R.id.pager);

        LoadState loadState = profileViewModel.loadState.getValue();
        User user = profileViewModel.user.getValue();

        // A request starts when the shared model flags the profile as outdated or no user has
        // loaded, unless one is already LOADING, so repeated resumes do not stack requests.
        if ((sharedViewModel.profileOutdated || user == null) &&
                loadState != LoadState.LOADING)
        {
            // postValue hands the new state to the main thread later, so a getValue right after
            // this can still return the previous state.
            profileViewModel.loadState.postValue(LoadState.LOADING);

            ApiService apiService = MainApplication.providerRegistry.get(ApiService.class);
            // The same local first holds the id and then the Call: no id selects the own-profile
            // request, an id selects getUser with that id, and ProfileLoadCallback receives this
            // fragment to handle the result.
            Object userId = this.userId;
            if (userId == null)
                userId = apiService.getProfile();
            else
                userId = apiService.getUser(((Integer) userId).intValue());
            ((Call<Wrappers.Single<User>>) userId).enqueue(new ProfileLoadCallback(this));
            // Returning here skips tab setup on this resume.
            return;
        }

        // The adapter check builds the pager once per view, so later resumes keep the existing
        // pages.
        if (user != null && pager.getAdapter() == null)
            setupTabs(user);
    }

    @Override
    public void onLinkClick(String link)
    {
        ((MainActivity) requireActivity()).openLink(link, null, false);
    }

    @Override
    public void onMentionClick(String mention)
    {
        (
                (MainActivity) requireActivity()
        ).openProfile(mention.substring(1));
    }

    /**
     * The adapter is built from the user passed in, so the page count is fixed by that user's me
     * flag at setup time.
     */
    public final void setupTabs(User user)
    {
        final TabLayout tabLayout = getView().findViewById(R.id.tabs);
        final ViewPager2 pager = getView().findViewById(R.id.pager);
        pager.setAdapter(new ProfileFragment.UserPagerAdapter(user, this));

        new TabLayoutMediator(
                tabLayout,
                pager,
                new ProfileTabConfigurator(this)
        ).attach();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle)
    {
        super.onCreate(bundle);
        // A missing "user" argument yields 0, which the check below turns into null;
        // requireArguments() needs arguments to have been set on the fragment.
        this.userId = requireArguments().getInt("user", NO_USER_ID);
        if (userId <= NO_USER_ID)
            userId = null;
        // Profile data is scoped to this fragment, while the shared model is scoped to the
        // activity so its profileOutdated flag can be set from elsewhere.
        profileViewModel = new ViewModelProvider(this).get(ProfileFragment.ProfileViewModel.class);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(MainActivity.MainViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater layoutInflater,
            ViewGroup viewGroup,
            Bundle bundle
    )
    {
        final View view = layoutInflater.inflate(
                R.layout.fragment_profile,
                viewGroup,
                false
        );
        return view;
    }

    @Override
    @SuppressLint({ "SetTextI18n" })
    public void onViewCreated(
            @NonNull View view,
            @Nullable Bundle bundle
    )
    {
        super.onViewCreated(view, bundle);

        final View backButton = view.findViewById(R.id.header_back);
        backButton.setOnClickListener(new BackClickListener(this));
        // The back button, the action row and the follow sub-header all start visible just when a
        // user id was given, and stay hidden for the own profile.
        backButton.setVisibility(userId == null ? View.GONE : View.VISIBLE);

        final TextView headerTitle = view.findViewById(R.id.header_title);
        headerTitle.setText(R.string.header_title_profile);

        final View headerActionButton = view.findViewById(R.id.header_action);
        headerActionButton.setOnClickListener(new ProfileMenuClickListener(this));

        final SimpleDraweeView avatarImage = view.findViewById(R.id.avatar_image);
        avatarImage.setOnClickListener(new ProfilePhotoClickListener(
                this
        ));

        final View actions = view.findViewById(R.id.actions);
        final View followSubHeader = view.findViewById(R.id.profile_sub_header_follow);

        actions.setVisibility(userId == null ? View.GONE : View.VISIBLE);
        followSubHeader.setVisibility(userId == null ? View.GONE : View.VISIBLE);

        final MaterialButton toggleFollow = view.findViewById(R.id.profile_follow);
        toggleFollow.setOnClickListener(new FollowToggleClickListener(
                this
        ));
        final View threadOpen = view.findViewById(R.id.thread_open);
        threadOpen.setOnClickListener(new ProfileChatClickListener(
                this
        ));
        final View followOpen = view.findViewById(R.id.follow_open);
        followOpen.setOnClickListener(new FollowersOpenClickListener(this));
        view.findViewById(R.id.block).setOnClickListener(new BlockClickListener(this));

        final View toggleSheet = view.findViewById(R.id.toggle_sheet);
        toggleSheet.setOnClickListener(new FollowingOpenClickListener(
                this
        ));

        final View progress = view.findViewById(R.id.progress);
        // Both observers use the view lifecycle owner, so they stop when this view is destroyed
        // and are registered again when onViewCreated runs for a new view.
        profileViewModel.loadState.observe(
                getViewLifecycleOwner(),
                new LoadStateObserver(
                        this,
                        progress
                )
        );

        final View headerAction = view.findViewById(R.id.profile_secondary);
        headerAction.setOnClickListener(new ProfileQrClickListener(this));

        // ProfileBinder receives the views it fills each time the user value changes, including
        // the profile_secondary view wired just above.
        profileViewModel.user.observe(
                getViewLifecycleOwner(),
                new ProfileBinder(
                        this,
                        view,
                        avatarImage,
                        actions,
                        followSubHeader,
                        toggleFollow,
                        headerAction
                )
        );
    }

    @Override
    public void onHashtagClick(String hashtag)
    {
        final ArrayList<String> hashtags = new ArrayList<>();
        // The list holds the tag without its first character, e.g. "#music" gives ["music"], while
        // openClips still receives the full original string.
        hashtags.add(hashtag.substring(1));
        final Bundle bundle = new Bundle();
        bundle.putStringArrayList("hashtags", hashtags);
        ((MainActivity) requireActivity()).openClips(hashtag, bundle);
    }

}
