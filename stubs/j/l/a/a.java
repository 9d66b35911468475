// Stand-in for material-about-library's MaterialAboutFragment (minified j.l.a.a; the library is not
// served): shows the list that Y (getMaterialAboutList) builds, one card after another, each under
// its title.
package j.l.a;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * Lays cards out as plain titled rows in a ScrollView, where MaterialAboutFragment shows them as
 * cards in a RecyclerView.
 */
public abstract class a extends Fragment {

    public abstract j.l.a.e.b Y(Context context);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout cards = new LinearLayout(context);
        cards.setOrientation(LinearLayout.VERTICAL);
        for (j.l.a.e.a card : Y(context).cards) {
            if (card.title != 0) {
                TextView title = new TextView(context);
                title.setPadding(48, 32, 48, 8);
                title.setTextColor(Color.rgb(0x1a, 0x73, 0xe8));
                title.setText(card.title);
                cards.addView(title);
            }
            for (j.l.a.d.b item : card.items) {
                cards.addView(item.view(context));
            }
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(cards);
        return scroll;
    }
}
