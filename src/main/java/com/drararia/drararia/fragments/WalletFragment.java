/*
 * Shows the credit wallet screen. It asks for the wallet balance on every resume and pages
 * purchasable credits into a list inside an "add credits" bottom sheet. A two-tab pager sits
 * below. A buy button hands the adapter and its credit to CreditPurchaseClickListener.
 * querySkuDetails looks up a credit's Play Store product asynchronously. Purchase updates reach
 * onPurchasesUpdated, which schedules a PurchaseRunnable for each purchase on the handler.
 * WalletViewModel owns the paged data so it outlives the fragment's views.
 */
package com.drararia.drararia.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.drararia.drararia.MainApplication;
import com.drararia.drararia.data.models.Credit;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.drararia.drararia.R;

import app.common.ItemDiffCallback;
import app.common.LoadState;
import app.paging.CreditDataSource.CreditDataSourceFactory;
import app.api.ApiService;
import app.shared.core.ui.CreditSwitchMapper;
import app.shared.core.ui.CreditIdExtractor;
import app.ui.listeners.BottomSheetCollapseListener;
import app.ui.listeners2.BottomSheetExpandClickListener;
import app.shared.core.ui.CloseClickListener;
import app.ui.listeners2.CreditPurchaseClickListener;
import app.ui.listeners.LoadingVisibilityObserver;
import app.ui.listeners2.GiftsFragment;
import app.shared.core.ui.PurchaseRunnable;
import app.shared.core.ui.PurchaseResponseListener;
import app.shared.core.ui.RedemptionsTabFragment;
import app.shared.core.ui.TabLabelStrategy;
import app.shared.core.ui.WalletBalanceCallback;
import app.ui.listeners2.CreditListObserver;

