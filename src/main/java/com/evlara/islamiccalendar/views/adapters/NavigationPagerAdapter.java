/*
 * Supplies the five pages of the main navigation pager, creating a new fragment for each position
 * the pager requests.
 */
package com.evlara.islamiccalendar.views.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlara.islamiccalendar.views.fragments.AlQuraanFrag;
import com.evlara.islamiccalendar.views.fragments.AthkarCategoriesFrag;
import com.evlara.islamiccalendar.views.fragments.MonthFrag;
import com.evlara.islamiccalendar.views.fragments.SettingsFrag;
import com.evlara.islamiccalendar.views.fragments.TodayFrag;

public class NavigationPagerAdapter extends FragmentPagerAdapter {

    public NavigationPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);

    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to the Quran, month, today and athkar pages; position 4 and any
        // other value fall through to settings.
        switch (position) {
            case 0:
                return new AlQuraanFrag();
            case 1:
                return new MonthFrag();
            case 2:
                return new TodayFrag();
            case 3:
                return new AthkarCategoriesFrag();
            default:
                return new SettingsFrag();
        }
    }

    @Override
    public int getCount() {
        // This count must equal the number of distinct pages in getItem; raising it would only
        // repeat the settings page.
        return 5;
    }

}
