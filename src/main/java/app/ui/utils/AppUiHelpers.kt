/*
 * Gathers small stateless top-level helpers for the rest of the app. They cover string
 * concatenation and StringBuilder appends, Bundle and HashMap builders, and view context,
 * resource, color and pixel lookups. They also cover inflation, logging, and a few integer and
 * floating-point formulas. Helpers that take a StringBuilder change that builder and return or log
 * its whole contents, including text it held before the call. Kotlin string templates and
 * StringBuilder.append turn a null argument into the four characters "null", which holds for every
 * concatenation here.
 */
package app.ui.utils

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.actions.api.CartAnalytics
import app.common.CommonHelpers
import app.date.DateFormatter
import gold.cart.payment.GoldCartPaymentInteraction
import app.resources3.ResourceUtils
import app.theme.ThemeColorProvider
import com.application.zomato.newRestaurant.widgets.floating.ZFloatingBarContentLayout
import com.application.zomato.routers.WeblinkRouter
import com.clevertap.android.sdk.Logger
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.commons.common.CleverTapEvent
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.ui.android.nitro.textViewNew.NitroTextView
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.android.recyclerViews.universalRV.models.SeparatorItemData
import com.zomato.ui.android.sexyadapter.CustomRecyclerViewData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getPrimaryTextColor
import com.zomato.zdatakit.restaurantModals.Review
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails
import retrofit2.Call
import retrofit2.Response
import f.k.c.x.d.u
import f.k.c.x.l.c
import com.google.gson.Gson
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.DefaultConstructorMarker
import kotlin.jvm.internal.Ref
import org.xmlpull.v1.XmlPullParser
import androidx.lifecycle.MutableLiveData
import ya.e.a.b

/**
 * Appends text, separator and other in that order, e.g. (null, ':', "x") adds "null:x".
 */
fun StringBuilder.appendWithChar(text: String?, separator: Char, other: String?) {
    append(text)
    append(separator)
    append(other)
}

/**
 * Returns the string form of the id of the review's restaurant.
 */
fun Review.getReviewRestaurantId(): String = restaurant.id.toString()

/**
 * Appends [text] and logs the whole builder as a warning under [tag].
 */
fun StringBuilder.logWarning(text: String?, tag: String?) {
    append(text)
    // The builder keeps the appended text, so a second call on the same builder logs the first
    // text again.
    Log.w(tag, this.toString())
}

/**
 * Appends the fully qualified JVM name, e.g. "java.lang.String", and returns everything the
 * builder now holds, including any earlier prefix.
 */
fun Class<*>.getClassName(builder: StringBuilder): String {
    builder.append(this.name)
    return builder.toString()
}

fun StringBuilder.appendWith(first: String?, second: String?, third: String?) {
    append(first)
    append(second)
    append(third)
}

/**
 * simpleName drops the package, so java.lang.String contributes "String" before the suffix.
 */
fun Class<*>.getSimpleClassName(builder: StringBuilder, suffix: String?): String {
    builder.append(this.simpleName)
    builder.append(suffix)
    return builder.toString()
}

fun StringBuilder.appendFour(first: String?, second: String?, third: String?, fourth: String?) {
    append(first)
    append(second)
    append(third)
    append(fourth)
}

/**
 * The simple name is appended twice around middle, e.g. String with " vs " and "!" gives "String
 * vs String!" after any existing contents.
 */
