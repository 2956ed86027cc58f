package app.menu.filter

import android.view.View
import android.widget.CompoundButton

/** A tap anywhere on a filter's row flips its switch (its change listener then does the rest). */
class ZSwitchClickListener(private val switch: CompoundButton) : View.OnClickListener {
    override fun onClick(view: View) {
        switch.toggle()
    }
}
