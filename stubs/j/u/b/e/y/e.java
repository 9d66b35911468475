// Adapter: the minified name of Material's TabLayoutMediator (final, so held, not extended); a() = attach(),
// b = TabConfigurationStrategy with a(tab, position).
package j.u.b.e.y;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public class e {

    public interface b extends TabLayoutMediator.TabConfigurationStrategy {
        void a(TabLayout.Tab tab, int position);

        @Override
        default void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
            a(tab, position);
        }
    }

    public final TabLayoutMediator mediator;

    public e(TabLayout tabLayout, ViewPager2 viewPager, b strategy) {
        mediator = new TabLayoutMediator(tabLayout, viewPager, strategy);
    }

    public void a() {
        mediator.attach();
    }
}
