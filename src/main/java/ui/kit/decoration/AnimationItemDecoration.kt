package ui.kit.decoration

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView

/**
 * Drives a list's item animations: after every draw pass, [provider] is told so it can pick the
 * item whose animation runs for the list as it now lies.
 */
class AnimationItemDecoration(private val provider: Provider) : RecyclerView.ItemDecoration() {

    interface Provider {
        fun onListDrawn(recyclerView: RecyclerView)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        provider.onListDrawn(parent)
    }
}
