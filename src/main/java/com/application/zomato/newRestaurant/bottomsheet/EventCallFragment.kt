/*
 * Hosts a RestaurantCallFragment inside a bottom sheet. onCreateView builds a bare FrameLayout
 * with a fixed id, marks the fragment's arguments with hideStatusBar and gives them to a new
 * RestaurantCallFragment, then adds that child into the container through
 * FeedbackService.addFragment using the child fragment manager. It also attaches a show listener,
 * so that once the dialog appears the sheet's peek height equals its full height and an expand
 * runnable is posted on the sheet's parent.
 */
package com.application.zomato.newRestaurant.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import app.ui.common.core.fragments.FeedbackService
import com.application.zomato.restaurant.RestaurantCallFragment
import com.clevertap.android.sdk.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zomato.ui.android.baseClasses.BaseBottomSheetProviderFragment

class EventCallFragment : BaseBottomSheetProviderFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Create object of FrameLayout with parameters
        val frameLayout = FrameLayout(inflater.context)
        // The container needs this id before the child is added, because the add call targets the
        // container by id.
        frameLayout.id = com.application.zomato.R.id.event_call_container

        val args = arguments
        // When arguments is null, nothing is marked and the child gets null arguments.
        args?.putBoolean("hideStatusBar", true)
        val frag: Fragment = RestaurantCallFragment()
        frag.arguments = args

        FeedbackService.addFragment(
                frag,
                frameLayout.id,
                childFragmentManager,
                "CALL_FRAGMENT_POPUP"
        )

        // If dialog is null here, no listener is attached and the peek height is left as the theme
        // sets it.
        dialog?.setOnShowListener(BottomSheetShowListener)

        return frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getTheme(): Int {
        return com.application.zomato.R.style.RoundedBottomSheetDialogTheme
    }


    object BottomSheetShowListener : DialogInterface.OnShowListener {
        override fun onShow(dialogInterface: DialogInterface) {
            // The dialog must be a BottomSheetDialog, otherwise this cast throws a
            // ClassCastException.
            dialogInterface as BottomSheetDialog
            val bottomSheetInternal: FrameLayout? = dialogInterface.findViewById(R.id.design_bottom_sheet)
            // The sheet view must exist and its parent must be a CoordinatorLayout, otherwise the
            // !! or the cast throws.
            val parent = bottomSheetInternal!!.parent as CoordinatorLayout
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal)
            // With a sheet 600 px tall, the peek height becomes 600 px, so the collapsed state
            // already shows the whole content.
            behaviour.setPeekHeight(bottomSheetInternal.height)
            // Posting queues the runnable on the parent's thread, so it runs only after onShow has
            // returned.
            parent.post(BottomSheetExpandRunnable(parent))
        }
    }

}
