/*
 * Rebuilds the sticker picker's pager and tabs whenever the sections list changes. Each change
 * sets a new pager adapter and attaches a new tab mediator, whose configurator receives the
 * sections.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.StickerPickerActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.experimental.FieldDefaults;

@AllArgsConstructor
@FieldDefaults(makeFinal = true, level = AccessLevel.PUBLIC)
public final class StickerTabsObserver implements Observer<List> {

    StickerPickerActivity activity;

    @Override
    public void onChanged(List sections) {

        // The adapter is an inner class instance, so it is created through the activity and is
        // given only the activity, not the sections.
        StickerPickerActivity.StickerPagerAdapter adapter = activity.new StickerPagerAdapter(activity);

        ViewPager2 pager = activity.findViewById(R.id.pager);
        pager.setAdapter(adapter);

        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        StickerTabConfigurator configurator = new StickerTabConfigurator(sections);
        new TabLayoutMediator(tabLayout, pager, configurator).attach();
    }
}
