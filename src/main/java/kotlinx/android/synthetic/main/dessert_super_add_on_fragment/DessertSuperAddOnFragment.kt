/*
 * Fragment extension properties for the dessert_super_add_on_fragment layout. Each one searches
 * the fragment's view by id whenever it is read.
 */
package kotlinx.android.synthetic.main.dessert_super_add_on_fragment

import androidx.fragment.app.Fragment
import com.library.zomato.ordering.R
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView

/** Views of dessert_super_add_on_fragment in a fragment's view, looked up by id. */
val Fragment.title: ZTextView get() = requireView().findViewById(R.id.title)
val Fragment.closeButton: ZIconFontTextView get() = requireView().findViewById(R.id.closeButton)
val Fragment.recycler_view: ZTouchInterceptRecyclerView get() = requireView().findViewById(R.id.recycler_view)
/**
 * The others call requireView(), so they throw while the fragment has no view. This one returns
 * null then.
 */
val Fragment.bt_menu: MenuButton? get() = view?.findViewById(R.id.bt_menu)
