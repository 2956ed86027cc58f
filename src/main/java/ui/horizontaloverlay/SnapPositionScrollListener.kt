/*
 * On every scroll of the attached list, asks the snap renderer to report a snap position change if
 * it can; the deltas are not used.
 */
package ui.horizontaloverlay

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.HorizontalListSnapVR

class SnapPositionScrollListener(private val snapRenderer: HorizontalListSnapVR) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

        super.onScrolled(recyclerView, dx, dy)
        snapRenderer.notifySnapPositionChangeIfPossible()
    }

}
