/*
 * Handles a tap on a cart row's plus button by raising the item's quantity by one through
 * MainActivity.changeCartQuantity, then shows the returned count in that row's quantity text.
 */
package app.ui.listeners;

import android.view.View;

import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Item;

public final class CartIncrementClickListener implements View.OnClickListener {

    public final MainActivity.CartAdapter adapter;
    public final Item item;
    public final MainActivity.CartViewHolder viewHolder;

    public CartIncrementClickListener(MainActivity.CartAdapter adapter, Item item, MainActivity.CartViewHolder viewHolder) {
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        int quantity = MainActivity.changeCartQuantity(adapter.activity, item, 1);
        // The int is joined to an empty string because setText with a bare int would be taken as a
        // resource id.
        viewHolder.quantityText.setText("" + quantity);
    }

}
