package app.snippet.viewswitcher

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rv.snippets.SwitcherCallbacks
import app.ui.tippill.AnimationEventListener
import com.zomato.ui.lib.R

/** Row of layout_view_switcher: the switcher view and the callbacks of the list it sits in. */
class ViewSwitcherViewHolder(val view: View, val callbacks: SwitcherCallbacks?) : RecyclerView.ViewHolder(view) {

    val switcher: ImageSubtitleSwitcherView = view.findViewById(R.id.switcher)

    /** Pauses and resumes the switching (lifecycle and visibility payloads). */
    val animationEventListener: AnimationEventListener?
        get() = switcher
}
