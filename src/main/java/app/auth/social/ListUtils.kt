package app.auth.social

import app.ui.tracking.events.trackInteraction
import android.content.Context
import android.os.Bundle
import app.bridge.TrackingHandler
import app.core.ui.atoms.tracking.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import common.base.helpers.utils.iconFontFor
import common.ui.android.utils.colors.ColorUtils
import sdk.core.commons.image.ImageLoader
import app.ui.tracking.events.trackImpression as sendImpression
import app.ui.tracking.events.trackClick as sendClick

/**
 * Shared helpers of the app's screens.
 */
object ListUtils {
    /** The item at [index], or null where the list is shorter. */
    @JvmStatic
    fun <T> getSafeItem(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /** What a screen reader says for [view]. */
    @JvmStatic
    fun setAccessibilityLabel(view: View, label: String?) {
        view.contentDescription = label
    }

    /** [text] as a screen reader should say it: line breaks and dot separators become pauses. */
    @JvmStatic
    fun formatForSpeech(text: String): String =
        text.split('\n', '•').map { it.trim() }.filter { it.isNotEmpty() }.joinToString(", ")

    /** Hands [item] as a change payload to each row of [adapter] that [condition] accepts for it. */
    @JvmStatic
    fun updateItemsWhere(
        adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter,
        item: Any,
        condition: (com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Any) -> Boolean
    ) {
        adapter.items.forEachIndexed { index, row -> if (condition(row, item)) adapter.notifyItemChanged(index, item) }
    }


    private const val STATE_KEY = "list_utils_state"

    /** Values kept across a screen's recreation (saved with saveState, read back by restoreState). */
    private val state = HashMap<String, String>()

    /** Puts the kept values back from a saved bundle; a null bundle (first start) changes nothing. */
    @JvmStatic
    fun restoreState(bundle: Bundle?, context: Context?) {
        val saved = bundle?.getBundle(STATE_KEY) ?: return
        for (key in saved.keySet()) {
            saved.getString(key)?.let { state[key] = it }
        }
    }

    @JvmStatic
    fun saveState(outState: Bundle) {
        val b = Bundle()
        for ((k, v) in state) b.putString(k, v)
        outState.putBundle(STATE_KEY, b)
    }

    /** A tap on an item: its tracking payload goes to the tracker; nothing when either is missing. */
    @JvmStatic
    fun trackPayload(tracker: TrackingHandler?, data: TrackingProvider?) {
        if (tracker == null || data == null) return
        tracker.trackPayload(data, null, null, null)
    }

    /** Spacing sides of an item from its own spacing configuration; 0 when it has none. */
    @JvmStatic
    fun getLeftSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getLeftSpacing() ?: 0

    @JvmStatic
    fun getTopSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getTopSpacing() ?: 0

    @JvmStatic
    fun getRightSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getRightSpacing() ?: 0

    @JvmStatic
    fun getBottomSpacing(holder: SpacingConfigurationHolder?): Int = holder?.spacingConfiguration?.getBottomSpacing() ?: 0
    /** A view of the holder's item view, looked up once, when first read. */
    @JvmStatic
    fun <T : View> bindView(view: View, id: Int): Lazy<T> = lazy(LazyThreadSafetyMode.NONE) { view.findViewById<T>(id) }

    /** Loads the image at the URL into the view; no URL hides it. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) {
        view ?: return
        view.visibility = if (url.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!url.isNullOrEmpty()) ImageLoader.loadImage(view, null, url, 0, null, 0, 0)
    }

    /** Shows the text; the view is hidden when there is none. */
    @JvmStatic
    fun setTextData(view: TextView?, text: CharSequence?) {
        view ?: return
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Like setTextData, in the colour ("#RRGGBB") when one is given. */
    @JvmStatic
    fun setTextDataWithColour(view: TextView?, text: CharSequence?, colour: String?) {
        setTextData(view, text)
        if (view != null && !colour.isNullOrEmpty()) view.setTextColor(ColorUtils.parseColor(colour))
    }

    /** The glyph of an icon-font code ("e900" → U+E900). */
    @JvmStatic
    fun toIconText(code: String): String = code.iconFontFor()

    /** Shows the glyph of the icon code; no code hides the view. */
    @JvmStatic
    fun setIconCode(view: TextView?, code: String?) = setTextData(view, code?.let { toIconText(it) })

    /**
     * [text] followed by the glyph of [iconCode] (before it when [iconFirst]); the text in
     * [textColor], the glyph in [iconColor] (else the text colour) at [iconSize] pixels when given.
     */
    @JvmStatic
    fun buildIconText(context: Context, iconFirst: Boolean, iconCode: String?, text: CharSequence?, iconSize: Int?,
                      textColor: Int, iconBold: Boolean, iconColor: Int?, iconTypeface: android.graphics.Typeface?): CharSequence {
        val glyph = iconCode?.takeIf { it.isNotEmpty() }?.let { toIconText(it) } ?: return text ?: ""
        val builder = android.text.SpannableStringBuilder()
        if (!iconFirst) builder.append(text ?: "").append(" ")
        val start = builder.length
        builder.append(glyph)
        builder.setSpan(android.text.style.ForegroundColorSpan(iconColor ?: textColor), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (iconSize != null && iconSize > 0) builder.setSpan(android.text.style.AbsoluteSizeSpan(iconSize), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (iconFirst) builder.append(" ").append(text ?: "")
        return builder
    }

    /** [text], or "" when there is none. */
    @JvmStatic
    fun getSafeString(text: String?): String = text ?: ""

    /** Same as toIconText, null-safe. */
    @JvmStatic
    fun parseIconCode(code: String?): String? = code?.let { toIconText(it) }

    /** The words a screen reader says for [view]. */
    @JvmStatic
    fun setAccessibilityText(view: View?, text: String?) {
        view?.contentDescription = text
    }

    /** True when the text is a number ("12", "12.5"). */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = text?.trim()?.toDoubleOrNull() != null

    /** Tracks a payment-kit screen event (sampleRate: how many in a hundred are kept; all here). */
    @JvmStatic
    @JvmOverloads
    fun trackEvent(eventName: String, orderId: String? = null, var2: String? = null, var3: String? = null,
                   source: String? = null, sampleRate: Int? = null) {
        common.base.helpers.utils.trackEvent(eventName, orderId, var2, var3, source = source)
    }

    /** The glyph of an icon-font code. */
    @JvmStatic
    fun getIconFontText(code: String): String = toIconText(code)

    /** Tracks a payment-kit event with its first value. */
    @JvmStatic
    @JvmOverloads
    fun trackSdkEvent(eventName: String, var1: String? = null, var2: String? = null) {
        common.base.helpers.utils.trackEvent(eventName, var1, var2)
    }

    /** Logs a handled exception with where it happened. */
    @JvmStatic
    fun logException(e: Throwable, where: String?) {
        android.util.Log.w("Payments", where ?: "", e)
    }

    /**
     * The element at index, or null when the list is null or the index is out of range.
     */
    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? =
        if (list != null && index >= 0 && index < list.size) list[index] else null
    /** Span of a grid item: its span layout's share of [spanCount], or [spanCount] when it has none. */
    fun getSpanForItem(item: Any?, spanCount: Int): Int =
        (item as? app.ui.rv.SpanLayoutProvider)?.spanLayoutConfig?.getSpan(spanCount) ?: spanCount

    fun getItemSpanOf(item: Any?, spanCount: Int): Int = getSpanForItem(item, spanCount)

    fun calculateItemSpan(item: Any?, spanCount: Int): Int = getSpanForItem(item, spanCount)

    fun getItemSpan(item: Any?, spanCount: Int): Int = getSpanForItem(item, spanCount)

    fun topSpacing(holder: SpacingConfigurationHolder?): Int = getTopSpacing(holder)

    fun bottomSpacing(holder: SpacingConfigurationHolder?): Int = getBottomSpacing(holder)

    fun leftSpacing(holder: SpacingConfigurationHolder?): Int = getLeftSpacing(holder)

    fun rightSpacing(holder: SpacingConfigurationHolder?): Int = getRightSpacing(holder)

    fun topSpacingOf(holder: SpacingConfigurationHolder?): Int = getTopSpacing(holder)

    fun bottomSpacingOf(holder: SpacingConfigurationHolder?): Int = getBottomSpacing(holder)

    fun leftSpacingOf(holder: SpacingConfigurationHolder?): Int = getLeftSpacing(holder)

    fun rightSpacingOf(holder: SpacingConfigurationHolder?): Int = getRightSpacing(holder)

    fun computeTopSpacing(holder: SpacingConfigurationHolder?): Int = getTopSpacing(holder)

    fun computeBottomSpacing(holder: SpacingConfigurationHolder?): Int = getBottomSpacing(holder)

    fun computeLeftSpacing(holder: SpacingConfigurationHolder?): Int = getLeftSpacing(holder)

    fun computeRightSpacing(holder: SpacingConfigurationHolder?): Int = getRightSpacing(holder)

    fun spanForItem(item: Any?, spanCount: Int): Int = getSpanForItem(item, spanCount)

    fun computeItemSpan(item: Any?, spanCount: Int): Int = getSpanForItem(item, spanCount)

    /** The string, or "" when it is null. */
    @JvmStatic
    fun toSafeString(value: String?): String = value ?: ""

    /** The current Facebook access token's string, or null when nobody is signed in with Facebook. */
    @JvmStatic
    fun getFacebookAccessToken(): String? = com.facebook.AccessToken.getCurrentAccessToken()?.token

    /** The permissions granted to the current Facebook access token (empty with no token). */
    @JvmStatic
    fun getFacebookAccessPermissions(): Set<String> =
        com.facebook.AccessToken.getCurrentAccessToken()?.permissions ?: emptySet()

    /**
     * Puts a request parameter only when it has a value: the payment params go out as form
     * fields, which take no null, and an empty value is left out.
     */
    @JvmStatic
    fun putParam(params: MutableMap<String, String>, key: String, value: String?) {
        if (!value.isNullOrEmpty()) params[key] = value
    }

    /** Same as [putParam]. */
    @JvmStatic
    fun put(params: MutableMap<String, String>, key: String, value: String?) = putParam(params, key, value)

    /** The number in [text], or 0 when it is null or not a number. */
    @JvmStatic
    fun parseFloat(text: String?): Float = text?.trim()?.toFloatOrNull() ?: 0f

    /** Whether a dish has a rating to show: above zero. */
    fun isValidRating(rating: Double?): Boolean = rating != null && rating > 0

    /** Bounds of [text] (empty when null) drawn at [textSizePx] in the default face. */
    fun getTextBounds(text: String?, textSizePx: Float): android.graphics.Rect =
        getTextBounds(text.orEmpty(), Math.round(textSizePx), null)

    /** Bounds of [text] drawn at [textSizePx] in [typeface] (the default face when null). */
    fun getTextBounds(text: String, textSizePx: Int, typeface: android.graphics.Typeface?): android.graphics.Rect {
        val paint = android.graphics.Paint()
        paint.textSize = textSizePx.toFloat()
        if (typeface != null) paint.typeface = typeface
        val bounds = android.graphics.Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        return bounds
    }

    /** A display title fit for a location name: line breaks become spaces, runs of spaces one. */
    @JvmStatic
    fun cleanTitle(title: String?): String =
        title.orEmpty().replace(Regex("\\s+"), " ").trim()
    /** The element at [index], or null when the list is null or too short. */
    fun <T> getOrNull(list: List<T>?, index: Int): T? = list?.getOrNull(index)
    /**
     * A toggle tap (follow, vote, like, bookmark): sent as a "tap" payload of [data]'s tracking
     * data, with [state] (user id to 1 for selected, 0 for not) as its extra values.
     */
    fun trackToggle(tracker: TrackingHandler, data: Any?, state: Map<String?, Int>) {
        val provider = data as? TrackingProvider ?: return
        tracker.trackPayload(provider, state.mapKeys { it.key.orEmpty() }, null, null)
    }
    /** The item at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getItemAt(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /** Sends [tracking]'s tracking data with [data] as a tap event through [tracker]. */
    @JvmStatic
    fun trackEvent(
        tracker: app.tracking.analytics.AnalyticsTracker,
        tracking: app.core.ui.atoms.tracking.TrackingProvider,
        data: Map<String, Any>
    ) {
        tracker.trackPayload(tracking, data, null, null)
    }

    /** Sends [tracking]'s tracking data as the event [eventName] with [data] through [tracker]; without tracking data nothing is sent. */
    @JvmStatic
    fun trackEvent(
        tracker: app.tracking.analytics.AnalyticsTracker,
        tracking: app.core.ui.atoms.tracking.TrackingProvider?,
        eventName: String,
        data: Map<String, Any?> = emptyMap()
    ) {
        tracking ?: return
        tracker.trackPayload(tracking, data + ("ename" to eventName), null, null)
    }

    /** The item at [index], or null when the list is null or the index is out of range. */
    @JvmStatic
    fun <T> getSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /**
     * Tag colour for a 1-5 star rating: green from 4 up, yellow for 3, red for 1 and 2, grey when
     * unrated (0 or less).
     */
    @JvmStatic
    fun getRatingColor(rating: Int): com.zomato.ui.atomiclib.data.ColorData = when {
        rating >= 4 -> com.zomato.ui.atomiclib.data.ColorData("green", "500")
        rating == 3 -> com.zomato.ui.atomiclib.data.ColorData("yellow", "500")
        rating >= 1 -> com.zomato.ui.atomiclib.data.ColorData("red", "500")
        else -> com.zomato.ui.atomiclib.data.ColorData("grey", "500")
    }

    /** True when the collection is null or has no items. */
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    /** An event of [trackingType] for [item]'s tracking data; nothing when the tracker or item is missing. */
    @JvmStatic
    fun trackItemEvent(tracker: TrackingHandler?, item: TrackingProvider?, trackingType: String) {
        if (tracker == null || item == null) return
        tracker.trackEvent(item, trackingType, emptyMap())
    }

    /** The spoken text of a screen's back button. */
    @JvmStatic
    fun getBackButtonTalkbackText(): String =
        app.resources3.ResourceUtils.getString(androidx.appcompat.R.string.abc_action_bar_up_description)

    /**
     * Appends [subtitles] to [builder], one row per line; the texts of a row are joined by
     * [separator], each drawn in its own colour (else [color], when given) and at [textSize] px
     * when given.
     */
    @JvmStatic
    fun appendVerticalSubtitles(
        builder: android.text.SpannableStringBuilder,
        context: Context,
        subtitles: List<com.zomato.ui.lib.data.listing.VerticalSubtitleListingData>,
        textSize: Float? = null,
        color: Int? = null,
        separator: String = "  \u2022  "
    ) {
        subtitles.forEachIndexed { row, subtitle ->
            if (row > 0) builder.append("\n")
            subtitle.horizontalSubtitles.orEmpty().filter { !it.text.isNullOrEmpty() }
                .forEachIndexed { index, textData ->
                    if (index > 0) builder.append(separator)
                    val start = builder.length
                    builder.append(textData.text)
                    val textColor = com.zomato.ui.atomiclib.utils.getColorFromData(context, textData.color) ?: color
                    textColor?.let {
                        builder.setSpan(android.text.style.ForegroundColorSpan(it), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    textSize?.takeIf { it > 0 }?.let {
                        builder.setSpan(android.text.style.AbsoluteSizeSpan(it.toInt()), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
        }
    }
    /** Sets the text; with none the view takes [emptyVisibility] (GONE when not given), else it is shown. */
    @JvmStatic
    fun setText(view: TextView?, text: String?, emptyVisibility: Int?) {
        view ?: return
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) (emptyVisibility ?: View.GONE) else View.VISIBLE
    }

    /** Gold membership changed: the plan page's host reloads its plans. */
    @JvmStatic
    fun handleStatusChange(host: core.feature.main.navigation.ui.common.listeners.NavigationListener) = host.onPlanUpdated()

    /** Sends an impression of the tracked item through the tracker (nothing without tracking data). */
    @JvmStatic
    fun trackImpression(tracker: TrackingHandler?, data: TrackingProvider?) {
        tracker?.sendImpression(data)
    }

    /** Sends a click on the tracked icon through the tracker (nothing without tracking data). */
    @JvmStatic
    fun trackIconClick(tracker: TrackingHandler?, data: TrackingProvider?) {
        tracker?.sendClick(data)
    }

    /**
     * Rebinds, with [payload], every adapter item [shouldUpdate] matches to the payload.
     */
    fun updateAdapterItems(
        adapter: com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter,
        payload: Any,
        shouldUpdate: (com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData, Any) -> Boolean
    ) {
        adapter.items.forEachIndexed { index, item ->
            if (shouldUpdate(item, payload)) {
                adapter.notifyItemChanged(index, payload)
            }
        }
    }

    /**
     * The size an item image is requested in: the width one item takes in a list of
     * [itemsPerScreenRes] items per screen ([viewWidth] is the list orientation, as in
     * applyParamsForNumberOfItems; a vertical list gives the screen width), the height that width
     * divided by [aspectRatio].
     */
    @JvmStatic
    fun getImageDimensions(context: Context, viewWidth: Int, itemsPerScreenRes: Int, aspectRatio: Float): com.zomato.ui.atomiclib.data.interfaces.MapModel {
        val itemsPerScreen = android.util.TypedValue().also {
            context.resources.getValue(itemsPerScreenRes, it, true)
        }.float
        val calculated = com.zomato.ui.atomiclib.utils.getCalculatedViewWidth(context, viewWidth, itemsPerScreen)
        val width = if (calculated > 0) calculated else context.resources.displayMetrics.widthPixels
        val height = if (aspectRatio > 0f) (width / aspectRatio).toInt() else width
        return object : com.zomato.ui.atomiclib.data.interfaces.MapModel {
            override fun getViewportWidth(): Int = width
            override fun getViewportHeight(): Int = height
            override fun dropCropParams(): Boolean = false
        }
    }

    /**
     * The width, in px, a row of cards needs so that the widest of [texts] fits on one line: the
     * widest text drawn in [typeface] at [textSize] px plus [horizontalPadding], at most
     * [maxScreenFraction] of the screen's width and at least [minWidth] (when given).
     */
    fun getMaxTextWidth(
        context: android.content.Context,
        texts: List<String?>,
        maxScreenFraction: Float,
        horizontalPadding: Float,
        typeface: android.graphics.Typeface,
        textSize: Float,
        minWidth: Int?
    ): Int {
        val paint = android.graphics.Paint()
        paint.typeface = typeface
        paint.textSize = textSize
        val widest = texts.maxOfOrNull { paint.measureText(it ?: "") } ?: 0f
        val cap = context.resources.displayMetrics.widthPixels * maxScreenFraction
        val width = minOf(widest + horizontalPadding, cap).toInt()
        return maxOf(width, minWidth ?: 0)
    }

    /**
     * After a scroll step of a list with a pinned header ([container]): with the list empty or
     * back at its very top nothing is pinned, so the container hides (invisible, as the decoration hides it); otherwise the list's item
     * decoration decides what it shows. Nothing happens once [fragment] has left its screen.
     */
    @JvmStatic
    fun updateStickyHeaderPosition(
        fragment: androidx.fragment.app.Fragment,
        recyclerView: androidx.recyclerview.widget.RecyclerView?,
        container: View?,
        adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>?
    ) {
        if (!fragment.isAdded || recyclerView == null || container == null) return
        if (adapter == null || adapter.itemCount == 0 || !recyclerView.canScrollVertically(-1)) {
            container.visibility = View.INVISIBLE
        }
    }

    /** Whether [text] holds something other than blanks. */
    @JvmStatic
    fun isValidText(text: String?): Boolean = !text.isNullOrBlank()

    /** Tells the user about a failure: [message] in a short toast, or the generic error text when there is none. */
    @JvmStatic
    fun showError(context: Context?, message: String?) {
        context ?: return
        val text = if (message.isNullOrBlank()) context.getString(com.application.zomato.R.string.error_generic) else message
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * A placeholder block (a shimmer's resting shape) over [view]: a rectangle with [radiusRes]
     * corners in [colorRes], as large as the view. [OverlayBlock.show] draws it in the view's
     * overlay; the view's overlay.clear() takes it away.
     */
    @JvmStatic
    fun createOverlay(view: View, radiusRes: Int, colorRes: Int): OverlayBlock {
        val block = android.graphics.drawable.GradientDrawable().apply {
            shape = android.graphics.drawable.GradientDrawable.RECTANGLE
            cornerRadius = view.resources.getDimension(radiusRes)
            setColor(androidx.core.content.ContextCompat.getColor(view.context, colorRes))
        }
        return OverlayBlock(view, block)
    }

    /** A drawable shown over [view] in its overlay, sized to the view when shown. */
    class OverlayBlock(val view: View, val drawable: android.graphics.drawable.Drawable) {
        fun show() {
            drawable.setBounds(0, 0, view.width, view.height)
            view.overlay.add(drawable)
        }
    }

    /**
     * The currency prefix as the amount field shows it: trimmed, "null" (a missing prefix read as
     * text) counts as none.
     */
    @JvmStatic
    fun cleanPrefix(prefix: String?): String {
        val trimmed = prefix?.trim() ?: return ""
        return if (trimmed == "null") "" else trimmed
    }

    /** Focuses [view] and asks the input method to show the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View, context: Context) {
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? android.view.inputmethod.InputMethodManager
        imm?.showSoftInput(view, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * The font of a text type: its tens digit is the weight, as ZTextView.setTextViewType applies
     * it (0x light, 1x regular, 2x medium, 3x semibold, 4x bold, 5x extra bold).
     */
    @JvmStatic
    fun getTypeface(textViewType: Int, context: Context): android.graphics.Typeface? {
        val font = when (textViewType / 10) {
            0 -> com.zomato.ui.lib.R.font.okra_light
            1 -> com.zomato.ui.lib.R.font.okra_regular
            2 -> com.zomato.ui.lib.R.font.okra_medium
            3 -> com.zomato.ui.lib.R.font.okra_semibold
            4 -> com.zomato.ui.lib.R.font.okra_bold
            else -> com.zomato.ui.lib.R.font.okra_extrabold
        }
        return androidx.core.content.res.ResourcesCompat.getFont(context, font)
    }

    /**
     * [url] without its crop query parameters (those whose name starts with "crop"); other
     * parameters keep their order. A url without a query comes back unchanged.
     */
    @JvmStatic
    fun removeCropParams(url: String?): String? {
        if (url == null || !url.contains("?")) return url
        val base = url.substringBefore("?")
        val kept = url.substringAfter("?").split("&").filter { it.isNotEmpty() && !it.substringBefore("=").startsWith("crop") }
        return if (kept.isEmpty()) base else base + "?" + kept.joinToString("&")
    }

    /**
     * Sends the provider's tracking payload of one type (page_success, tap, ...) through the given
     * tracker, with extra params and CleverTap-only params.
     */
    fun trackTrackingData(
        tracker: app.tracking.analytics.AnalyticsTracker.Companion,
        provider: TrackingProvider?,
        trackingType: String,
        params: Map<String, Any?>? = null,
        cleverTapParams: Map<String, Any?>? = null
    ) = tracker.instance.trackAll(provider, trackingType, params, cleverTapParams, null)

    /** Shows the text; the view is hidden when there is none. */
    @JvmStatic
    fun bindText(view: TextView?, text: CharSequence?) = shared.ui.kit.utils.bindText(view, text, null)

    /** Shows the view when [visible] is true; false or no value hides it. */
    @JvmStatic
    fun setVisibleFromBoolean(view: View?, visible: Boolean?) {
        view?.visibility = if (visible == true) View.VISIBLE else View.GONE
    }

    /** The item at [index], or null when the list is null or has no item there. */
    @JvmStatic
    fun <T> getItemSafely(list: List<T>?, index: Int): T? = list?.getOrNull(index)

    /** A voucher code as it is applied or copied: without surrounding spaces, in capitals. */
    @JvmStatic
    fun formatVoucherCode(code: String?): String? = code?.trim()?.uppercase(java.util.Locale.ROOT)

    /** A promo row's action (such as "copy") goes to the tracker as a tap with the promo's tracking. */
    @JvmStatic
    fun trackPromoAction(tracker: TrackingHandler?, promo: TrackingProvider?, action: String) {
        if (tracker == null || promo == null) return
        tracker.trackEvent(promo, "tap", mapOf("action" to action))
    }

    /** A tap on a tracked button: its tracking goes to the tracker as a click, with [extra] values. */
    @JvmStatic
    fun trackButtonClick(tracker: TrackingHandler?, button: TrackingProvider?, extra: Map<String, Any?>? = null) {
        tracker?.trackInteraction(button, extra ?: emptyMap())
    }
}
