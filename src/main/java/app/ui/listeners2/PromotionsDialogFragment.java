/*
 * Bottom sheet that shows promotions in a ViewPager2. onViewCreated reads the parcelable list from
 * the arguments, hands it to PromotionsAdapter and wires the close button to hideSheet. Each bound
 * page loads its image with Glide, tied to this fragment, and posts a MeasureRunnable with the
 * pager. The inner adapter reads pager from the outer instance, so it must be set before pages
 * bind.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.Promotion;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

/**
 * Pages through the promotions handed in its "promotions" argument.
 */
public class PromotionsDialogFragment extends BottomSheetDialogFragment {

    public static final int REQUEST_CODE = 60612;

    public ViewPager2 pager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_promotions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pager = view.findViewById(R.id.pager);
        // requireArguments throws when the fragment has no arguments. The list itself must be
        // present too, because getItemCount calls size on it.
        pager.setAdapter(new PromotionsAdapter(requireArguments().getParcelableArrayList("promotions")));
        view.findViewById(R.id.close).setOnClickListener(new PromotionsCloseClickListener(this));
    }

    /** Closes the sheet; with allowStateLoss it may close after the state was saved. */
    public void hideSheet(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public class PromotionsAdapter extends RecyclerView.Adapter<PromotionViewHolder> {
        /**
         * Held by reference; later changes to this list are not announced to the pager.
         */
        public final List<Promotion> promotions;

        public PromotionsAdapter(List<Promotion> promotions) {
            this.promotions = promotions;
        }

        @NonNull
        @Override
        public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // item_promotion must contain the image and title ids that PromotionViewHolder looks
            // up.
            return new PromotionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_promotion, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
            Promotion promotion = promotions.get(position);
            holder.title.setText(promotion.title);
            // Glide.with(fragment) ties the request to this fragment's lifecycle, so pending loads
            // stop when it is destroyed.
            Glide.with(PromotionsDialogFragment.this).load(promotion.image).into(holder.image);
            // The pager takes the height of the page it shows.
            holder.itemView.post(new MeasureRunnable(holder.itemView, pager));
        }

        @Override
        public int getItemCount() {
            return promotions.size();
        }
    }

    public static class PromotionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public PromotionViewHolder(View view) {
            // Views are looked up once per holder instead of on every bind.
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
