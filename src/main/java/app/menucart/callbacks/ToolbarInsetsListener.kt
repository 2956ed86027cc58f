/*
 * Applies the window's top system inset as top padding on the fragment's toolbar, sets the other
 * paddings to zero and returns the same insets.
 */
package app.menucart.callbacks

import android.view.View
import android.view.WindowInsets
import androidx.appcompat.widget.Toolbar
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.views.BaseEDVFragment

class ToolbarInsetsListener(val edvFragment: BaseEDVFragment) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(view: View?, insets: WindowInsets?): WindowInsets {
        // The hard cast throws when the fragment has no view or the view has no toolbar.
        val toolbar = edvFragment.view?.findViewById<Toolbar>(R.id.toolbar) as Toolbar
        // Null insets throw here, because the method must return a non-null WindowInsets.
        toolbar.setPadding(0, insets!!.systemWindowInsetTop,0,0)
        return insets
    }
}
