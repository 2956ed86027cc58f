/*
 * On any emission, the current search bar text is handed to the view model as the popup is
 * dismissed.
 */
package app.menucart.callbacks

import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar
import androidx.lifecycle.Observer

class SearchTextObserver(val fragment: MenuSearchFragment) : Observer<Boolean?> {
                /**
                 * The emitted value, whether true, false or null, is ignored. The text is read
                 * when the emission arrives.
                 */
                override fun onChanged(value: Boolean?) {
                    fragment.viewModel?.onPopupDismissed((fragment.`_$_findCachedViewById`(R.id.searchBar) as VSearchBar).text)
                }
            }
