package platform.app.main.settings.generic.listeners

import android.view.View
import androidx.fragment.app.Fragment

/**
 * The left (back) icon of a settings list's toolbar: leaves the list as the back key does.
 */
class ToolbarClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
