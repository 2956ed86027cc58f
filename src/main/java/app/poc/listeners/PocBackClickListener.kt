/*
 * Handles a click by asking the fragment's host activity to go back; does nothing when the
 * fragment has no activity.
 */
package app.poc.listeners

import android.view.View
import com.library.zomato.ordering.dranovik.view.POCFragment

class PocBackClickListener(private val fragment: POCFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
