/*
 * Applies each observed MenuFabData to the fragment's regular FAB and, when present, its active
 * FAB. Both FABs share one new MenuFabListener per change, set before their visibility, items and
 * paddings.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.android.fab.MenuFab
import androidx.lifecycle.Observer

class MenuFabObserver<T>(private val fragment: MenuFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val data = t as MenuFabData
        val listener = MenuFabListener(fragment)
        // menuFab is used without a null check here, while activeMenuFab may be absent.
        fragment.menuFab.setupView(listener)
        fragment.activeMenuFab?.setupView(listener)

        // Binds the observed FAB data to both the regular and the active FAB
        val prepareItems: (MenuFab?) -> Unit = { menuFab ->
            menuFab?.let {
                it.visibility = data.visibility
                it.setList(data.items)
                it.updatePaddings(data.topEndSpacing)
            }
        }

        prepareItems(fragment.menuFab)
        prepareItems(fragment.activeMenuFab)
    }
}
