package app.ui.listitem

import com.zomato.ui.atomiclib.utils.rv.ViewModel

/** Base of the view models of one row of a bound item list (an ItemListViewModel's items). */
open class ListItemData : ViewModel()
