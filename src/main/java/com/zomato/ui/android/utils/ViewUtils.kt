package com.zomato.ui.android.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ViewUtils {
    /** Decodes image bytes into a bitmap of the given size; null or empty bytes give null. */
    fun decodeBitmap(data: ByteArray?, width: Int, height: Int): android.graphics.Bitmap? {
        if (data == null || data.isEmpty() || width <= 0 || height <= 0) return null
        val decoded = android.graphics.BitmapFactory.decodeByteArray(data, 0, data.size) ?: return null
        return android.graphics.Bitmap.createScaledBitmap(decoded, width, height, true)
    }

    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** Width of the screen in pixels. */
    @JvmStatic
    fun getScreenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    /** Sets the view's layout height to [height] pixels (nothing while it has no layout params). */
    @JvmStatic
    fun setViewHeight(view: android.view.View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }
    /**
     * Gives the view a rounded rectangle of [bgColor] with a 1dp border of [borderColor]; with a
     * [rippleColor] the rectangle shows a ripple of that colour when pressed.
     */
    @JvmStatic
    @JvmOverloads
    fun setRoundedRectangleBackground(view: android.view.View, bgColor: Int, cornerRadius: Float, borderColor: Int, rippleColor: Int? = null) {
        val shape = android.graphics.drawable.GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(Math.round(view.resources.displayMetrics.density), borderColor)
        }
        view.background = if (rippleColor == null) shape else
            android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(rippleColor), shape, null)
    }

    /** A foreground that ripples in [rippleColor] over the view's bounds when pressed ([mask] bounds it where given). */
    @JvmStatic
    fun getRippleForegroundDrawable(rippleColor: Int, mask: android.graphics.drawable.Drawable?): android.graphics.drawable.Drawable =
        android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(rippleColor), null,
            mask ?: android.graphics.drawable.ColorDrawable(android.graphics.Color.WHITE))

    /** A background of [content] (none when null) that ripples in [rippleColor], its corners rounded by [cornerRadius]. */
    @JvmStatic
    fun getRippleBackgroundDrawable(rippleColor: Int, content: android.graphics.drawable.Drawable?, cornerRadius: Float): android.graphics.drawable.Drawable =
        android.graphics.drawable.RippleDrawable(android.content.res.ColorStateList.valueOf(rippleColor), content,
            android.graphics.drawable.GradientDrawable().apply { setColor(android.graphics.Color.WHITE); this.cornerRadius = cornerRadius })

    /** A rounded rectangle of [bgColor] with no border that ripples in [rippleColor] when pressed. */
    @JvmStatic
    fun setRoundedRippleBackground(view: android.view.View, bgColor: Int, cornerRadius: Float, rippleColor: Int) =
        setRoundedRectangleBackground(view, bgColor, cornerRadius, bgColor, rippleColor)

    /** A rounded rectangle of [bgColor] bordered in [strokeColor] that ripples in [rippleColor] when pressed. */
    @JvmStatic
    fun setShapeBackground(view: android.view.View, bgColor: Int, cornerRadius: Float, rippleColor: Int, strokeColor: Int) =
        setRoundedRectangleBackground(view, bgColor, cornerRadius, strokeColor, rippleColor)

    /** Gives the view a rounded rectangle of [bgColor] with no border. */
    @JvmStatic
    fun setRoundedBackground(view: android.view.View, bgColor: Int, cornerRadius: Float) {
        view.background = android.graphics.drawable.GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
        }
    }

    /** Colours for a checkable view: [checkedColor] when checked, [uncheckedColor] otherwise. */
    @JvmStatic
    fun createColorStateList(checkedColor: Int, uncheckedColor: Int): android.content.res.ColorStateList =
        android.content.res.ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(checkedColor, uncheckedColor)
        )
    /** Height of the screen in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels

    /** Sets the view's layout height in pixels (no change when it has no layout params yet). */
    @JvmStatic
    fun setLayoutHeight(view: android.view.View?, height: Int) {
        val params = view?.layoutParams ?: return
        params.height = height
        view.layoutParams = params
    }

    /**
     * Whether the soft keyboard is up: the window's visible frame is shorter than the root view
     * by more than a quarter of the root's height.
     */
    @JvmStatic
    fun isKeyboardVisible(rootView: android.view.View?): Boolean {
        if (rootView == null || rootView.height == 0) return false
        val frame = android.graphics.Rect()
        rootView.getWindowVisibleDisplayFrame(frame)
        return rootView.height - frame.height() > rootView.height / 4
    }

    /** Paints the status bar of [activity] in [color] (a colour value, not a resource id). */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** Focuses [view] and shows the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(activity: Activity?, view: android.view.View?) {
        if (activity == null || view == null) return
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The drawable [resId] decoded and scaled to [width] x [height] pixels (at least 1 x 1). */
    @JvmStatic
    fun getScaledBitmap(resources: android.content.res.Resources, resId: Int, width: Int, height: Int): android.graphics.Bitmap? {
        val bitmap = android.graphics.BitmapFactory.decodeResource(resources, resId) ?: return null
        return android.graphics.Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
    }

    /** A rounded rectangle of [color] with a [strokeWidth]-pixel border of [strokeColor]. */
    @JvmStatic
    fun getRoundedStrokeDrawable(color: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int): android.graphics.drawable.Drawable =
        getRoundedRectDrawable(color, cornerRadius, strokeColor, strokeWidth)

    /** Lets the window draw under the status bar. */
    @JvmStatic
    fun setTranslucentWindow(window: android.view.Window) {
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /** [dp] density-independent pixels in pixels on [context]'s screen. */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = Math.round(dp * context.resources.displayMetrics.density)

    /** Gives the view a rounded rectangle of [bgColor] with a [strokeWidth] px border of [strokeColor]. */
    @JvmStatic
    fun setRoundedBackgroundWithBorder(view: android.view.View, bgColor: Int, cornerRadius: Float, strokeWidth: Int, strokeColor: Int) {
        view.background = android.graphics.drawable.GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor)
        }
    }

    /** Gives the view (if any) a square rectangle of [bgColor] with a [strokeWidth] px border of [strokeColor]. */
    @JvmStatic
    fun setBackgroundWithStroke(view: android.view.View?, bgColor: Int, strokeWidth: Int, strokeColor: Int) {
        view ?: return
        setRoundedBackgroundWithBorder(view, bgColor, 0f, strokeWidth, strokeColor)
    }

    /** The same rounded, bordered background with the border colour given before its width. */
    @JvmStatic
    fun setRoundedBackgroundWithStroke(view: android.view.View, bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int) =
        setRoundedBackgroundWithBorder(view, bgColor, cornerRadius, strokeWidth, strokeColor)

    /** Clips the view to a rectangle with rounded corners of the given radius. */
    @JvmStatic
    fun setCornerRadius(view: android.view.View?, radius: Float) {
        view ?: return
        view.outlineProvider = object : android.view.ViewOutlineProvider() {
            override fun getOutline(v: android.view.View, outline: android.graphics.Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radius)
            }
        }
        view.clipToOutline = true
    }

    /** A count of seconds as a countdown label, "mm:ss" (e.g. 75 -> "01:15"). */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)

    /** Sets the view's layout width to [width] pixels (nothing while it has no layout params). */
    @JvmStatic
    fun setViewWidth(view: android.view.View?, width: Int) {
        val params = view?.layoutParams ?: return
        params.width = width
        view.layoutParams = params
    }

    /** Gives the view a background of [color] with the 8 corner radii [radii] (x/y pairs, clockwise from top-left). */
    @JvmStatic
    fun setRoundedBackgroundColor(view: android.view.View?, color: Int, radii: FloatArray) {
        view ?: return
        view.background = android.graphics.drawable.GradientDrawable().apply {
            setColor(color)
            cornerRadii = radii
        }
    }

    /** Height of the status bar in pixels (0 when the system names none). */
    @JvmStatic
    val statusBarHeight: Int
        get() {
            val res = android.content.res.Resources.getSystem()
            val id = res.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) res.getDimensionPixelSize(id) else 0
        }

    /** Lets the window's content draw under a transparent status bar. */
    @JvmStatic
    fun setTransparentStatusBar(window: android.view.Window?) {
        window ?: return
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE or android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    /**
     * Shows [message] in a snackbar on [anchor] with an [action] button. It stays until acted on
     * unless [shouldAutoDismiss] ([duration] ms, or the long default when 0); with
     * [shouldFinishToShow] the action closes the screen. [shownAboveBottomNav] / [shouldShowOnTop]
     * place it above a bottom bar / at the top.
     */
    @JvmStatic
    fun showSnackbar(
        activity: Activity, anchor: android.view.View?, duration: Long, message: String?, action: String?,
        shownAboveBottomNav: Boolean, shouldAutoDismiss: Boolean, shouldShowOnTop: Boolean,
        shouldFinishToShow: Boolean, eventListener: com.google.android.material.snackbar.Snackbar.Callback?
    ) {
        val view = anchor ?: activity.findViewById(android.R.id.content) ?: return
        val length = if (!shouldAutoDismiss) com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
            else if (duration > 0) duration.toInt() else com.google.android.material.snackbar.Snackbar.LENGTH_LONG
        val snackbar = com.google.android.material.snackbar.Snackbar.make(view, message ?: "", length)
        if (!action.isNullOrEmpty()) snackbar.setAction(action) { if (shouldFinishToShow) activity.finish() else snackbar.dismiss() }
        eventListener?.let { snackbar.addCallback(it) }
        val params = snackbar.view.layoutParams
        if (shouldShowOnTop && params is android.widget.FrameLayout.LayoutParams) {
            params.gravity = android.view.Gravity.TOP
            snackbar.view.layoutParams = params
        } else if (shownAboveBottomNav && params is android.view.ViewGroup.MarginLayoutParams) {
            params.bottomMargin += dpToPx(activity, 56)
            snackbar.view.layoutParams = params
        }
        snackbar.show()
    }

    /** Whether [context]'s configuration lays views out right to left. */
    @JvmStatic
    fun isRtl(context: android.content.Context?): Boolean =
        context?.resources?.configuration?.layoutDirection == android.view.View.LAYOUT_DIRECTION_RTL

    /** A rectangle of [bgColor] with corners of [cornerRadius] and a [strokeWidth] border of [strokeColor]. */
    @JvmStatic
    fun getRoundedRectDrawable(bgColor: Int, cornerRadius: Float, strokeColor: Int, strokeWidth: Int): android.graphics.drawable.GradientDrawable =
        android.graphics.drawable.GradientDrawable().apply {
            setColor(bgColor)
            this.cornerRadius = cornerRadius
            setStroke(strokeWidth, strokeColor)
        }

    /**
     * A tooltip under [anchor] ([yOffset] below it): the message, and with [showButton] a button of
     * [buttonText]. A touch outside closes it when [dismissOnTouchOutside]; the button closes it when
     * [dismissOnButtonClick]. Closing without the button counts as a cancel.
     */
    @JvmStatic
    fun showTooltip(
        context: Context?, anchor: android.view.View?, yOffset: Int, message: String?, buttonText: String?,
        showButton: Boolean, dismissOnTouchOutside: Boolean, dismissOnButtonClick: Boolean, focusable: Boolean,
        listener: app.ui.tooltip.TooltipListener?
    ) {
        if (context == null || anchor == null) return
        listener?.onShowStart()
        val padding = dpToPx(context, 12)
        val content = android.widget.LinearLayout(context).apply {
            orientation = android.widget.LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            background = getRoundedRectDrawable(android.graphics.Color.WHITE, padding.toFloat() / 2, android.graphics.Color.LTGRAY, 1)
        }
        content.addView(android.widget.TextView(context).apply { text = message })
        val popup = android.widget.PopupWindow(
            content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, focusable
        )
        popup.isOutsideTouchable = dismissOnTouchOutside
        var buttonClicked = false
        if (showButton) {
            content.addView(android.widget.Button(context).apply {
                text = buttonText
                setOnClickListener {
                    buttonClicked = true
                    listener?.onButtonClick()
                    if (dismissOnButtonClick) popup.dismiss()
                }
            })
        }
        popup.setOnDismissListener {
            if (!buttonClicked) listener?.onCancel()
            listener?.onDismiss()
        }
        popup.showAsDropDown(anchor, 0, yOffset)
        listener?.onShow()
    }
}
