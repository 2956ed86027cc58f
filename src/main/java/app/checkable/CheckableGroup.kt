package app.checkable

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import app.checkable.group.OnCheckChangedListener

/**
 * A vertical group of checkable options (check boxes or radio buttons). A change of any option's
 * check goes to [listener] with the option's index in the group; with [singleChoice], checking
 * one option unchecks the others.
 */
class CheckableGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var listener: OnCheckChangedListener? = null
    var singleChoice = false

    init {
        orientation = VERTICAL
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        (child as? CompoundButton)?.setOnCheckedChangeListener { button, isChecked ->
            val index = indexOfChild(button)
            if (singleChoice && isChecked) {
                for (i in 0 until childCount) {
                    if (i != index) (getChildAt(i) as? CompoundButton)?.isChecked = false
                }
            }
            listener?.onCheckChanged(this, index, isChecked)
        }
    }
}