import j.z.a.e;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WalletFragment extends Fragment implements PurchasesUpdatedListener {

    /**
     * Compared with BillingResult.getResponseCode in onPurchasesUpdated, where 0 is the Play
     * Billing OK code.
     */
    public static final int RESPONSE_OK = 0;
    /**
     * Assigned in onCreate, which runs before onViewCreated, so the observers registered there
     * always find it set.
     */
    public WalletViewModel viewModel;
    /**
     * Subscriptions held for the fragment's whole life; onDestroy disposes every entry and then
     * clears the list.
     */
    public final List<Disposable> disposables = new ArrayList<>();
    /**
     * Client that querySkuDetails sends its product lookups through.
     */
    public BillingClient billingClient;
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is requested again each time the fragment returns
        // to the foreground.
        FragmentActivity activity = requireActivity();
        e progressDialog = new e(activity);

        progressDialog.e(e.b.SPIN_INDETERMINATE);

        progressDialog.d(getString(R.string.loading));
        progressDialog.c(false);
        progressDialog.f();

        // The request runs asynchronously through enqueue; WalletBalanceCallback receives the
        // result along with this fragment and the object built above.
        MainApplication.providerRegistry.get(ApiService.class).getWalletBalance().enqueue(new WalletBalanceCallback(this, progressDialog));
    }
    /**
     * Bound to the looper of the thread that constructs the fragment; onPurchasesUpdated posts
     * purchase handling onto it.
     */
    public final Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the same view model and its paged list survive configuration
        // changes instead of being rebuilt.
        viewModel = new ViewModelProvider(this).get(WalletViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallet, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        for (Disposable disposable : disposables) {
            disposable.dispose();
        }

        // Clearing after disposal keeps a later onDestroy from disposing the same subscriptions
        // again.
        disposables.clear();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        view.findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        ((TextView) view.findViewById(R.id.toolbar_title)).setText(R.string.credit_wallet);
        view.findViewById(R.id.overflow).setVisibility(View.GONE);

        // Bottom sheet for adding credits, with its own close button and title
        View addCredit = view.findViewById(R.id.add_credit_popup);
        // BottomSheetBehavior.from throws IllegalArgumentException unless the popup is a
        // CoordinatorLayout child with a bottom sheet behavior.
        BottomSheetBehavior sheet = BottomSheetBehavior.from(addCredit);

        // Looked up inside the popup, so it gets the sheet's own close button rather than the main
        // toolbar's, which shares the same id.
        ImageButton addCreditClose = addCredit.findViewById(R.id.close);
        addCreditClose.setImageResource(R.drawable.ic_baseline_arrow_down_24);
        addCreditClose.setOnClickListener(new BottomSheetCollapseListener(sheet));
        ((TextView) addCredit.findViewById(R.id.toolbar_title)).setText(R.string.add_credits);
        addCredit.findViewById(R.id.overflow).setVisibility(View.GONE);

        CreditAdapter adapter = new CreditAdapter();

        RecyclerView recyclerView = view.findViewById(R.id.credit_list);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL));

        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // while the view model keeps its data.
        viewModel.creditList.observe(getViewLifecycleOwner(), new CreditListObserver(adapter));

        View statusView = view.findViewById(R.id.credit_list_root);

        viewModel.loadState.observe(getViewLifecycleOwner(), new LoadingVisibilityObserver(statusView));

        // The add button only expands the sheet; collapsing is done by the sheet's own close
        // button.
        view.findViewById(R.id.add).setOnClickListener(new BottomSheetExpandClickListener(sheet));

        // getView() returns the view inflated in onCreateView, the same one passed in as view.
        ViewPager2 pager = getView().findViewById(R.id.wallet_pager);
        pager.setAdapter(new WalletPagerAdapter(this));

        TabLayout tabLayout = getView().findViewById(R.id.wallet_tab);
        // TabLabelStrategy supplies each tab's label from its page position; attach links the tab
        // selection and pager scrolling.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, pager, TabLabelStrategy.INSTANCE);
        mediator.attach();
    }


    public static class WalletPagerAdapter extends FragmentStateAdapter {

        public WalletPagerAdapter(@NonNull Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Only positions 0 and 1 occur because getItemCount is 2; 0 is gifts and 1 falls to
            // redemptions.
            if (position == 0) {
                return new GiftsFragment();
            } else {
                return new RedemptionsTabFragment();
            }
        }

        @Override
        public int getItemCount() {
            return 2;
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // Both checks are needed, because the purchase list may be null even when a result
        // arrives.
        if ((RESPONSE_OK == billingResult.getResponseCode())
                && (list != null)) {
            for (Purchase purchase : list) {
                final Runnable purchaseRunnable = new PurchaseRunnable(this,purchase);
                // Each purchase gets its own runnable posted with a 500 ms delay, so two purchases
                // both run about half a second later.
                this.handler.postDelayed(purchaseRunnable, 500);
            }
        }
    }

    /**
     * Wraps the credit's single product id in a mutable list, asks for in-app type details, and
     * lets PurchaseResponseListener handle the asynchronous reply.
     */
    public final void querySkuDetails(final Credit credit) {
        SkuDetailsResponseListener listener = new PurchaseResponseListener(this);
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(
                new ArrayList<>(Collections.singletonList(credit.playStoreProductId))).setType(BillingClient.SkuType.INAPP).build();

        billingClient.querySkuDetailsAsync(params, listener);
    }

    /**
     * Caches the row's views once, so binding does not repeat findViewById.
     */
    public static class CreditViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, priceView, valueView;
        public Button buyButton;

        public CreditViewHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.title);
            priceView = itemView.findViewById(R.id.credit_price);
            valueView = itemView.findViewById(R.id.credit_value);
            buyButton = itemView.findViewById(R.id.complete);
        }
    }

    /**
     * An inner class, so it can reach requireContext and expose the enclosing fragment to the
     * click listener.
     */
    public class CreditAdapter extends PagedListAdapter<Credit, RecyclerView.ViewHolder> {
        public final WalletFragment fragment = WalletFragment.this;

        public CreditAdapter() {
            // Rows are diffed by the key CreditIdExtractor takes from each credit, which lets
            // paging updates animate changed items instead of rebinding the whole list.
            super(new ItemDiffCallback<>(CreditIdExtractor.INSTANCE));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CreditViewHolder credit = (CreditViewHolder) holder;
            Credit item = getItem(position);

            credit.titleView.setText(item.title);
            // The count is shown with an "x" prefix, for example a value of 50 displays as x50.
            credit.valueView.setText("x" + item.value);
            credit.priceView.setText(item.price);
            // The listener is replaced on every bind, so a recycled holder always buys the credit
            // now shown in it.
            credit.buyButton.setOnClickListener(new CreditPurchaseClickListener(this,item));
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // adds the row itself.
            View view = LayoutInflater.from(requireContext()).inflate(R.layout.list_credit, parent, false);

            return new CreditViewHolder(view);
        }
    }

    public static class WalletViewModel extends ViewModel {
        public final LiveData<PagedList<Credit>> creditList;
        public final LiveData<LoadState> loadState;
        public final CreditDataSourceFactory dataSourceFactory;

        public WalletViewModel() {
            // Pages hold 10 items and the first load asks for 30. A new page is fetched once
            // scrolling comes within 10 items of the loaded edge. The MAX_VALUE size means loaded
            // pages are never dropped.
            PagedList.Config config = new PagedList.Config.Builder()
                    .setPageSize(10) // 10 items per page
                    .setPrefetchDistance(10)
                    .setEnablePlaceholders(true)
                    .setInitialLoadSizeHint(10 * 3) // 3 pages on the first load
                    .setMaxSize(Integer.MAX_VALUE)
                    .build();

            dataSourceFactory = new CreditDataSourceFactory();

            // switchMap re-subscribes to the load state each time the factory publishes a new data
            // source, so state follows the current source.
            loadState = Transformations.switchMap(dataSourceFactory.source, CreditSwitchMapper.INSTANCE);
            // The factory creates each data source, and the builder turns them into a LiveData of
            // paged credit lists.
            creditList = new LivePagedListBuilder<>(dataSourceFactory, config).build();
        }
    }

}
