package app.menucart.callbacks

import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.zomato.ui.atomiclib.molecules.VSearchBar
import q8.r.t

class SearchTextObserver(val fragment: MenuSearchFragment) : t<Boolean?> {
                /**
                 * The Boolean is ignored; any emission sends the current search bar text.
                 */
                override fun Jm(value: Boolean?) {
                    fragment.viewModel?.onPopupDismissed((fragment.`_$_findCachedViewById`(R.id.searchBar) as VSearchBar).text)
                }
            }
