package app.ui.messageaction

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A tooltip: a popup that shows a content view next to an anchor view, built with [Builder].
 * It is shown with [show] and closed with [dismiss] (or [onDismiss]).
 */
class SheetDismissListener private constructor(private val builder: Builder) {

    private val content: View? = builder.contentView
    private val popup: PopupWindow = PopupWindow(
        content,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        builder.focusable
    ).apply {
        // Outside touches reach the popup (and close it) only when asked for.
        isOutsideTouchable = builder.dismissOnOutsideTouch
        if (builder.dismissOnOutsideTouch) setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (!builder.animated) animationStyle = 0
    }

    init {
        builder.listener?.let { content?.setOnClickListener(it) }
        if (builder.dismissOnInsideTouch && builder.listener == null) {
            content?.setOnClickListener { dismiss() }
        }
    }

    fun isShowing(): Boolean = popup.isShowing

    /** Shows the tooltip below the anchor (or above it for Gravity.TOP); nothing without an anchor. */
    fun show() {
        val anchor = builder.anchorView ?: return
        if (anchor.windowToken == null || popup.isShowing) return
        val yOffset = builder.xVerticalOffset.toInt()
        if (builder.gravity == Gravity.TOP) {
            val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            content?.measure(unspecified, unspecified)
            popup.showAsDropDown(anchor, 0, -anchor.height - yOffset - (content?.measuredHeight ?: 0))
        } else {
            popup.showAsDropDown(anchor, 0, yOffset)
        }
    }

    fun dismiss() {
        if (popup.isShowing) popup.dismiss()
    }

    /** Closes the tooltip, as a tap on one of its buttons does. */
    fun onDismiss() = dismiss()

    /** A view of the tooltip's content, or null. */
    fun findViewById(id: Int): View? = content?.findViewById(id)

    class Builder(val context: Context) {
        var anchorView: View? = null
        /** Whether the rest of the screen is blocked while the tooltip shows. */
        var modal: Boolean = false
        var gravity: Int = Gravity.BOTTOM
        var showArrow: Boolean = true
        var dismissOnInsideTouch: Boolean = true
        var dismissOnOutsideTouch: Boolean = true
        var contentView: View? = null
        var animated: Boolean = false
        /** Vertical distance, in pixels, between the anchor and the tooltip. */
        var xVerticalOffset: Float = 0f
        var transparentOverlay: Boolean = true
        /** Size hints; the tooltip wraps its content. */
        var tooltipWidth: Int = 0
        var tooltipHeight: Int = 0
        var focusable: Boolean = false
        var speechBubbleOffset: Float = 0f
        /** Runs when the tooltip's body is tapped. */
        var listener: View.OnClickListener? = null

        fun build(): SheetDismissListener = SheetDismissListener(this)
    }
}
