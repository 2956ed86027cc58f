package app.ui.tooltip

/** Told as a tooltip (ViewUtils.showTooltip) opens, is tapped and closes. */
interface TooltipListener {
    fun onShowStart()

    fun onShow()

    fun onButtonClick()

    fun onCancel()

    fun onDismiss()
}