fun Class<*>.getRepeatedSimpleClassName(builder: StringBuilder, middle: String?, suffix: String?): String {
    builder.append(this.simpleName)
    builder.append(middle)
    builder.append(this.simpleName)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Builds a separator item (the result is not kept) and compares the two classes.
 */
fun isSameSeparatorType(type: Int, defaultsMask: Int, marker: DefaultConstructorMarker?, first: Class<*>?, second: Class<*>?): Boolean {
    SeparatorItemData(type)
    return first == second
}

/**
 * A null message is appended as "null"; the returned text is the builder's full contents.
 */
fun Exception.appendMessage(builder: StringBuilder): String {
    builder.append(this.message)
    return builder.toString()
}

/**
 * True only when Retrofit reports the response as successful, meaning an HTTP status code in
 * 200..299.
 */
fun isSuccess(call: Call<*>, callName: String, response: Response<*>, responseName: String): Boolean = response.isSuccessful

/**
 * Integer division of the room left after count items of itemSize, e.g. (3, 100, 400, 2) gives
 * (400 - 300) / 2 = 50. The division truncates toward zero, a negative remainder stays negative,
 * and divisor 0 throws ArithmeticException.
 */
fun remainingPerItem(count: Int, itemSize: Int, total: Int, divisor: Int): Int = (total - count * itemSize) / divisor

/**
 * toString on a null String? yields "null", so lengthPlus(null, 1) is 5.
 */
fun lengthPlus(text: String?, extra: Int): Int = text.toString().length + extra

/**
 * Concatenation on a nullable string gives "null3" for (null, 3).
 */
fun concatInt(text: String?, value: Int): String = text + value

/**
 * For a hash h, offset 1 and multiplier 31 give (h + 1) * 31. Int arithmetic wraps on overflow
 * instead of throwing.
 */
fun hashCodeTimes(text: String, offset: Int, multiplier: Int): Int = (text.hashCode() + offset) * multiplier

fun concatIntWithSuffix(text: String?, value: Int, suffix: String?): String = text + value + suffix

fun sumWithOffsets(value: b, first: Int, second: Int): Int = value.f() + first + second

fun concatTwoInts(text: String?, first: Int, middle: String?, second: Int): String = text + first + middle + second

fun getViewContext(view: View, viewName: String, contextName: String): Context {
    val context: Context = view.context
    return context
}

fun concatLong(text: String?, value: Long): String = text + value

fun getButtonContext(button: ZButton, buttonName: String, contextName: String): Context {
    val context: Context = button.context
    return context
}

fun concatLongWithSuffix(text: String?, value: Long, suffix: String?): String = text + value + suffix

fun getTextViewContext(view: ZTextView, viewName: String, contextName: String): Context {
    val context: Context = view.context
    return context
}

/**
 * Uses the Uri's string form, so a null uri appends "null".
 */
fun concatUri(text: String?, uri: Uri?): String = text + uri

/**
 * Creates a new intent for [target] from [packageContext].
 */
fun createIntent(context: Context, contextName: String, packageContext: Context?, target: Class<*>?): Intent = Intent(packageContext, target)

/**
 * The fragment contributes its own toString output, so the format depends on Fragment.
 */
fun concatFragment(text: String?, fragment: Fragment?, suffix: String?): String = text + fragment + suffix

/**
 * Linear remap that subtracts start, scales, then adds offset, e.g. (5, 2, 0.5, 10) gives (5 - 2)
 * * 0.5 + 10 = 11.5.
 */
fun scaleAndOffset(value: Float, start: Float, scale: Float, offset: Float): Float = (value - start) * scale + offset

fun concatClass(text: String?, type: Class<*>?): String = text + type

/**
 * Resources object associated with the view's context.
 */
fun getResourcesOf(view: View, viewName: String, contextName: String): Resources {
    val context: Context = view.context
    return context.resources
}

fun concatObject(text: String?, value: Any?): String = text + value

/**
 * Resources object associated with the view's context.
 */
fun getViewResources(view: View, viewName: String, contextName: String): Resources {
    val context: Context = view.context
    return context.resources
}

fun concat(text: String?, other: String?): String = text + other

/**
 * Resources object associated with the view's context.
 */
fun getTextViewResources(view: ZTextView, viewName: String, contextName: String): Resources {
    val context: Context = view.context
    return context.resources
}

/**
 * Multiplies before the single truncating division, e.g. (7, 3, 2, 1) gives 21 / 2 + 1 = 11. A
 * large value * multiplier can overflow Int before the division happens.
 */
fun scaleIntAndOffset(value: Int, multiplier: Int, divisor: Int, offset: Int): Int = value * multiplier / divisor + offset

/**
 * Helper method to create a new `GradientDrawable` with the specified shape and color.
 */
fun gdFunction(shape: Int, color: Int): GradientDrawable {
    val drawable = GradientDrawable()
    // shape takes GradientDrawable constants such as RECTANGLE or OVAL, and color is a packed ARGB
    // int.
    drawable.setShape(shape)
    drawable.setColor(color)
    return drawable
}

fun concatThree(first: String?, second: String?, third: String?): String = first + second + third

/**
 * A fresh Bundle is created on every call, so results from separate calls never share entries.
 */
fun bundleOfInt(key: String?, value: Int): Bundle {
    val bundle = Bundle()
    bundle.putInt(key, value)
    return bundle
}

/**
 * Lowercases with the device's default locale, so output can vary by locale; under a Turkish
 * default, "I" becomes a dotless "ı".
 */
fun toLowerCaseDefault(localeName: String, text: String, castMessage: String, resultName: String): String {
    val locale = Locale.getDefault()
    return text.lowercase(locale)
}

fun bundleOfString(key: String?, value: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(key, value)
    return bundle
}

fun concatType(text: String?, type: Type?): String = text + type

/**
 * If both keys are equal, the second putString overwrites the first value.
 */
fun bundleOfStrings(firstKey: String?, firstValue: String?, secondKey: String?, secondValue: String?): Bundle {
    val bundle = Bundle()
    bundle.putString(firstKey, firstValue)
    bundle.putString(secondKey, secondValue)
    return bundle
}

/**
 * Appends the decimal form of value, then suffix. The builder stays changed and the returned text
 * includes anything it held earlier.
 */
fun StringBuilder.appendIntAndBuild(value: Int, suffix: String?): String {
    append(value)
    append(suffix)
    return toString()
}

fun bundleOfBoolean(key: String?, value: Boolean): Bundle {
    val bundle = Bundle()
    bundle.putBoolean(key, value)
    return bundle
}

fun StringBuilder.appendLongAndBuild(value: Long, suffix: String?): String {
    append(value)
    append(suffix)
    return toString()
}

/**
 * The inflater comes from the parent's context, so inflated views pick up that context's theme.
 */
fun getInflater(parent: ViewGroup, parentName: String): LayoutInflater = LayoutInflater.from(parent.context)

/**
 * This and the other append-and-build helpers rely on the argument's toString. A null argument
 * appends "null", and the returned string is the whole builder.
 */
fun StringBuilder.appendColorData(value: ColorData?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Inflates [layoutId] with an inflater from [parent]'s context.
 */
fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

fun StringBuilder.appendActionItemData(value: ActionItemData?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Uses the IEEE 754 bit pattern, not the numeric value: 1.0f has bits 0x3F800000 = 1065353216, so
 * 1.0f.timesFunction(1, 2) is 2130706434. Overflow wraps.
 */
fun Float.timesFunction(c: Int, otherInt: Int): Int = (this.toBits() + c) * otherInt

fun StringBuilder.appendButtonData(value: ButtonData?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Inflates [layoutId] with an inflater from [parent]'s context.
 */
fun inflateLayoutChecked(parent: ViewGroup, parentName: String, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View = LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

fun StringBuilder.appendLayoutConfigData(value: LayoutConfigData?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Same remap as scaleAndOffset in Double, e.g. 3.0.lerp(1.0, 2.0, 0.5) = (3 - 1) * 2 + 0.5 = 4.5.
 */
fun Double.lerp(start: Double, scale: Double, offset: Double): Double = (this - start) * scale + offset

/**
 * Reads a strong binder interface from [parcel] and recycles the parcel.
 */
fun readStrongInterface(parcel: Parcel): f.k.a.h.e.b? {
    val result = f.k.a.h.e.b.a.d0(parcel.readStrongBinder())
    // The parcel is recycled only after the binder has been read, and the caller must not read
    // from or recycle it again.
    parcel.recycle()
    return result
}

fun StringBuilder.appendImageData(value: ImageData?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Multiply two numbers and add the result to this.
 */
fun Double.multiplyAndAdd(multiplicand: Double, multiplicand2: Double, addend: Double): Double = this * multiplicand * multiplicand2 + addend

/**
 * Builds the event through CartAnalytics.createEvent, then adds the two key/value pairs in order
 * before returning it.
 */
fun createCleverTapEvent(name: String, firstKey: String, firstValue: String, secondKey: String, secondValue: String): CleverTapEvent {
    val event = CartAnalytics.createEvent(name)
    event.addProperty(firstKey, firstValue)
    event.addProperty(secondKey, secondValue)
    return event
}

/**
 * The pixel value is resolved against targetContext, not the first context argument. The
 * paddingTop and paddingStart variants work the same way.
 */
fun getPxPaddingEnd(context: Context, contextName: String, model: LayoutConfigData, targetContext: Context): Int = getPixelOffset(targetContext, model.paddingEnd)

fun getPxPaddingTop(context: Context, contextName: String, model: LayoutConfigData, targetContext: Context): Int = getPixelOffset(targetContext, model.paddingTop)

/**
 * Inside apply, this is the new NitroOverlayData, so the label this@getNitroOverlayData is needed
 * to reach the receiving Int.
 */
fun Int.getNitroOverlayData(): NitroOverlayData = NitroOverlayData().apply {
    overlayType = this@getNitroOverlayData
}

fun StringBuilder.appendTextData(value: TextData?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * HashMap accepts null keys and values; when both keys are equal, only the second value is kept.
 */
fun createStringMap(firstKey: String?, firstValue: String?, secondKey: String?, secondValue: String?): HashMap<String?, String?> {
    val map = HashMap<String?, String?>()
    map.put(firstKey, firstValue)
    map.put(secondKey, secondValue)
    return map
}

/**
 * The parameters shadow the property names inside apply. The explicit this. is what assigns the
 * overlay's fields; a bare name would mean the read-only parameter.
 */
fun getSizedNitroOverlayData(sizeType: Int, overlayType: Int): NitroOverlayData = NitroOverlayData().apply {
    this.sizeType = sizeType
    this.overlayType = overlayType
}

fun StringBuilder.appendNullableBoolean(value: Boolean?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Checks the resumed result and creates a fresh int holder.
 */
fun newIntRef(result: Any?): Ref.IntRef {
    CommonHelpers.checkResult(result)
    return Ref.IntRef()
}

/**
 * The text is set from a string resource before the layout is asked for its icon view, which may
 * come back null.
 */
fun setTextAndGetIcon(textRes: Int, textView: ZTextView, layout: ZFloatingBarContentLayout, iconParent: View): ZIconFontTextView? {
    textView.setText(ResourceUtils.getString(textRes))
    return layout.getIconView(iconParent)
}

fun StringBuilder.appendInteger(value: Int?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Checks the resumed result and creates a fresh object holder.
 */
fun newObjectRef(result: Any?): Ref.ObjectRef<Any?> {
    CommonHelpers.checkResult(result)
    return Ref.ObjectRef<Any?>()
}

/**
 * The color is resolved against the view's context. The result is nullable, so callers must handle
 * ColorData that yields no color.
 */
fun getViewColor(view: View, viewName: String, contextName: String, data: ColorData?): Int? {
    val context: Context = view.context
    return getColorFromData(context, data)
}

fun StringBuilder.appendNullableLong(value: Long?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * A new ColorDrawable wraps the packed ARGB color on every call.
 */
fun setWindowBackgroundColor(color: Int, window: Window) {
    window.setBackgroundDrawable(ColorDrawable(color))
}

/**
 * The value's runtime type depends on how the animator was built, e.g. Float for ofFloat and
 * Integer for ofInt, so callers must cast it.
 */
fun getAnimatedValue(animator: ValueAnimator, animatorName: String, castMessage: String): Any {
    val animatedValue: Any = animator.animatedValue
    return animatedValue
}

fun StringBuilder.appendObjectAndBuild(value: Any?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * Colors [view] with the provider's color for [colorKey], falling back to [colorRes].
 */
fun setThemeTextColor(colorRes: Int, provider: ThemeColorProvider, colorKey: String?, view: NitroTextView) {
    view.setTextColor(provider.getColor(colorKey, ResourceUtils.getColor(colorRes)))
}

/**
 * The !! throws NullPointerException when the LiveData holds no value yet, e.g. before the first
 * setValue, or before a posted value has been applied.
 */
fun getValueNotNull(liveData: MutableLiveData<*>, valueName: String): Any = liveData.value!!

fun StringBuilder.appendStringAndBuild(text: String?, suffix: String?): String = this.append(text).append(suffix).toString()

/**
 * The layout itself serves as the click listener, so taps on clickTarget go to the layout's
 * onClick.
 */
fun setIconAndClickListener(textRes: Int, iconView: ZIconFontTextView, clickTarget: View, layout: ZFloatingBarContentLayout) {
    iconView.setText(ResourceUtils.getString(textRes))
    clickTarget.setOnClickListener(layout)
}

/**
 * Parses an object of [type] from [stream].
 */
fun readObject(stream: InputStream?, parser: Gson, type: Class<*>?): Any? = parser.fromJson(InputStreamReader(stream), type)

fun StringBuilder.appendThreeAndBuild(first: String?, second: String?, third: String?): String = this.append(first).append(second).append(third).toString()

/**
 * Resolves the message from a string resource, then passes the resolved text to the interaction.
 */
fun showStringMessage(textRes: Int, textName: String, interaction: GoldCartPaymentInteraction) {
    val text: String = ResourceUtils.getString(textRes)
    interaction.showMessage(text)
}

/**
 * A 16px dimension with count 3 and total 100 gives 100 - 48 = 52. The result goes negative when
 * the items don't fit.
 */
fun subtractDimension(dimenRes: Int, count: Int, total: Int): Int = total - ResourceUtils.getDimensionPixelOffset(dimenRes) * count

fun StringBuilder.appendArrayList(value: ArrayList<*>?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * The URL is read from a string resource and handed to the router as is.
 */
fun openWebLink(textRes: Int, textName: String, router: WeblinkRouter) {
    val url: String = ResourceUtils.getString(textRes)
    router.open(url)
}

/**
 * Logs the exception and returns a placeholder object.
 */
fun CloneNotSupportedException.getThrowableClone(): Any {
    ZCrashLogger.logException(this)
    return Any()
}

fun StringBuilder.appendList(value: List<*>?, suffix: String?): String = this.append(value).append(suffix).toString()

/**
 * capacity only sets the initial buffer size; longer text still grows the builder, so it changes
 * speed, not output. The same holds for every sized builder below.
 */
fun logSizedWarning(capacity: Int, first: String?, second: String?, tag: String?) {
    Log.w(tag, StringBuilder(capacity).append(first).append(second).toString())
}

fun recordValue(value: Long?, builder: u, key: String?, trace: c): Any? {
    builder.d(key, value)
    return trace.a()
}

fun StringBuilder.appendBoolean(value: Boolean, suffix: String?): String = this.append(value).append(suffix).toString()

fun logSizedWarningOfThree(capacity: Int, first: String?, second: String?, third: String?, tag: String?) {
    Log.w(tag, StringBuilder(capacity).append(first).append(second).append(third).toString())
}

/**
 * The index is size + offset, so offset must be negative: on a 5-item list, -1 gives the last
 * item. An offset of 0 or below -size throws IndexOutOfBoundsException.
 */
fun getFromEnd(list: ArrayList<*>, offset: Int): Any? = list[list.size + offset]

fun getPxPaddingStart(context: Context, contextName: String, model: LayoutConfigData, targetContext: Context): Int = getPixelOffset(targetContext, model.paddingStart)

/**
 * Converts a dimension resource to pixels through getPixelOffset, using the view's own context.
 */
fun getViewPixelOffset(view: View, viewName: String, contextName: String, dimenRes: Int): Int {
    val context: Context = view.context
    return getPixelOffset(context, dimenRes)
}

/**
 * Two lists are involved: list supplies the size and items is indexed. getOrNull returns null for
 * an index outside items, e.g. list of 3, offset 1 and items of 2 give index 2 and null.
 */
fun getOrNullFromEnd(list: ArrayList<*>, offset: Int, items: ArrayList<*>): Any? = items.getOrNull(list.size - offset)

/**
 * positionDescription is the parser's text for its current state, including its position, which
 * suits parse error messages.
 */
fun XmlPullParser.appendPositionDescription(builder: StringBuilder, suffix: String?): String {
    builder.append(this.positionDescription)
    builder.append(suffix)
    return builder.toString()
}

/**
 * Integer.toHexString treats value as unsigned, so 255 gives "ff" and -1 gives "ffffffff".
 */
fun appendHex(value: Int, builder: StringBuilder, suffix: String?) {
    builder.append(Integer.toHexString(value))
    builder.append(suffix)
}

/**
 * The Int comes first, so (3, "x") gives "3x".
 */
fun intConcat(value: Int, text: String?): String = value.toString() + text

fun builderOf(c: Char): StringBuilder = StringBuilder().append(c)

/**
 * Appends a new item of the given type. The in-projection accepts lists declared with any
 * supertype of CustomRecyclerViewData.
 */
fun addRecyclerViewData(type: Int, list: ArrayList<in CustomRecyclerViewData>) {
    list.add(CustomRecyclerViewData(type))
}

fun buildSized(capacity: Int, text: String?, value: Int): String = StringBuilder(capacity).append(text).append(value).toString()

fun sizedBuilderOfFour(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): StringBuilder =
    StringBuilder(capacity).append(first).append(second).append(third).append(fourth)

/**
 * Entries go in in order, so a repeated key keeps the later value. The in-projections accept maps
 * declared with wider key or value types.
 */
fun putIntValues(
    first: Int, map: HashMap<in String?, in Int>, firstKey: String?,
    second: Int, secondKey: String?,
    third: Int, thirdKey: String?,
    fourth: Int, fourthKey: String?
) {
    map.put(firstKey, first)
    map.put(secondKey, second)
    map.put(thirdKey, third)
    map.put(fourthKey, fourth)
}

fun buildSizedWithSuffix(capacity: Int, text: String?, value: Int, suffix: String?): String =
    StringBuilder(capacity).append(text).append(value).append(suffix).toString()

fun builderOfText(text: String?): StringBuilder = StringBuilder().append(text)

fun putIntEntries(
    first: Int, map: HashMap<in String?, in Int>, firstKey: String?,
    second: Int, secondKey: String?,
    third: Int, thirdKey: String?,
    fourth: Int, fourthKey: String?
) {
    map.put(firstKey, first)
    map.put(secondKey, second)
    map.put(thirdKey, third)
    map.put(fourthKey, fourth)
}

fun buildSizedOfTwoInts(capacity: Int, text: String?, first: Int, middle: String?, second: Int): String =
    StringBuilder(capacity).append(text).append(first).append(middle).append(second).toString()

fun builderOfIntWithSuffix(text: String?, value: Int, suffix: String?): StringBuilder = StringBuilder().append(text).append(value).append(suffix)

/**
 * Only checks that the item offset arguments are not null.
 */
fun checkItemOffsetsArgs(
    rect: Rect, rectName: String,
    view: View, viewName: String,
    parent: RecyclerView, parentName: String,
    state: RecyclerView.State, stateName: String
) {
}

fun buildSizedOfTwo(capacity: Int, first: String?, second: String?): String = StringBuilder(capacity).append(first).append(second).toString()

fun builderOfTwoInts(text: String?, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder =
    StringBuilder().append(text).append(first).append(middle).append(second).append(suffix)

/**
 * The color is set after the type, so it wins over any color setTextViewType may apply.
 */
fun NitroTextView.setPrimaryTextViewType(type: Int) {
    this.setTextViewType(type)
    this.setTextColor(this.context.getPrimaryTextColor())
}

fun buildSizedOfThree(capacity: Int, first: String?, second: String?, third: String?): String =
    StringBuilder(capacity).append(first).append(second).append(third).toString()

fun builderOfTwo(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)

/**
 * A null localizedMessage appends "null", and the logged text is the builder's whole contents.
 */
fun Exception.logVerboseException(builder: StringBuilder, logger: Logger, tag: String?) {
    builder.append(this.localizedMessage)
    logger.verbose(tag, builder.toString())
}

/**
 * (10, 4, 4, 1) gives (10 - 4) / 4 + 1 = 2, with the division truncating toward zero; divisor 0
 * throws ArithmeticException.
 */
fun divideDifference(value: Int, subtrahend: Int, divisor: Int, offset: Int): Int = (value - subtrahend) / divisor + offset

fun builderOfThree(first: String?, second: String?, third: String?): StringBuilder = StringBuilder().append(first).append(second).append(third)

fun logDebugInt(text: String?, value: Int, tag: String?) {
    Log.d(tag, text + value)
}

fun buildSizedOfFour(capacity: Int, first: String?, second: String?, third: String?, fourth: String?): String =
    StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString()

fun newListFor(list: List<*>, listName: String): ArrayList<Any?> = ArrayList()

fun logConcat(first: String?, second: String?, logger: f.k.c.n.e.b) {
    logger.b(first + second)
}

/**
 * Resolves through the Application's resources, so no Activity is needed; an unknown id throws
 * Resources.NotFoundException.
 */
fun getAppString(application: Application, stringRes: Int, stringName: String): String {
    val string: String = application.resources.getString(stringRes)
    return string
}

fun createSingleMap(key: String?, value: String?): HashMap<String?, String?> {
    val map = HashMap<String?, String?>()
    map.put(key, value)
    return map
}

/**
 * Goes through ExoPlayer's Log wrapper rather than android.util.Log, so that wrapper's log-level
 * setting applies.
 */
fun logExoWarning(text: String?, suffix: String?, tag: String?) {
    com.google.android.exoplayer2.util.Log.w(tag, text + suffix)
}

/**
 * Describes the RecyclerView, its adapter, layout manager and context, each through toString, so a
 * missing adapter shows as "null". Returns the whole builder text.
 */
fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
    builder.append(" " + view.toString() + ", adapter:" + view.adapter + ", layout:" + view.layoutManager + ", context:" + view.context)
    return builder.toString()
}

/**
 * Returns -1 both when the restaurant has no name and when the name is absent from text; the name
 * "Cafe" in "Best Cafe" gives 5.
 */
fun indexOfRestaurantName(details: ZPhotoDetails, text: String): Int = details.restaurant.name?.let { text.indexOf(it) } ?: -1

/**
 * Formats the moment of the call, so two calls can differ across a date boundary.
 */
fun formatCurrentDate(formatter: DateFormatter, pattern: String?, style: Int): String? = formatter.format(Date(), pattern, style)

/**
 * Only checks that the three strings are not null.
 */
fun checkStringsNotNull(first: String, firstName: String, second: String, secondName: String, third: String, thirdName: String) {
}

/**
 * Resolves the string through the context held by the chat SDK instance.
 */
fun getChatString(sdk: ChatSdk, stringRes: Int, stringName: String): String {
    val string: String = sdk.getContext().resources.getString(stringRes)
    return string
}
