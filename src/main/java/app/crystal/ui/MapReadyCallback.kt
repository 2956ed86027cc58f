package app.crystal.ui

import android.view.MotionEvent
import app.crystal.tracking2.CrystalTracker
import app.map.drag.DragAwareLayout
import com.library.zomato.ordering.crystalrevolutionNew.view.CrystalTopFragmentV2

/**
 * The user dragged the order's map: the move is tracked once per gesture (when the finger lifts).
 */
class MapReadyCallback(private val fragment: CrystalTopFragmentV2) : DragAwareLayout.OnDragListener {
    override fun onDrag(motionEvent: MotionEvent) {
        if (motionEvent.actionMasked != MotionEvent.ACTION_UP) return
        CrystalTracker.instance?.trackMapMoved(false, fragment.viewModel?.getCartId() ?: "", null, null)
    }
}
