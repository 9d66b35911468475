package com.drararia.drararia.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.MessagingService;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Advertisement;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Item;
import com.drararia.drararia.data.models.Thread;
import com.drararia.drararia.data.models.Token;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.data.models.Wrappers;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ThreadDirections;
import app.api.ApiService;
import app.media.util.AppUtils;
import app.ui.ads.BannerAd;
import app.ui.enums.ShareTarget;
import app.ui.listeners.AppUpdateResumeListener;
import app.ui.listeners.AppUpdateAvailableListener;
import app.ui.listeners.BottomSheetCollapseClickListener;
import app.ui.listeners.CartDecrementClickListener;
import app.ui.listeners.CartIncrementClickListener;
import app.ui.listeners.DefaultListener;
import app.ui.listeners.ClipLinkShareListener;
import app.ui.listeners.FacebookLoginClickListener;
import app.ui.listeners.LoginClickListener;
import app.ui.listeners.EmailLoginClickListener;
import app.ui.listeners.LogoutCompleteListener;
import app.ui.listeners.ProfileLinkShareListener;
import app.ui.listeners.CreateSheetClickListener;
import app.ui.listeners.NavDestinationStyler;
import app.ui.listeners.NavigateFromMainClickListener;
import app.ui.listeners.PromoDialogActivity;
import app.ui.listeners.PromotionsCallback;
import app.ui.listeners.RecorderLaunchClickListener;
import app.ui.listeners.InviteLinkShareListener;
import app.ui.listeners.ReviewFlowListener;
import app.ui.listeners.ShareWorkObserver;
import app.ui.listeners.ScanQrClickListener;
import app.ui.listeners.OpenDraftsClickListener;
import app.ui.listeners.FacebookTokenCallback;
import app.ui.listeners.GoogleTokenCallback;
import app.ui.listeners.UnreadBadgeObserver;
import app.ui.listeners.UnreadNotificationsCallback;
import app.ui.listeners.UserChangeObserver;
import app.ui.listeners.ViewContainerCallback;
import app.ui.listeners2.BottomSheetCollapseListener2;
import app.utils.MediaFiles;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main screen: hosts the navigation graph above the bottom bar, and the sheets the screens
 * share.
 */
public class MainActivity extends PromoDialogActivity {

    /** The launch on which the user is asked for a review. */
    public static final int REVIEW_LAUNCH = 3;

    /** True while the main screen is in front. */
    public static boolean isRunning;

    public MainViewModel userSession;
    public NavController navController;
    public BottomSheetBehavior<View> loginSheet;
    public j.u.b.f.a.a.b appUpdateManager;

    /**
     * State shared by the main screen and every screen it hosts.
     */
    public static class MainViewModel extends ViewModel {

        /** The number of unread notifications, shown on the bottom bar. */
        public final MutableLiveData<Integer> unreadNotifications = new MutableLiveData<>();

        /** The logged-in user as the server last sent it; null while nobody is logged in. */
        public final MutableLiveData<User> user = new MutableLiveData<>();

        /** The text typed in the search box, shared by the search result lists. */
        public final MutableLiveData<String> searchQuery = new MutableLiveData<>();

        /** Set when a message was sent or deleted: the conversations list reloads when it shows again. */
        public boolean threadsChanged;

        /** Set when the own profile has changed, so that the profile screen loads it again; cleared when it loads. */
        public boolean profileOutdated;

        /** Logged in while a server token is stored. */
        public boolean isLoggedIn() {
            return !TextUtils.isEmpty(j.x.a.a.b.i.Preferences.getString("server_token", null));
        }

        /** The About screen's account rows (log out, delete the account) show while logged in. */
        public boolean isExtrasEnabled() {
            return isLoggedIn();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userSession = new ViewModelProvider(this).get(MainViewModel.class);
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host)).getNavController();
        loginSheet = BottomSheetBehavior.from(findViewById(R.id.login_sheet));
        loginSheet.setState(BottomSheetBehavior.STATE_HIDDEN);

