/*
 * Robolectric tests of the wallet screens over the Backend: the balance shown, buying a credit
 * pack through Play Billing or through web checkout, sending gifts from a clip's cart, and
 * redeeming received gifts. Each test logs in with LoggedIn.as before wallet, buy or the test
 * builds MainActivity, and balance asks the API for the server's figure to compare with what the
 * screens show. Play purchases need installStore to register a billing service. They also depend
 * on j.f.a.a.b.checkout, a function of the sku that one test sets to true and the After method
 * resets to false.
 */
package com.drararia.drararia.fragments;

import static com.drararia.drararia.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.api.ApiService;
import app.shared.core.ui.RedemptionsTabFragment;
import app.ui.listeners2.ClipFragment;
import app.ui.listeners2.GiftsFragment;
import app.ui.listeners2.ProfileMenuItemClickListener;

import com.drararia.drararia.LoggedIn;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.R;
import com.drararia.drararia.activities.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet against the server stand-in: its balance, buying credits through Play Billing (a
 * stand-in that takes no payment unless a test pays) and the web checkout, sending gifts from a
 * clip and redeeming received ones.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Set by wallet, or directly in the gift test; screen and clip both read it.
     */
    private MainActivity activity;

    @After
    public void noPayments() {
        // Runs after every test, so a test that set checkout to true does not carry that into the
        // next one; every sku gets false.
        j.f.a.a.b.checkout = sku -> false;
    }

    private static int balance() {
        try {
            // Calls the API synchronously with execute on the test thread; any failure, a null
            // body included, becomes an AssertionError so the test fails here.
            return MainApplication.providerRegistry.get(ApiService.class).getWalletBalance().execute().body().data.balance;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The device's store app, with the billing service that Play Billing binds. */
    private static void installStore() {
        // Play Billing binds to this service of the store package; it is registered along with an
        // intent filter for its BIND action so the bind can resolve.
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Opens the wallet as a user does: the own profile's menu (the bottom bar's "Me"), its wallet item. */
    private WalletFragment wallet() throws Exception {
        // Built fresh on each call, after the caller has logged in.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.nav_menu).performClick();
        settle(() -> screen() instanceof ProfileFragment && ((ProfileFragment) screen()).profileViewModel.user.getValue() != null, 100);
        // As in the profile menu, a PopupMenu that is inflated but never shown supplies the wallet
        // MenuItem handed to the listener.
        PopupMenu menu = new PopupMenu(activity, screen().requireView().findViewById(R.id.header_action));
        menu.inflate(R.menu.menu_profile);
        new ProfileMenuItemClickListener((ProfileFragment) screen()).onMenuItemClick(menu.getMenu().findItem(R.id.wallet));
        // Idling lets the navigation to the wallet take place before the cast, which throws if
        // another screen is showing.
        shadowOf(Looper.getMainLooper()).idle();
        return (WalletFragment) screen();
    }

    /** Opens the add-credits sheet and taps the buy button of the pack at the given position. */
    private WalletFragment buy(int position) throws Exception {
        WalletFragment wallet = wallet();
        wallet.requireView().findViewById(R.id.add).performClick();
        RecyclerView credits = wallet.requireView().findViewById(R.id.credit_list);
        // The add-credits list must hold three packs; in the tests below, position 0 buys through
        // Play and position 2 opens the web checkout.
        settle(() -> credits.getChildCount() == 3, 100);
        credits.getChildAt(position).findViewById(R.id.complete).performClick();
        return wallet;
    }

    private static RecyclerView list(Fragment fragment) {
        View view = fragment.requireView();
        // A fragment whose root view is itself the RecyclerView returns it directly; otherwise the
        // list is found by gift_list.
        return view instanceof RecyclerView ? (RecyclerView) view : view.findViewById(R.id.gift_list);
    }

    @Test
    public void theWalletShowsTheBalanceTheServerKeeps() throws Exception {
        LoggedIn.as("alice@example.org", null);
        TextView shown = wallet().requireView().findViewById(R.id.wallet_balance);
        // Waits for text, because the balance arrives after the screen opens.
        settle(() -> shown.length() > 0, 100);
        assertEquals(balance() + " credits", shown.getText().toString());
        assertTrue(balance() > 0);
    }

    @Test
    public void aPlayPurchaseThatIsNotPaidAddsNothing() throws Exception {
        // With checkout still refusing, the wallet must credit nothing; the new account's balance
        // stays at 0.
        LoggedIn.as("unpaid@example.org", "Unpaid");
        installStore();
        WalletFragment wallet = buy(0);
        // the store answered: not paid (billing unavailable), and the wallet left it there
        settle(() -> !shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty(), 100);
        Intent outcome = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(3, outcome.getIntExtra("RESPONSE_CODE", 0));
        assertTrue(wallet.billingClient.a());
        // Gives delayed main-looper work two seconds of fake time and background work 300 ms of
        // real time, so a late credit would show up before the balance is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(300);
        assertEquals(0, balance());
    }

    @Test
    public void aPaidPlayPurchaseCreditsTheBalance() throws Exception {
        LoggedIn.as("paid@example.org", "Paid");
        installStore();
        // checkout returns true for every sku, so the first pack is paid and the balance reaches
        // 100; j.f.a.a.b.paid must then be empty.
        j.f.a.a.b.checkout = sku -> true;
        buy(0);
        settle(() -> balance() == 100, 100);
        assertTrue(j.f.a.a.b.paid.isEmpty());
    }

    @Test
    public void aPackWithoutPlayProductOpensTheServersCheckoutPage() throws Exception {
        LoggedIn.as("web@example.org", "Web");
        // Pack 2 has no Play product, so buying it navigates to the web page screen with a local
        // server URL for payments/3 and the user id, on any port.
        buy(2);
        settle(() -> activity.navController.getCurrentDestination().getId() == R.id.fragment_web_page, 100);
        String page = activity.navController.getBackStackEntry(R.id.fragment_web_page).getArguments().getString("url");
        assertTrue(page, page.matches("http://localhost:\\d+/payments/3\\?user=\\d+"));
    }

    @Test
    public void giftsFromAClipCostTheirPriceAndAGiftOverTheBalanceIsRefused() throws Exception {
        LoggedIn.as("alice@example.org", null);
        int before = balance();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The cart must hold three gift kinds, and a resumed clip must be on screen, before its
        // gift button can be tapped.
        settle(() -> activity.cart.getItemCount() == 3 && clip() != null, 100);
        clip().requireView().findViewById(R.id.clip_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(activity.findViewById(R.id.bottom_sheet)).getState());
        RecyclerView items = activity.findViewById(R.id.cart_items);
        // Sending with nothing chosen is refused with a toast; the reset clears it, so the next
        // wait sees only a new toast.
        activity.findViewById(R.id.cta_action).performClick();
        assertEquals("Choose at least one gift.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // two roses at 5 credits
        items.getChildAt(0).findViewById(R.id.cart_plus).performClick();
        items.getChildAt(0).findViewById(R.id.cart_plus).performClick();
        // Two taps on the first row give quantity 2, which at 5 credits each costs 10, so both the
        // toast and the balance drop by 10.
        assertEquals("2", ((TextView) items.getChildAt(0).findViewById(R.id.cart_quantity)).getText().toString());
        activity.findViewById(R.id.cta_action).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null, 100);
        assertEquals("Gifts sent. " + (before - 10) + " credits left.", ShadowToast.getTextOfLatestToast());
        assertEquals(before - 10, balance());
        // a rocket at 200 credits is more than is left
        ShadowToast.reset();
        // Lets pending main-looper work run before the third row is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        items.getChildAt(2).findViewById(R.id.cart_plus).performClick();
        activity.findViewById(R.id.cta_action).performClick();
        settle(() -> ShadowToast.getTextOfLatestToast() != null, 100);
        assertEquals("The gifts could not be sent.", ShadowToast.getTextOfLatestToast());
        // The refused send leaves the balance where the first send put it.
        assertEquals(before - 10, balance());
    }

    /**
     * Looks two levels down the current screen's child fragments for the ClipFragment that is
     * resumed and has a view; returns null while none is ready.
     */
    private ClipFragment clip() {
        for (Fragment slider : screen().getChildFragmentManager().getFragments()) {
            for (Fragment page : slider.getChildFragmentManager().getFragments()) {
                if (page instanceof ClipFragment && page.isResumed() && page.getView() != null) return (ClipFragment) page;
            }
        }
        return null;
    }

    @Test
    public void redeemingAGiftListsItsRedemption() throws Exception {
        LoggedIn.as("alice@example.org", null);
        WalletFragment wallet = wallet();
        // ViewPager2's FragmentStateAdapter tags its pages f followed by the item id, so f0 is the
        // first tab.
        Fragment gifts = wallet.getChildFragmentManager().findFragmentByTag("f0");
        assertTrue(gifts instanceof GiftsFragment);
        settle(() -> list(gifts).getChildCount() == 1, 100);
        assertEquals("Rose × 3", ((TextView) list(gifts).getChildAt(0)).getText().toString());
        // Tapping the gift asks for confirmation; the positive button redeems it, and the list
        // then empties.
        list(gifts).getChildAt(0).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(() -> list(gifts).getChildCount() == 0, 100);

        ((ViewPager2) wallet.requireView().findViewById(R.id.wallet_pager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment redemptions = wallet.getChildFragmentManager().findFragmentByTag("f1");
        assertTrue(redemptions instanceof RedemptionsTabFragment);
        settle(() -> list(redemptions).getChildCount() == 1, 100);
        assertEquals("12 credits · pending", ((TextView) list(redemptions).getChildAt(0)).getText().toString());
    }
}
