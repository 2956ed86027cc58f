package q8.b0

import android.view.View
import androidx.fragment.app.Fragment

/** Shows one of the page's bars (the toolbar or the bottom bar) that holds a pinned row. */
fun Fragment.showBar(bar: View?) {
    bar?.visibility = View.VISIBLE
}

/** Hides one of the page's bars (the toolbar or the bottom bar) once no pinned row is in it. */
fun Fragment.hideBar(bar: View?) {
    bar?.visibility = View.GONE
}