        ImageButton homeButton = findViewById(R.id.nav_home);
        ImageButton searchButton = findViewById(R.id.nav_search);
        ImageButton feedButton = findViewById(R.id.nav_login);
        ImageButton menuButton = findViewById(R.id.nav_menu);
        navController.addOnDestinationChangedListener(new NavDestinationStyler(this, navController, homeButton,
                ContextCompat.getColor(this, R.color.nav_selected), ContextCompat.getColor(this, R.color.nav_unselected),
                searchButton, feedButton, menuButton, true, findViewById(R.id.nav_host)));
        homeButton.setOnClickListener(view -> openTab(R.id.fragment_player_tabs));
        searchButton.setOnClickListener(view -> openTab(R.id.fragment_discover));
        // The inbox once logged in; before that the login screen (actionMainToConnect).
        View.OnClickListener connect = new NavigateFromMainClickListener(navController);
        feedButton.setOnClickListener(view -> {
            if (userSession.isLoggedIn()) {
                openTab(R.id.fragment_notifications);
            } else {
                connect.onClick(view);
            }
        });
        menuButton.setOnClickListener(new LoginClickListener(this));
        findViewById(R.id.nav_create).setOnClickListener(new CreateSheetClickListener(this, navController));
        userSession.unreadNotifications.observe(this, new UnreadBadgeObserver(findViewById(R.id.unread_badge)));
        setUpLogin();
        setUpCart();
        setUpCreate();

        Advertisement banner = com.facebook.internal.f0.AppHelpers.advertisement("main", "banner");
        if (banner != null) {
            new BannerAd(banner).load(this, new ViewContainerCallback(this));
        }

        if (savedInstanceState == null) {
            MainApplication.providerRegistry.get(ApiService.class).getPromotions(j.x.a.a.b.i.Preferences.preferences.getLong("promotions_seen_until", 0)).enqueue(new PromotionsCallback(this));
        }

        appUpdateManager = new j.u.b.f.a.a.b(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateAvailableListener(this)).addOnFailureListener(DefaultListener.INSTANCE);
        if (savedInstanceState == null && j.x.a.a.b.i.Preferences.preferences.getInt("launch_count", 0) == REVIEW_LAUNCH) {
            j.u.b.f.a.g.a reviewManager = new j.u.b.f.a.g.a(this);
            reviewManager.requestReviewFlow().addOnSuccessListener(new ReviewFlowListener(this, reviewManager));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        refreshUserUi();
        // An update that was started before goes on where it stopped.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new AppUpdateResumeListener(this));
    }

    @Override
    public void onPause() {
        isRunning = false;
        super.onPause();
    }

    /**
     * Shows a bottom-bar destination above the start destination, once. Destinations whose screens
     * are not in the graph are left out.
     */
    public void openTab(int destinationId) {
        if (navController.getGraph().findNode(destinationId) != null) {
            navController.navigate(destinationId, null, new NavOptions.Builder().setLaunchSingleTop(true)
                    .setPopUpTo(navController.getGraph().getStartDestination(), false).build());
        }
    }

    /** The menu button, once logged in (LoginClickListener), shows the user's own profile. */
    public void onLoginSuccess() {
        openTab(R.id.fragment_profile);
    }

