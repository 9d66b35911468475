/*
 * Starts a credit purchase when a credit row is tapped. A credit with no Play Store product id is
 * recharged through ApiService.rechargeWallet, with a progress dialog shown and
 * RechargeWalletCallback handling the reply. A credit with a product id goes through the Play
 * Store billing service. The fragment's billing client is created on first use and then reused.
 * SKU details are queried at once when the client's a() check passes. Otherwise a bind to the
 * billing service is started with a SetupFinishedListener for this fragment and credit.
 */
package app.ui.listeners2;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Credit;
import com.drararia.drararia.fragments.WalletFragment;

import app.api.ApiService;

import java.util.List;

public final class CreditPurchaseClickListener implements View.OnClickListener {

    public final WalletFragment.CreditAdapter owner;
    public final Credit credit;

    public CreditPurchaseClickListener(WalletFragment.CreditAdapter owner, Credit credit) {
        this.owner = owner;
        this.credit = credit;
    }

    @Override
    public final void onClick(View v) {
        WalletFragment.CreditAdapter owner = this.owner;
        Credit credit = this.credit;

        WalletFragment fragment = owner.fragment;
        int RESPONSE_OK = WalletFragment.RESPONSE_OK;

        // TextUtils.isEmpty treats null and "" alike, so a credit with either value takes the
        // server recharge path.
        if (TextUtils.isEmpty(credit.playStoreProductId)) {
            FragmentActivity activity = fragment.requireActivity();
            j.z.a.e progressDialog = new j.z.a.e(activity);
            progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
            progressDialog.d(fragment.getString(2131952568));
            progressDialog.c(false);
            progressDialog.f();

            // The service is looked up in the registry on each tap. Retrofit's enqueue runs the
            // call asynchronously and passes the result to the callback, which also receives the
            // dialog.
            ApiService authService = MainApplication.providerRegistry.get(ApiService.class);
            authService.rechargeWallet(credit.id).enqueue(new RechargeWalletCallback(fragment, progressDialog));
        } else {
            // The client is kept in fragment.billingClient, so later taps reuse the same instance
            // and its connection state instead of building a new one.
            if (fragment.billingClient == null) {
                Context applicationContext = fragment.requireContext();
                if (applicationContext == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }

                fragment.billingClient = new j.f.a.a.b(null, applicationContext, fragment);
            }
            // When a() is true, a check the code below logs as a valid service connection, details
            // are requested directly and no setup runs.
            if (fragment.billingClient.a()) {
                fragment.querySkuDetails(credit);
            } else {
                j.f.a.a.a billingClient = fragment.billingClient;
                SetupFinishedListener clientStateListener = new SetupFinishedListener(fragment, credit);

                // Inlined connection setup of the billing client
                j.f.a.a.b billingClientImpl = (j.f.a.a.b) billingClient;
                // This is the same check as above; when it passes, the listener gets p_2.i at once
                // and nothing is bound.
                if (billingClientImpl.a()) {
                    j.u.b.d.h.n.a.a("BillingClient", "Service connection is valid. No need to re-initialize.");
                    clientStateListener.a(j.f.a.a.p_2.i);
                } else {
                    // The code treats a_4 as the connection state: 1 is logged as connecting, 3 as
                    // closed, and 0 is restored after a failed bind. Any value other than 1 or 3
                    // starts a new bind.
                    switch (billingClientImpl.a_4) {
                        case 1:
                            j.u.b.d.h.n.a.b("BillingClient", "Client is already in the process of connecting to billing service.");
                            j.f.a.a.e billingResult = j.f.a.a.p_2.c;
                            clientStateListener.a(billingResult);
                            break;
                        case 3:
                            j.u.b.d.h.n.a.b("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                            j.f.a.a.e billingResult2 = j.f.a.a.p_2.j;
                            clientStateListener.a(billingResult2);
                            break;
                        default:
                            // a_4 is set to 1 before binding, so a tap during the bind lands in
                            // case 1 and gets p_2.c instead of binding a second time.
                            billingClientImpl.a_4 = 1;
                            j.f.a.a.t_2 broadcastManager = billingClientImpl.d;
                            j.f.a.a.s_2 receiver = broadcastManager.b;
                            Context context = broadcastManager.a;
                            IntentFilter intentFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                            // The flag receiver.b guards registration, so the PURCHASES_UPDATED
                            // receiver is registered at most once even if setup runs again after a
                            // failure.
                            if (!receiver.b) {
                                context.registerReceiver(receiver.c.b, intentFilter);
                                receiver.b = true;
                            }
                            j.u.b.d.h.n.a.a("BillingClient", "Starting in-app billing setup.");
                            // The new object is stored in h and later passed to bindService as its
                            // ServiceConnection. It carries clientStateListener, so the listener
                            // is not called directly on the success path.
                            billingClientImpl.h = new j.f.a.a.o_2(billingClientImpl, clientStateListener);
                            Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                            intent.setPackage("com.android.vending");
                            // Only the first resolved service is used. It must belong to the
                            // com.android.vending package and have a class name.
                            List<ResolveInfo> queryIntentServices = billingClientImpl.f.getPackageManager().queryIntentServices(intent, 0);
                            if (queryIntentServices != null && !queryIntentServices.isEmpty()) {
                                ServiceInfo serviceInfo = queryIntentServices.get(0).serviceInfo;
                                if (serviceInfo != null) {
                                    String packageName = serviceInfo.packageName;
                                    String serviceName = serviceInfo.name;
                                    if ("com.android.vending".equals(packageName) && serviceName != null) {
                                        ComponentName componentName = new ComponentName(packageName, serviceName);
                                        Intent intent2 = new Intent(intent);
                                        intent2.setComponent(componentName);
                                        intent2.putExtra("playBillingLibraryVersion", billingClientImpl.b);
                                        // Flag 1 is Context.BIND_AUTO_CREATE. On a successful bind
                                        // the method returns here and a_4 stays 1.
                                        if (billingClientImpl.f.bindService(intent2, billingClientImpl.h, 1)) {
                                            j.u.b.d.h.n.a.a("BillingClient", "Service was bonded successfully.");
                                            return;
                                        }
                                        j.u.b.d.h.n.a.b("BillingClient", "Connection to Billing service is blocked.");
                                    } else {
                                        j.u.b.d.h.n.a.b("BillingClient", "The device doesn't have valid Play Store.");
                                    }
                                }
                            }
                            // Every failed path ends here: no service found, a null serviceInfo,
                            // another package or a missing name, or a refused bind. The state goes
                            // back to 0 so a later tap can retry, and the listener gets p_2.b.
                            billingClientImpl.a_4 = 0;
                            j.u.b.d.h.n.a.a("BillingClient", "Billing service unavailable on device.");
                            clientStateListener.a(j.f.a.a.p_2.b);
                            break;
                    }
                }
            }
        }
    }
}
