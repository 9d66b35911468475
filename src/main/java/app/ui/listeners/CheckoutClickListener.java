package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import com.drararia.drararia.MainApplication;
import com.drararia.drararia.activities.MainActivity;
import com.drararia.drararia.data.models.Clip;
import com.drararia.drararia.data.models.Item;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;

/**
 * Sends the cart as an order for the clip owner after collapsing the sheet.
 */
public final class CheckoutClickListener implements View.OnClickListener {

    public final MainActivity activity;
    public final BottomSheetBehavior sheet;
    public final Clip clip;

    public CheckoutClickListener(MainActivity activity, BottomSheetBehavior sheet, Clip clip) {
        this.activity = activity;
        this.sheet = sheet;
        this.clip = clip;
    }

    @Override
    public final void onClick(View view) {
        sheet.setState(4);
        ArrayList<Item.CartItem> items = new ArrayList<>();
        for (Map.Entry<Integer, Integer> entry : activity.cart.quantities.entrySet()) {
            // Entries with quantity 0 or less are left out.
            if (entry.getValue().intValue() > 0) {
                Item.CartItem item = new Item.CartItem();
                item.id = entry.getKey().intValue();
                item.quantity = entry.getValue().intValue();
                items.add(item);
            }
        }
        // With nothing to order, a toast is shown and no request is sent.
        if (items.isEmpty()) {
            Toast.makeText(activity, 2131952443, Toast.LENGTH_SHORT).show();
        } else {
            j.z.a.e progressDialog = new j.z.a.e(activity);
            progressDialog.e(j.z.a.e.b.SPIN_INDETERMINATE);
            progressDialog.d(activity.getString(2131952568));
            progressDialog.c(false);
            progressDialog.f();
            HashMap<String, String> params = new HashMap<>();
            // Indexes are contiguous because zero entries were already dropped. Order follows the
            // map's iteration.
            for (int i = 0; i < items.size(); i++) {
                // For example, quantities {7:2, 9:0} give items[0][id]=7 and items[0][quantity]=2
                // only.
                params.put("items[" + i + "][id]", "" + items.get(i).id);
                params.put("items[" + i + "][quantity]", "" + items.get(i).quantity);
            }
            MainApplication.providerRegistry.get(ApiService.class).sendGift(clip.user.id, params).enqueue(new CheckoutResponseCallback(activity, progressDialog));
        }
    }

}
