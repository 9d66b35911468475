/*
 * Lists one item for each FilterType constant, in declaration order, each built in code as a
 * vertical layout holding the shared thumbnail (child 0) and the constant's name (child 1). A tap
 * stores that constant in selectedFilter, redraws every item so only the chosen one keeps the
 * amber background, then calls onItemClicked, which must be set before the first tap.
 */
package app.core.common.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.model.callbacks.FilterSelectListener;

/**
 * The filters to pick from, each as the clip's thumbnail over its name; the picked one is marked and handed to
 * onItemClicked.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final Bitmap thumbnail;
    public FilterSelectListener onItemClicked;
    public FilterType selectedFilter = FilterType.NONE;

    public FilterAdapter(Context context, Bitmap thumbnail) {
        this.context = context;
        this.thumbnail = thumbnail;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        // The padding and the 160×160 image size are raw pixels, not dp, so they look smaller on
        // denser screens.
        item.setPadding(8, 8, 8, 8);
        ImageView image = new ImageView(context);
        item.addView(image, new LinearLayout.LayoutParams(160, 160));
        TextView name = new TextView(context);
        name.setTextColor(0xFFFFFFFF);
        item.addView(name);
        return new RecyclerView.ViewHolder(item) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes FilterType.values(), so item order follows the enum, and
        // getItemCount must stay equal to its length.
        FilterType type = FilterType.values()[position];
        LinearLayout item = (LinearLayout) holder.itemView;
        ((ImageView) item.getChildAt(0)).setImageBitmap(thumbnail);
        ((TextView) item.getChildAt(1)).setText(type.name());
        // Unselected items are set to 0 (transparent) because a recycled view would otherwise keep
        // the amber of the item it showed before.
        item.setBackgroundColor(type == selectedFilter ? 0xFFFFC107 : 0);
        item.setOnClickListener(view -> {
            selectedFilter = type;
            notifyDataSetChanged();
            onItemClicked.onFilterSelected(type);
        });
    }

    @Override
    public int getItemCount() {
        return FilterType.values().length;
    }
}
