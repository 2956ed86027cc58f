/*
 * Sends a click on any view to the activity's back handling.
 */
package ab.a.j.base

import android.view.View

class BackButtonListener(val activity: BaseActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}
