/*
 * Turns a click into the view model's proceed step and ignores which view was clicked.
 */
package app.instructions.listeners

import android.view.View
import com.library.zomato.ordering.instructions.view.InstructionsFragment

class InstructionsClickListener (
    val fragment: InstructionsFragment
) : View.OnClickListener{
    override fun onClick(v: View?) {
        fragment.viewModel?.onProceedClick()
    }
}
