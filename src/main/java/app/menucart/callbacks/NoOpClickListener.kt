/*
 * A single shared click listener that ignores every click.
 */
package app.menucart.callbacks

import android.view.View

object NoOpClickListener : View.OnClickListener {

	override fun onClick(v: View?) {
		// do nothing
	}

}
