/*
 * A shared, stateless click listener whose onClick does nothing.
 */
package app.menu.filter

import android.view.View

internal object NoOpClickListener2 : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
