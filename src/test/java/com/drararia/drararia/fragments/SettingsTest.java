/*
 * Robolectric tests that drive MainActivity through the screens reached from one's own profile:
 * editing the profile and avatar, showing and scanning the profile QR code, requesting
 * verification, and the About screen's links, language choice, log-out and account deletion. Each
 * test starts with myProfile, which logs in, builds the activity and waits until the profile is
 * loaded; only after that do screen and view resolve against the navigation host's current
 * fragment. The tests act by clicking views and then call settle with a condition that must hold
 * before going on. They then check the visible UI and the records that the Backend lists, which
 * show what the app actually sent.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners2.DraftsFragment;
import app.ui.listeners2.ProfileMenuItemClickListener;

import com.drararia.drararia.Backend;
import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.LanguageActivity;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.User;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Editing one's profile, the QR codes, verification and the About screen, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Set by myProfile and read by every other helper, so myProfile must run first in each test.
     */
    private MainActivity activity;

    /**
     * The primary navigation fragment of nav_host's child manager is the destination now shown, so
     * the result changes with each navigation and is re-read on every call instead of being
     * cached.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Searches only the current screen's view, so an id used on several screens, such as image or
     * content, resolves to whichever screen is showing.
     */
    private View view(int id) {
        return screen().getView().findViewById(id);
    }

    /** Logs in as a new user and shows their own profile, loaded; returns the user. */
    private User myProfile(String email) throws Exception {
        // The login is set before the activity is built, so the activity is logged in from the
        // start.
        LoggedIn.as(email, "Sam Settings");
        // setup takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // When logged in, the menu tab opens the own profile; logOutFromTheAboutScreen checks
        // that, when logged out, the same tab expands the login sheet.
        activity.findViewById(R.id.nav_menu).performClick();
        // Waits for both the profile view model's user and the session user, since the screens
        // read the first and this method returns the second.
        settle(() -> screen() instanceof ProfileFragment && ((ProfileFragment) screen()).profileViewModel.user.getValue() != null
                && activity.userSession.user.getValue() != null);
        return activity.userSession.user.getValue();
    }

    /** Picks an item of the own profile's overflow menu. */
    private void menu(int item) {
        // The PopupMenu is inflated from menu_profile but never shown; it only supplies real
        // MenuItem objects, which go straight to the listener.
        PopupMenu menu = new PopupMenu(activity, view(R.id.header_action));
        menu.inflate(R.menu.menu_profile);
        new ProfileMenuItemClickListener((ProfileFragment) screen()).onMenuItemClick(menu.getMenu().findItem(item));
        // Runs posted main-looper work, so the navigation started by the listener has happened
        // before the caller inspects screen().
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each field is a TextInputLayout, and the text goes into its inner EditText, which is what
     * the edit screen reads.
     */
    private void type(int field, String text) {
        ((TextInputLayout) view(field)).getEditText().setText(text);
    }

    /** The user with this email as the server stand-in keeps them, or null. */
    private static User me(String email) {
        // Parses every entry of the Backend's users list with Gson and matches on email, so the
        // result is what the server stored, not what a screen shows; it is null once the account
        // is gone.
        return Backend.start().list("users").stream().map(u -> new Gson().fromJson(u, User.class))
                .filter(u -> email.equals(u.email)).findFirst().orElse(null);
    }

    /**
     * A taken username must show the server's message on the username field and keep the edit
     * screen open; after the username is changed, bio, username and link must all reach the server
     * and must come back when the form reloads.
     */
    @Test
    public void anEditedBioIsSavedAndATakenUsernameShowsTheServersError() throws Exception {
        myProfile("editor@example.org");
        // The floating button on the own profile opens the edit screen, whose content is waited
        // for to become visible before any field is typed into.
        view(R.id.fab_button).performClick();
        settle(() -> screen() instanceof EditProfileFragment && view(R.id.content).getVisibility() == View.VISIBLE);
        type(R.id.username, "alice");
        type(R.id.bio, "Trying every dance #salsa");
        type(R.id.facebook, "https://facebook.com/sam");
        // toolbar_end is the save action.
        view(R.id.toolbar_end).performClick();
        settle(() -> ((TextInputLayout) view(R.id.username)).getError() != null);
        assertEquals("The username is taken or empty.", ((TextInputLayout) view(R.id.username)).getError().toString());
        // A free username lets the save go through, and the screen returns to the profile.
        type(R.id.username, "sam");
        view(R.id.toolbar_end).performClick();
        settle(() -> screen() instanceof ProfileFragment);
        User saved = me("editor@example.org");
        assertEquals("Trying every dance #salsa", saved.bio);
        assertEquals("sam", saved.username);
        // The link is stored as the first entry of links, with a type and a url.
        assertEquals("facebook", saved.links.get(0).type);
        assertEquals("https://facebook.com/sam", saved.links.get(0).url);
        // the profile loads again and the edit form shows what was saved
        settle(() -> "Trying every dance #salsa".equals(((TextView) view(R.id.user_bio)).getText().toString()));
        view(R.id.fab_button).performClick();
        settle(() -> screen() instanceof EditProfileFragment && view(R.id.content).getVisibility() == View.VISIBLE);
        assertEquals("https://facebook.com/sam", ((TextInputLayout) view(R.id.facebook)).getEditText().getText().toString());
    }

    /**
     * Going to drafts and back keeps the same EditProfileFragment but gives it a new view; the
     * form must bind to the new fields, so text typed into the discarded EditText must not reach
     * the view model.
     */
    @Test
    public void theEditScreenLeftForTheDraftsAndBackFillsTheFormFromItsNewFieldsOnly() throws Exception {
        myProfile("away@example.org");
        view(R.id.fab_button).performClick();
        settle(() -> screen() instanceof EditProfileFragment && view(R.id.content).getVisibility() == View.VISIBLE);
        EditProfileFragment edit = (EditProfileFragment) screen();
        // Kept from the first view, to check later that it no longer writes into the view model.
        EditText oldBio = ((TextInputLayout) view(R.id.bio)).getEditText();
        activity.findViewById(R.id.nav_create).performClick();
        activity.findViewById(R.id.create_drafts).performClick();
        settle(() -> screen() instanceof DraftsFragment);
        activity.onBackPressed();
        // The == comparison checks that back navigation restored the same fragment instance, not a
        // new one.
        settle(() -> screen() == edit && view(R.id.content).getVisibility() == View.VISIBLE);
        type(R.id.bio, "Back again");
        // Written after the new field, so that a field still bound to the view model would leave
        // its text as the last value stored.
        oldBio.setText("From the old screen");
        assertEquals("Back again", edit.viewModel.bio);
    }

    /**
     * The avatar goes through the image cropper, is saved under an uploads path on the server, and
     * is then removed, with the placeholder shown again.
     */
    @Test
    public void aCroppedPhotoIsUploadedAndRemoved() throws Exception {
        myProfile("photo@example.org");
        view(R.id.fab_button).performClick();
        settle(() -> screen() instanceof EditProfileFragment && view(R.id.content).getVisibility() == View.VISIBLE);
        // Option 0 of the avatar dialog starts the cropper for a result.
        avatarOption(0);
        // the cropper asks for an image, crops it square and hands it back
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The cropper is built from the exact intent the app started, so its result can be handed
        // back to the app under that intent.
        Activity cropper = Robolectric.buildActivity(com.theartofdev.edmodo.cropper.CropImageActivity.class, crop).setup().get();
        File image = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // A 300 by 200 PNG in a temporary file serves as the image picked inside the cropper.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // First answers the cropper's own pick request with the file, then passes the cropper's
        // result code and intent to the app as the result of the crop request.
        shadowOf(cropper).receiveResult(shadowOf(cropper).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // Saving uploads the photo, and the server records a path that starts with uploads/.
        view(R.id.toolbar_end).performClick();
        settle(() -> screen() instanceof ProfileFragment && me("photo@example.org").photo != null);
        assertTrue(me("photo@example.org").photo.startsWith("uploads/"));
        view(R.id.fab_button).performClick();
        settle(() -> screen() instanceof EditProfileFragment && view(R.id.content).getVisibility() == View.VISIBLE);
        // Option 1 removes the photo.
        avatarOption(1);
        // the edit screen and my profile show the placeholder again
        settle(() -> me("photo@example.org").photo == null && shows(R.id.image, R.drawable.placeholder_avatar));
        // toolbar_start leaves the edit screen; the profile shows its own default drawable, which
        // differs from the edit screen's placeholder.
        view(R.id.toolbar_start).performClick();
        settle(() -> screen() instanceof ProfileFragment && shows(R.id.avatar_image, R.drawable.avatar));
    }

    /** Whether the image view shows this drawable (the image its controller asks for). */
    private boolean shows(int image, int drawable) {
        // The controller's string form includes the requested uri, and a resource uri is res:/
        // followed by the id; for id 42 it looks for uri=res:/42, and the trailing comma stops id
        // 420 from also matching.
        return String.valueOf(((SimpleDraweeView) view(image)).getController()).contains("uri=res:/" + drawable + ",");
    }

    /**
     * Tapping the avatar opens a list dialog; which is the row index, given as both position and
     * id, and idling lets the chosen action run.
     */
    private void avatarOption(int which) {
        view(R.id.image).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, which, which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The QR image on the profile must decode to the profile link with the user id and the app
     * package; the scan screen must refuse another site's code and open the profile for this one.
     */
    @Test
    public void myQrCodeReadsAsMyProfileLinkAndScanningItOpensMyProfile() throws Exception {
        User me = myProfile("qr@example.org");
        // On the own profile, profile_secondary opens the QR screen.
        view(R.id.profile_secondary).performClick();
        settle(() -> screen() instanceof ShowQrFragment);
        Bitmap qr = ((BitmapDrawable) ((ImageView) view(R.id.image)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies the ARGB pixels row by row, with stride equal to width, into the int array
        // RGBLuminanceSource takes; HybridBinarizer turns them into black and white for
        // QRCodeReader.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals("https://drararia.com/links/users?user=" + me.id + "&package=com.drararia.drararia", new QRCodeReader()
                .decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        // the scanner refuses a code of another site, then reads mine and opens my profile
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.getNavController().navigate(R.id.fragment_scan_qr);
        settle(() -> screen() instanceof ScanQrFragment);
        ScanQrFragment scanner = (ScanQrFragment) screen();
        Bitmap other = Bitmap.createBitmap(1024, 1024, Bitmap.Config.ARGB_8888);
        other.setPixels(codeOf("https://example.org/users/2"), 0, 1024, 0, 0, 1024, 1024);
        // see takes a bitmap directly rather than a camera frame; it returns true for both codes,
        // answering the unknown one with a toast and this user's code by opening the profile.
        assertTrue(scanner.scanner.see(other));
        assertEquals("This QR code is not recognised.", ShadowToast.getTextOfLatestToast());
        // The bitmap read from the QR screen is fed back, so the whole path from generating the
        // code to scanning it is tested.
        assertTrue(scanner.scanner.see(qr));
        settle(() -> screen() instanceof ProfileFragment && ((ProfileFragment) screen()).profileViewModel.user.getValue() != null);
        assertEquals(me.id, ((ProfileFragment) screen()).profileViewModel.user.getValue().id);
    }

    /**
     * Renders the text through the j.t.c.a helpers and returns the 1024 by 1024 pixels of the
     * bitmap it gets back, the same size the caller writes into its own bitmap.
     */
    private static int[] codeOf(String text) throws Exception {
        j.t.c.a.c.a option = new j.t.c.a.c.a();
        option.a = text;
        option.b = 1024;
        option.d = new j.t.c.a.c.b.a(false, -1, -1, 0xFF000000, 0);
        Bitmap code = j.t.c.a.a.c(option, null);
        // 1024 * 1024 = 1048576 ints, one ARGB value per pixel; the caller passes 1024 as the
        // stride as well.
        int[] pixels = new int[1024 * 1024];
        code.getPixels(pixels, 0, 1024, 0, 0, 1024, 1024);
        return pixels;
    }

    /**
     * Upload with no document chosen is refused with a toast. With a PDF picked and consent
     * ticked, the request is sent, and the Backend keeps it with business true and the document
     * under uploads/.
     */
    @Test
    public void aVerificationRequestIsStoredByTheStandIn() throws Exception {
        User me = myProfile("verify@example.org");
        // The verification item of the overflow menu opens the request screen.
        menu(R.id.verification);
        settle(() -> screen() instanceof RequestVerificationFragment);
        view(R.id.upload).performClick();
        assertEquals("Choose a PDF, PNG or JPEG document first.", ShadowToast.getTextOfLatestToast());
        view(R.id.pickFile).performClick();
        // pickFile starts a content picker for a result, and the test answers it with a temporary
        // file.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File document = File.createTempFile("document", ".pdf");
        try (FileOutputStream out = new FileOutputStream(document)) {
            // The content begins with the PDF signature, and the file name ends in .pdf.
            out.write("%PDF-1.4 registration".getBytes());
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(document)));
        view(R.id.consent).performClick();
        view(R.id.upload).performClick();
        settle(() -> screen() instanceof ProfileFragment);
        assertEquals("Your verification request was sent.", ShadowToast.getTextOfLatestToast());
        // The request is matched to this user by its user field; get throws if no such request was
        // stored.
        JsonObject request = Backend.start().list("verifications").stream()
                .filter(v -> v.get("user").getAsInt() == me.id).findFirst().get();
        assertTrue(request.get("business").getAsBoolean());
        assertTrue(request.get("document").getAsString().startsWith("uploads/"));
    }

    /** The About screen from the own profile's overflow menu. */
    private TextView aboutRow(String text) throws InterruptedException {
        if (!(screen() instanceof AboutFragment)) {
            menu(R.id.settings);
            settle(() -> screen() instanceof AboutFragment);
        }
        // The rows are the children of the first child of about_list's first child; each row is a
        // TextView whose text is a title, sometimes followed by a newline and a value.
        ViewGroup rows = (ViewGroup) ((ViewGroup) view(R.id.about_list)).getChildAt(0);
        rows = (ViewGroup) rows.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // Only the first line is compared, so Version matches a row that reads Version, a
            // newline and 7.0.
            if (row.getText().toString().split("\n")[0].equals(text)) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void aboutShowsTheVersionAndOpensContactAndLegalPages() throws Exception {
        myProfile("reader@example.org");
        assertEquals("Version\n7.0", aboutRow("Version").getText().toString());
        assertNull(aboutRow("Phone"));
        aboutRow("Website").performClick();
        assertEquals(Uri.parse("https://drararia.com/"), shadowOf(activity).getNextStartedActivity().getData());
        aboutRow("Email").performClick();
        assertEquals(Uri.parse("mailto:support@drararia.com"), shadowOf(activity).getNextStartedActivity().getData());
        aboutRow("Privacy policy").performClick();
        assertEquals(Uri.parse("https://drararia.com/privacy"), shadowOf(activity).getNextStartedActivity().getData());
        aboutRow("Terms of service").performClick();
        assertEquals(Uri.parse("https://drararia.com/terms"), shadowOf(activity).getNextStartedActivity().getData());
        view(R.id.hdr_back).performClick();
        settle(() -> screen() instanceof ProfileFragment);
    }

    @Test
    public void theLanguageChosenIsStoredAndFiltersTheClipLists() throws Exception {
        myProfile("polyglot@example.org");
        aboutRow("Language").performClick();
        Intent language = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // Built from the intent that About started, so it receives the same extras.
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class, language).setup().get();
        // The list is the first child of the activity's content view.
        ListView list = (ListView) ((ViewGroup) languages.findViewById(android.R.id.content)).getChildAt(0);
        // Position 1 is the second row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(Set.of("spa"), j.x.a.a.b.i.Preferences.getStringSet("preferred_languages", null));
        activity.openClips("Clips", new Bundle());
        // clips returns -1 until the grid has an adapter, so this wait also covers the adapter
        // being set.
        settle(() -> screen() instanceof ClipGridFragment && clips() == 1);
    }

    /**
     * Gives -1 while no adapter is set, so it cannot be confused with an empty list's 0.
     */
    private int clips() {
        RecyclerView grid = (RecyclerView) view(R.id.clips);
        return grid.getAdapter() == null ? -1 : grid.getAdapter().getItemCount();
    }

    @Test
    public void logOutFromTheAboutScreen() throws Exception {
        myProfile("leaver@example.org");
        aboutRow("Log out").performClick();
        // Logging out clears the session user and goes back to the player tabs.
        settle(() -> activity.userSession.user.getValue() == null && screen() instanceof PlayerTabsFragment);
        assertFalse(activity.userSession.isLoggedIn());
        // logged out, the menu tab asks to log in
        activity.findViewById(R.id.nav_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.loginSheet.getState());
    }

    @Test
    public void deletingMyAccountRemovesItFromTheStandInAndLogsOut() throws Exception {
        myProfile("gone@example.org");
        aboutRow("Delete account").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button confirms deletion; the wait covers the session user being cleared,
        // isLoggedIn turning false and the return to the player tabs, and me then finds no user
        // with that email.
        settle(() -> activity.userSession.user.getValue() == null && !activity.userSession.isLoggedIn() && screen() instanceof PlayerTabsFragment);
        assertEquals("Your account has been deleted.", ShadowToast.getTextOfLatestToast());
        assertNull(me("gone@example.org"));
    }
}
