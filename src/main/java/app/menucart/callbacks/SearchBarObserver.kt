/*
 * Shows or hides the menu search bar from emitted search bar data. With data, the bar becomes
 * visible, and its mic is enabled only when a stored preference is non-empty. Its hint comes from
 * the data or a default string, and taps go to a click listener. A null value hides the bar.
 */
package app.menucart.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.resources3.PrefsHelper
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.searchv14.MicInSearchBarListener as SetMicInSearchBarListener
import com.zomato.ui.lib.data.tab.SearchBarData

class SearchBarObserver<T>(private val menuFragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as SearchBarData?

        //Should update hints if its available else use default hints.
        if(data!=null){
            // An absent preference reads as empty, so the mic stays disabled by default.
            if(!PrefsHelper.getString("micMenu","").equals("")){
                menuFragment.binding.searchBar.enableMic = true
                menuFragment.binding.searchBar.setMic(SetMicInSearchBarListener(menuFragment))
            }else menuFragment.binding.searchBar.enableMic = false
            menuFragment.binding.searchBar.visibility = View.VISIBLE
            menuFragment.binding.searchBar.hint = data.placeHolder ?: menuFragment.resources.getString(R.string.search)
            menuFragment.binding.searchBar.setDisabledWithClickListener(MenuSearchBarClickListener(menuFragment))
        }else
            menuFragment.binding.searchBar.visibility = View.GONE
    }
}