    /** Opens the login sheet. */
    public void showLoginRequired() {
        loginSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Brings what the screen shows about the user up to date with the login state. */
    public void refreshUserUi() {
        if (userSession.isLoggedIn()) {
            loginSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            MainApplication.providerRegistry.get(ApiService.class).getUnreadNotifications().enqueue(new UnreadNotificationsCallback(userSession));
        } else {
            userSession.unreadNotifications.setValue(0);
        }
    }

    // ---- login and logout

    /** Requests of the login screens; each answers with a server token or an account to log in with. */
    public static final int EMAIL_LOGIN = 60601, PHONE_LOGIN = 60602, GOOGLE_LOGIN = 60603;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public GoogleSignInClient googleSignIn;

    /** The login sheet offers each way to log in; a stored session loads its user. */
    private void setUpLogin() {
        FacebookSdk.sdkInitialize(getApplicationContext());
        googleSignIn = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).build());
        boolean requireTerms = getResources().getBoolean(R.bool.login_terms_required);
        CheckBox terms = findViewById(R.id.login_terms);
        terms.setVisibility(requireTerms ? View.VISIBLE : View.GONE);
        findViewById(R.id.login_email).setOnClickListener(new EmailLoginClickListener(this, requireTerms, terms, loginSheet));
        findViewById(R.id.login_facebook).setOnClickListener(new FacebookLoginClickListener(this, requireTerms, terms, loginSheet));
        Class<?> phoneLogin = getResources().getBoolean(R.bool.phone_login_firebase) ? PhoneLoginFirebaseActivity.class : PhoneLoginServerActivity.class;
        findViewById(R.id.login_phone).setOnClickListener(view -> startLogin(requireTerms && !terms.isChecked(), new Intent(this, phoneLogin), PHONE_LOGIN));
        findViewById(R.id.login_google).setOnClickListener(view -> startLogin(requireTerms && !terms.isChecked(), googleSignIn.getSignInIntent(), GOOGLE_LOGIN));
        userSession.user.observe(this, new UserChangeObserver(this));
        if (userSession.isLoggedIn()) {
            loadUser();
        }
    }

    private void startLogin(boolean termsUnaccepted, Intent intent, int requestCode) {
        if (termsUnaccepted) {
            Toast.makeText(this, R.string.terms_unaccepted, Toast.LENGTH_SHORT).show();
        } else {
            loginSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ApiService api = MainApplication.providerRegistry.get(ApiService.class);
        if (resultCode == RESULT_OK) {
            if (requestCode == EMAIL_LOGIN || requestCode == PHONE_LOGIN) {
                saveToken((Token) data.getSerializableExtra("token"));
            } else if (requestCode == LoginClient.i()) {
                api.loginFacebook(AccessToken.getCurrentAccessToken().getToken(), null).enqueue(new FacebookTokenCallback(this));
            } else if (requestCode == GOOGLE_LOGIN) {
                GoogleSignIn.getSignedInAccountFromIntent(data).addOnSuccessListener(this,
                        account -> api.loginGoogle(account.getIdToken(), null).enqueue(new GoogleTokenCallback(this)));
            }
        }
    }

    /**
     * Stores the token of a login: later calls carry it, this device's push token goes to the server,
     * the user it belongs to is loaded and people to follow are suggested.
     */
    public void saveToken(Token token) {
        j.x.a.a.b.i.Preferences.putString("server_token", token.token);
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(MessagingService::sync);
        refreshUserUi();
        loadUser();
        startActivity(new Intent(this, SuggestionsActivity.class));
    }

    /** Loads the logged-in user into userSession.user. */
    public void loadUser() {
        MainApplication.providerRegistry.get(ApiService.class).getProfile().enqueue(new Callback<Wrappers.Single<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
                if (response.isSuccessful()) {
                    updateSession(response.body().data);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
            }
        });
    }

    /** Sets the logged-in user, or null once logged out (back to the start destination); the screen follows (UserChangeObserver). */
    public void updateSession(User user) {
        userSession.user.setValue(user);
        if (user == null) {
            refreshUserUi();
            navController.popBackStack(navController.getGraph().getStartDestination(), false);
        }
    }

    /** Signs out of Google, then forgets the session and what it left on the device (LogoutCompleteListener). */
    public void logout() {
        j.z.a.e progressDialog = new j.z.a.e(this).e(j.z.a.e.b.SPIN_INDETERMINATE).d(getString(R.string.wait)).c(false).f();
        googleSignIn.signOut().addOnCompleteListener(this, new LogoutCompleteListener(this, progressDialog));
    }

    // ---- clips: opening and sharing them

    /** The apps that each share target stands for, by the target's ordinal. */
    public static final String[] SHARE_PACKAGES = {"com.facebook.katana", "com.instagram.android", "com.twitter.android", "com.whatsapp"};

    /** Opens the player on a clip, followed by the other clips of the same filter params. */
    public void openClip(int clipId, Bundle params) {
        Bundle filter = params == null ? new Bundle() : new Bundle(params);
        filter.putInt("first", clipId);
        Bundle arguments = new Bundle();
        arguments.putBundle("params", filter);
        navController.navigate(R.id.fragment_player, arguments);
    }

    /** Opens a link in the app that handles it, such as the browser. */
    public void openLink(String url, CharSequence title, boolean external) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shares a clip: to Instagram its video, watermarked; elsewhere a short link to it, made while a
     * spinner shows. A null target leaves the choice of app to the system's share sheet.
     */
    public void shareClip(Clip clip, ShareTarget target) {
        if (target == ShareTarget.INSTAGRAM) {
            File file = MediaFiles.createFile(getCacheDir(), ".mp4");
            WorkRequest request = com.facebook.internal.f0.AppHelpers.watermarkWork(clip.video, file, true);
            WorkManager.getInstance(this).enqueue(request);
            WorkManager.getInstance(this).getWorkInfoByIdLiveData(request.getId()).observe(this, new ShareWorkObserver(this, file, target));
            return;
        }
        j.z.a.e progress = new j.z.a.e(this);
        progress.e(j.z.a.e.b.SPIN_INDETERMINATE);
        progress.c(false);
        progress.f();
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(getString(R.string.clip_link, clip.id)))
                .setDomainUriPrefix(getString(R.string.dynamic_links_domain))
                .buildShortDynamicLink()
                .addOnCompleteListener(new ClipLinkShareListener(this, progress, target));
    }

    /** Shares a link after the caption of the given string resource (the caption the share sheet shows). */
    public void shareLink(Uri link, ShareTarget target, int text) {
        startShare(new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, getString(text) + " " + link), target);
    }

    /** Shares a video file of the app's cache or files. */
    public void shareFile(MainActivity activity, File file, ShareTarget target) {
        Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".fileprovider", file);
        startShare(new Intent(Intent.ACTION_SEND).setType("video/mp4").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), target);
    }

    /** Copies a finished video (a downloaded clip) into the device's gallery. */
    public void onOutputReady(String path) {
        AppUtils.saveVideoToGallery(this, path);
    }

    /** Sends the share to the target's app; without a target, or without that app, the system asks. */
    private void startShare(Intent intent, ShareTarget target) {
        if (target != null) {
            intent.setPackage(SHARE_PACKAGES[target.ordinal()]);
        }
        if (target == null || getPackageManager().resolveActivity(intent, 0) == null) {
            startActivity(Intent.createChooser(intent.setPackage(null), null));
        } else {
            startActivity(intent);
        }
    }

    // ---- discover, search and clip grids

    public NavController getNavController() {
        return navController;
    }

    /** Goes back as the back button does. */
    public void goBack() {
        onBackPressed();
    }

    /** Opens a grid of the clips that match params, under the given title. */
    public void openClips(String title, Bundle params) {
        Bundle arguments = new Bundle();
        arguments.putString("title", title);
        arguments.putBundle("params", params);
        arguments.putBoolean("ads", true);
        navController.navigate(R.id.fragment_clips, arguments);
    }

    /** Opens a user's profile. */
    public void openProfile(int userId) {
        Bundle arguments = new Bundle();
        arguments.putInt("user", userId);
        navController.navigate(R.id.fragment_profile, arguments);
    }

    /** Opens the profile of the user with this username, once the server has found them. */
    public void openProfile(String username) {
        MainApplication.providerRegistry.get(ApiService.class).findUserByUsername(username).enqueue(new Callback<Wrappers.Single<User>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<User>> call, Response<Wrappers.Single<User>> response) {
                if (response.isSuccessful() && response.body().data != null) {
                    openProfile(response.body().data.id);
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<User>> call, Throwable t) {
            }
        });
    }

    // ---- news: articles and web pages in the app, the header menu

    /** Opens a web page in the app's web screen, under the given title (the news passes inApp true). */
    public void openWebPage(String url, CharSequence title, boolean inApp) {
        Bundle arguments = new Bundle();
        arguments.putString("url", url);
        arguments.putCharSequence("title", title);
        navController.navigate(R.id.fragment_web_page, arguments);
    }

    /** The menu button of a screen's header does what the bottom bar's menu button does. */
    public void openMenu() {
        findViewById(R.id.nav_menu).performClick();
    }

    // ---- chat and notifications

    /**
     * Opens the chat with a user: type "user" and their id. The server finds the thread the two share,
     * or starts one.
     */
    public void openChat(String type, int id) {
        MainApplication.providerRegistry.get(ApiService.class).createThread(id).enqueue(new Callback<Wrappers.Single<Thread>>() {
            @Override
            public void onResponse(Call<Wrappers.Single<Thread>> call, Response<Wrappers.Single<Thread>> response) {
                if (response.isSuccessful()) {
                    Thread thread = response.body().data;
                    navController.navigate(new ThreadDirections("@" + thread.user.username, thread.id, null));
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Single<Thread>> call, Throwable t) {
            }
        });
    }

    public void showMessagingUnavailable() {
        Toast.makeText(this, R.string.messaging_unavailable, Toast.LENGTH_SHORT).show();
    }

    // ---- profiles: sharing a profile and the app

    /**
     * Shares a profile as a short link; a null target leaves the choice of app to the system's
     * share sheet.
     */
    public void shareProfile(User user, ShareTarget target) {
        shortLink(getString(R.string.profile_link, user.id), new ProfileLinkShareListener(this, spinner(), target));
    }

    /** Shares the app as a short link; a null target leaves the choice to the system's share sheet. */
    public void shareTo(ShareTarget target) {
        shortLink(getString(R.string.app_link), new InviteLinkShareListener(this, spinner(), target));
    }

    private j.z.a.e spinner() {
        return new j.z.a.e(this).e(j.z.a.e.b.SPIN_INDETERMINATE).c(false).f();
    }

    private void shortLink(String link, OnCompleteListener<ShortDynamicLink> listener) {
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(link))
                .setDomainUriPrefix(getString(R.string.dynamic_links_domain))
                .buildShortDynamicLink()
                .addOnCompleteListener(listener);
    }

    // ---- gifts: the cart of the gift sheet

    /** The gift items on sale, with the quantities chosen for the clip whose gift sheet is open. */
    public CartAdapter cart;

    /** Lists the gift items in the gift sheet, which a clip's gift button opens (ClipSheetClickListener). */
    private void setUpCart() {
        cart = new CartAdapter(this);
        ((RecyclerView) findViewById(R.id.cart_items)).setAdapter(cart);
        MainApplication.providerRegistry.get(ApiService.class).getItems(1).enqueue(new Callback<Wrappers.Paginated<Item>>() {
            @Override
            public void onResponse(Call<Wrappers.Paginated<Item>> call, Response<Wrappers.Paginated<Item>> response) {
                if (response.isSuccessful()) {
                    cart.items = response.body().data;
                    cart.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<Wrappers.Paginated<Item>> call, Throwable t) {
            }
        });
    }

    /** Changes how many of an item the cart holds by delta, never below none; returns the new quantity. */
    public static int changeCartQuantity(MainActivity activity, Item item, int delta) {
        int quantity = Math.max(0, activity.cart.quantities.getOrDefault(item.id, 0) + delta);
        activity.cart.quantities.put(item.id, quantity);
        return quantity;
    }

    public static class CartAdapter extends RecyclerView.Adapter<CartViewHolder> {
        public final MainActivity activity;
        /** Item id to quantity. */
        public final Map<Integer, Integer> quantities = new LinkedHashMap<>();
        public List<Item> items = new ArrayList<>();

        public CartAdapter(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false));
        }

        @Override
        public void onBindViewHolder(CartViewHolder holder, int position) {
            Item item = items.get(position);
            holder.nameText.setText(activity.getString(R.string.cart_item, item.name, item.price));
            holder.quantityText.setText("" + quantities.getOrDefault(item.id, 0));
            holder.itemView.findViewById(R.id.cart_plus).setOnClickListener(new CartIncrementClickListener(this, item, holder));
            holder.itemView.findViewById(R.id.cart_minus).setOnClickListener(new CartDecrementClickListener(this, item, holder));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public static class CartViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText, quantityText;

        public CartViewHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.cart_item_name);
            quantityText = view.findViewById(R.id.cart_quantity);
        }
    }

    // ---- comments and reports

    /** Opens the comments of a clip. */
    public void openComments(int clipId) {
        Bundle arguments = new Bundle();
        arguments.putInt("clip", clipId);
        navController.navigate(R.id.fragment_comments, arguments);
    }

    /** Opens the form that reports a comment, clip or user to the server. */
    public void openReport(String type, int id) {
        startActivity(new Intent(this, ReportActivity.class).putExtra("subject_type", type).putExtra("subject_id", id));
    }

    // ---- creating: the create sheet

    /** The create sheet, which the create button opens once logged in (CreateSheetClickListener). */
    public BottomSheetBehavior<View> createSheet;

    /**
     * The create sheet records a clip, or opens the drafts or the QR scanner (actions action_drafts,
     * action_scan_qr); it and the login and gift sheets close from their close rows.
     */
    private void setUpCreate() {
        createSheet = BottomSheetBehavior.from(findViewById(R.id.create_sheet));
        findViewById(R.id.create_record).setOnClickListener(new RecorderLaunchClickListener(this, createSheet));
        findViewById(R.id.create_drafts).setOnClickListener(new OpenDraftsClickListener(this, createSheet));
        findViewById(R.id.create_scan_qr).setOnClickListener(new ScanQrClickListener(this, createSheet));
        findViewById(R.id.create_close).setOnClickListener(new BottomSheetCollapseClickListener(createSheet));
        findViewById(R.id.login_close).setOnClickListener(new BottomSheetCollapseClickListener(loginSheet));
        findViewById(R.id.gift_close).setOnClickListener(new BottomSheetCollapseListener2(BottomSheetBehavior.from(findViewById(R.id.bottom_sheet))));
    }
}
