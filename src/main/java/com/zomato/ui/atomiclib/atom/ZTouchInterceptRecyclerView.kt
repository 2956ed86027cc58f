/*
 * A RecyclerView that adds a RecyclerTouchInterceptor for itself when constructed and scales only
 * vertical fling speed by flingVelocityMultiplier, leaving horizontal velocity unchanged.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.atoms.views.helpers.RecyclerTouchInterceptor

open class ZTouchInterceptRecyclerView @JvmOverloads constructor(val ctx: Context, val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0) : RecyclerView(ctx, attrs, defStyleAttr) {

    init {
        addOnItemTouchListener(RecyclerTouchInterceptor(this))
    }

    var flingVelocityMultiplier: Float = 1F
    var provideScrollingCallback: Boolean = false

    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // toInt truncates toward zero: with a multiplier of 0.75, a velocity of 1001 becomes 750.
        val multipliedVelocityY = (velocityY * flingVelocityMultiplier).toInt()
        return super.fling(velocityX, multipliedVelocityY)
    }
}
