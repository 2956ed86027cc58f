/*
 * Supplies the follow screen's pager with fragments and tab titles from two parallel lists, which
 * callers fill in the same order. The page count follows fragments only, so each fragment needs a
 * tab at the same index or getTab and createTabData throw.
 */
package app.user.profile.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zomato.ui.lib.organisms.snippets.mellavio.legacy.TabData;

import app.base.atoms.common.tabs.TabInfo;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class UserFollowPagerAdapter extends FragmentPagerAdapter implements TabData.TabDataFactory {

    public final List<Fragment> fragments;

    public final List<TabInfo> tabs;

    public UserFollowPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        // Capacity 3 matches the three tab callbacks; the lists still grow if more are added.
        fragments = new ArrayList<>(3);
        tabs = new ArrayList<>(3);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public TabInfo getTab(int position) {
        return tabs.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public TabData createTabData(int position) {
        TabInfo tab = tabs.get(position);
        // Builds tab data from the title alone, with an empty string and nulls for the other
        // fields.
        return new TabData(position, tab.title, "", null, null);
    }
}
