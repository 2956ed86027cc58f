/*
 * Binds the post-order button to observed data. Null hides it. Button data makes it visible, sets
 * its title text (or empty text when any title level is missing) and a grey color, and installs a
 * ButtonClickListener for that data.
 */
package app.ordering.library.core.postorder

import android.view.View
import androidx.lifecycle.Observer
import app.resources3.ResourceUtils
import com.library.zomato.ordering.R
import com.library.zomato.ordering.postorder.PostOrderActivity
import com.library.zomato.ordering.postorder.data.PostOrderButtonData
import com.zomato.ui.atomiclib.atom.ZButton

class ButtonObserver<T>(private val activity: PostOrderActivity) : Observer<T?> {
    /**
     * Called when the data is changed.
     * @param t The new data
     */
    override fun onChanged(t: T?) {
        // The cast is unchecked for nulls only; a non-null value of any other type throws
        // ClassCastException.
        val button: PostOrderButtonData? = t as PostOrderButtonData?
        activity.apply {
            if (button == null) {
                (findCachedViewById(R.id.button) as ZButton?)?.visibility = View.GONE
            } else {
                (findCachedViewById(R.id.button) as ZButton?)?.visibility = View.VISIBLE
                (findCachedViewById(R.id.button) as ZButton?)?.text = button.title?.title?.text ?: ""
                (findCachedViewById(R.id.button) as ZButton?)?.setButtonColor(ResourceUtils.getColor(R.color.sushi_grey_600))
                (findCachedViewById(R.id.button) as ZButton?)?.setOnClickListener(ButtonClickListener(activity, button))
            }
        }
    }
}
