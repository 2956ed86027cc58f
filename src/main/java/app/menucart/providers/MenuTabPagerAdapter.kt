/*
 * Pages through menuTabList with one MenuTabFragment per entry and builds tab titles and TabData
 * from the same list, so the page count always matches the number of tabs.
 */
package app.menucart.providers

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.library.zomato.ordering.data.ZMenuTab
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.ui.lib.organisms.snippets.mellavio.legacy.TabData
import androidx.fragment.app.FragmentPagerAdapter
import java.util.Locale

class MenuTabPagerAdapter(fragmentManager : FragmentManager, @JvmField val menuTabList: List<ZMenuTab>, @JvmField val isVegOnly: Boolean) :
    FragmentPagerAdapter(fragmentManager), TabData.TabDataFactory {

    override fun getItem(position : Int): Fragment {
        // A null tab id becomes an empty string. The model goes into the fragment arguments under
        // "INIT_MODEL", so the framework restores it when the fragment is recreated.
        val initModel = MenuTabFragment.InitModel(menuTabList[position].id.orEmpty(), isVegOnly)
        val instance = MenuTabFragment()
        val args = Bundle()
        args.putSerializable("INIT_MODEL", initModel)
        instance.arguments = args
        return instance
    }

    override fun getCount(): Int {
        return menuTabList.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val name = menuTabList[position].name
        // With a Hindi locale, one trailing space is added and written back into the tab, so later
        // calls see the space and add no more; "Menu" becomes "Menu ". After that, createTabData
        // also gets the padded name.
        if(Locale.getDefault().language == "hi" && name != null && !name.endsWith(" ")){
            menuTabList[position].name = name + " "
        }
        return menuTabList[position].name
    }

    override fun createTabData(position: Int): TabData = TabData(position, menuTabList[position].name.orEmpty())

}
