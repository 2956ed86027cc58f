package app.ui.utils

/**
 * The catch-all helper object callers reach as `AppUiHelpers.x(...)`. It stands in this file
 * because AppUiHelpers.kt (same package) holds the top-level helpers, whose file class is
 * AppUiHelpersKt. Shared by several parts: add new members at the end of the body.
 */
object AppUiHelpers {
    /** A bundle holding one flag. */
    @JvmStatic
    fun createBooleanBundle(key: String, value: Boolean): android.os.Bundle =
        android.os.Bundle().apply { putBoolean(key, value) }

    @JvmStatic
    fun concatStrings(first: String?, second: String?): String = (first ?: "") + (second ?: "")


    /** A new builder holding [text]. */
    @JvmStatic
    fun createBuilderWith(text: String?): StringBuilder = StringBuilder().append(text)

    /** Appends [value] then [suffix] and returns the whole text. */
    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, value: String?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** Appends [value] (null as "null") then [suffix] and returns the whole text. */
    @JvmStatic
    fun appendInteger(builder: StringBuilder, value: Int?, suffix: String?): String =
        builder.append(value).append(suffix).toString()

    /** Grid span of a snippet: its span layout's share of [spanCount], or [spanCount]. */
    @JvmStatic
    fun getItemSpan(item: Any?, spanCount: Int): Int = app.auth.social.ListUtils.getSpanForItem(item, spanCount)

    @JvmStatic
    fun getTopSpacing(holder: com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder?): Int =
        app.auth.social.ListUtils.getTopSpacing(holder)

    @JvmStatic
    fun getBottomSpacing(holder: com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder?): Int =
        app.auth.social.ListUtils.getBottomSpacing(holder)

    @JvmStatic
    fun getLeftSpacing(holder: com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder?): Int =
        app.auth.social.ListUtils.getLeftSpacing(holder)

    @JvmStatic
    fun getRightSpacing(holder: com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder?): Int =
        app.auth.social.ListUtils.getRightSpacing(holder)

    /** Grid span of a snippet: its span layout's share of [spanCount], or [spanCount]. */
    @JvmStatic
    fun resolveItemSpan(item: Any?, spanCount: Int): Int = getItemSpan(item, spanCount)

    /** A request body holding [value] under [key] alone (empty when [value] is null). */
    @JvmStatic
    fun createSingleEntryMap(key: String, value: Any?): HashMap<String, Any> =
        HashMap<String, Any>().apply { if (value != null) put(key, value) }

    /** Tracking value of an on/off state, e.g. whether a filter pill is applied. */
    @JvmStatic
    fun getActiveStatus(isActive: Boolean): String = if (isActive) "active" else "inactive"

    /**
     * Blends [start] towards an already weighted end value: (total - fraction) * start + weightedEnd.
     * With total 1 this is the linear interpolation start + fraction * (end - start).
     */
    @JvmStatic
    fun lerpDouble(total: Double, fraction: Double, start: Double, weightedEnd: Double): Double =
        (total - fraction) * start + weightedEnd

    /** A page overlay of the given NitroOverlayData.OVERLAY_TYPE_* (0 none, 1 progress, 2 no content, 3 shimmer), all else default. */
    @JvmStatic
    fun createOverlayData(overlayType: Int): com.zomato.ui.android.overlay.NitroOverlayData =
        com.zomato.ui.android.overlay.NitroOverlayData().apply { this.overlayType = overlayType }

    /** Opens the system share sheet for [text]; a null or empty text opens nothing. */
    @JvmStatic
    fun shareText(context: android.content.Context, text: String?) {
        if (text.isNullOrEmpty()) return
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(android.content.Intent.EXTRA_TEXT, text)
        }
        context.startActivity(android.content.Intent.createChooser(intent, null))
    }

    /** Puts [text] on the clipboard and says so; a null text copies nothing. */
    @JvmStatic
    fun copyToClipboard(context: android.content.Context, text: String?) {
        text ?: return
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as? android.content.ClipboardManager ?: return
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(text, text))
        showSnackBar(context.getString(com.library.zomato.ordering.R.string.copied_to_clipboard))
    }

    /** A short message over the current screen (the app context's toast). */
    @JvmStatic
    fun showSnackBar(text: String) {
        val context = app.resources3.ResourceUtils.appContext ?: return
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
    }

    /** [builder] with [first], [second] and [third] appended, as a string. */
    @JvmStatic
    fun appendTriple(builder: StringBuilder, first: String?, second: String?, third: String?): String =
        builder.append(first).append(second).append(third).toString()

    /** Adds a row of [type] that carries no data (e.g. 4, the thin separator of the promo list) to [items]. */
    @JvmStatic
    fun addCustomRecyclerItem(type: Int, items: MutableList<in com.zomato.ui.android.sexyadapter.CustomRecyclerViewData>) {
        items.add(com.zomato.ui.android.sexyadapter.CustomRecyclerViewData(type))
    }

    /** What a clone gives when the object can't be copied: nothing (the failure is logged). */
    @JvmStatic
    fun createObjectOnCloneError(e: CloneNotSupportedException): Any? {
        com.zomato.commons.logging.ZCrashLogger.logException(e)
        return null
    }

    /** A new builder starting with [text]. */
    @JvmStatic
    fun newBuilder(text: String?): StringBuilder = StringBuilder().append(text)

    /** [colorData] as a colour in [view]'s context; null when it names none. */
    @JvmStatic
    fun getColorFromView(view: android.view.View, colorData: com.zomato.ui.atomiclib.data.ColorData?): Int? =
        com.zomato.ui.atomiclib.utils.getColorFromData(view.context, colorData)
}
