/*
 * CoordinatorLayout behavior that lifts its child while a Snackbar is on screen. It tracks the
 * Snackbar's slide to set the child's offset and eases the child back to its rest position when
 * the Snackbar leaves.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar

internal class MoveUpwardBehaviour(context: Context?, attrs: AttributeSet?) : androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior<View>(context, attrs) {
    override fun layoutDependsOn(parent: androidx.coordinatorlayout.widget.CoordinatorLayout, child: View, dependency: View): Boolean { // We depend on SnackbarLayouts
        return dependency is Snackbar.SnackbarLayout
    }

    override fun onDependentViewChanged(parent: androidx.coordinatorlayout.widget.CoordinatorLayout, child: View, dependency: View): Boolean { // How much of an impact does this dependency have on us
        // Lifts the child by the Snackbar's visible height and never pushes it down: with a 120 px
        // Snackbar fully shown (translationY 0) the child sits at -120; halfway in (translationY
        // 60) at -60; still hidden (translationY 120) at 0.
        ViewCompat.setTranslationY(child, Math.min(0f, dependency.translationY - dependency.height))
        // Returning true tells CoordinatorLayout the child's position changed.
        return true
    }

    override fun onDependentViewRemoved(parent: androidx.coordinatorlayout.widget.CoordinatorLayout, child: View, dependency: View) {
        // Animates the child back to rest instead of jumping there once the Snackbar is gone.
        ViewCompat.animate(child).translationY(0f).start()
    }
}
