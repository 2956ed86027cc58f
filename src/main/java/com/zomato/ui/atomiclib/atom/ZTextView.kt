/*
 * A text view that sets its text size and font weight from one integer type, can draw through an
 * offscreen bitmap, can refuse scrolling, and can detect taps on its start and end compound
 * drawables. The offscreen path depends on onSizeChanged: only after a positive size change under
 * a default locale whose language is not "en" do overlayBitmap and overlayCanvas exist for onDraw
 * to use. Touches go through a wrapper installed by setOnTouchListener. The wrapper asks
 * externalTouchHandler first and only then checks drawable hits for drawableClickListener. Setting
 * drawableClickListener reinstalls that wrapper, so drawable taps work even if no touch listener
 * was ever set.
 */
package com.zomato.ui.atomiclib.atom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.text.TextUtils
import android.util.AttributeSet
import android.util.LayoutDirection
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import app.ui.atoms.views.helpers.BitmapCanvas
import app.ui.text.base.views.applyDiscountOffers
import app.ui.text.input.fields.TextInputFieldView
import java.util.Locale

open class ZTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
  defStyleRes: Int = 0) :
    applyDiscountOffers(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Only the last decimal digit picks the size: 23 gives sushi_textsize_300. A negative type
         * such as -1 has remainder -1, so it falls to the else branch and gets sushi_textsize_500.
         */
        fun getTextSizeDimenRes(textViewType: Int) = when (textViewType % 10) {
            0 -> R.dimen.sushi_textsize_050
            1 -> R.dimen.sushi_textsize_100
            2 -> R.dimen.sushi_textsize_200
            3 -> R.dimen.sushi_textsize_300
            4 -> R.dimen.sushi_textsize_400
            5 -> R.dimen.sushi_textsize_500
            6 -> R.dimen.sushi_textsize_600
            7 -> R.dimen.sushi_textsize_700
            8 -> R.dimen.sushi_textsize_800
            9 -> R.dimen.sushi_textsize_900
            else -> R.dimen.sushi_textsize_500
        }
    }

    /**
     * When false, scrollTo becomes a no-op, so the content stays at its current scroll offset.
     */
    var scrollable: Boolean = true
    var overlayBitmap: Bitmap? = null
    var overlayCanvas: BitmapCanvas? = null
    /**
     * Property initializers run after the superclass constructor has applied the XML attributes,
     * so this captures the inflated max lines. The value -1 means none was set and is stored as
     * null.
     */
    val maxLinesFromStyledAttrs: Int? = if (maxLines != -1) maxLines else null
    val ellipsizeFromStyledAttrs: TextUtils.TruncateAt? = ellipsize

    var currentData: ZTextData? = null
    init {
        run {
            context?.apply {
                theme?.apply {
                    obtainStyledAttributes(attrs, R.styleable.ZTextView, defStyleAttr, defStyleRes)?.apply {
                        // A missing textViewType attribute yields -1, which setTextViewType
                        // ignores, leaving the size and weight from other attributes in place.
                        setTextViewType(getInt(R.styleable.ZTextView_textViewType, -1))
                        recycle()
                    }
                }
            }
        }
    }

    // Start drawable size taken from the start icon of the current data
    override fun getIconStartSize(): Int? {
        return currentData?.iconStart?.size
    }

    /*
    For non-English locales the text is first drawn onto an offscreen bitmap, which is then drawn
    onto the view's canvas.
     */

    override fun onDraw(canvas: Canvas) {
        when {
            // Both conditions are needed because overlayCanvas is created only in onSizeChanged
            // under a non-"en" language. Until then drawing falls back to the normal path.
            Locale.getDefault().language.lowercase() != "en" && overlayCanvas != null -> {
                overlayCanvas?.apply {
                    // Clearing with PorterDuff CLEAR erases the previous frame, so old glyphs
                    // don't show through under the new text.
                    drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    super.onDraw(this)
                    overlayBitmap?.apply {
                        canvas.drawBitmap(this, 0f, 0f, null)
                    }
                }
            }
            else -> super.onDraw(canvas)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val language = Locale.getDefault()
        val languageCode = language.language
        // The bitmap is reallocated only when the size actually changes and both sides are
        // positive, which avoids createBitmap failing on a zero dimension.
        if (languageCode.lowercase() != "en" && w > 0 && h > 0 && (w != oldw || h != oldh)) {
            overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
            overlayBitmap?.let {
                overlayCanvas = BitmapCanvas(it)
            }
        }
    }

    override fun scrollTo(x: Int, y: Int) {
        if (scrollable) {
            super.scrollTo(x, y)
        }
    }

    var externalTouchHandler: OnTouchListener? = null
    @SuppressLint("ClickableViewAccessibility")
    override fun setOnTouchListener(l: OnTouchListener?) {
        externalTouchHandler = l
        // The wrapper reads externalTouchHandler and drawableClickListener at event time, so later
        // changes to either take effect without reinstalling it.
        super.setOnTouchListener(object : OnTouchListener {
            override fun onTouch(view: View, event: MotionEvent?): Boolean {
                val isExternal = externalTouchHandler?.onTouch(view, event) ?: false

                // A true result from the external handler consumes the event, and the drawable
                // checks are skipped.
                if (isExternal) return isExternal

                if (drawableClickListener == null || event == null) return false

                // Relative drawables are preferred, with absolute ones as a fallback; index 0 is
                // the start slot and index 2 is the end slot.
                val drawableEnd = compoundDrawablesRelative[2] ?: compoundDrawables[2]
                val drawableStart = compoundDrawablesRelative[0] ?: compoundDrawables[0]

                if (event.action == MotionEvent.ACTION_UP) {
                    if (drawableStart != null && when (layoutDirection) {
                            // In LTR the start drawable sits on the left, so a hit is x up to
                            // paddingLeft plus its width. In RTL it sits on the right and the test
                            // is measured from the right edge. With a width of 400 and a 48 px
                            // drawable, the RTL hit zone is x ≥ 352.
                            LayoutDirection.LTR -> (event.x <= paddingLeft + drawableStart.bounds.width())
                            else -> (event.x >= (width - drawableStart.bounds.width()))
                    }) {
                        drawableClickListener?.onStartDrawableClick()
                        return true
                    }

                    // The start drawable is tested first, so a tap inside both zones fires only
                    // onStartDrawableClick.
                    if (drawableEnd != null && when (layoutDirection) {
                            LayoutDirection.LTR -> (event.x >= (width - drawableEnd.bounds.width()))
                            else ->  (event.x <= (paddingLeft + drawableEnd.bounds.width()))
                    }) {
                        drawableClickListener?.onEndDrawableClick()
                        return true
                    }
                }
                // Non-UP events and misses return false, so the view's default touch handling
                // still runs.
                return false
            }
        })
    }

    var drawableClickListener: TextInputFieldView.DropdownStateListener? = null
        @SuppressLint("ClickableViewAccessibility") set(drawableClickListener) {
            // This reinstalls the wrapper around the current external handler. The order of these
            // two lines doesn't matter because the wrapper reads the field only when a touch
            // arrives.
            setOnTouchListener(externalTouchHandler)
            field = drawableClickListener
        }

    fun setTextDrawableEnd(idStr: String?) {
        // An empty string is passed on as null, the same as a missing id.
        applyTextDrawableEnd(this, if (TextUtils.isEmpty(idStr)) null else idStr)
    }

    fun setTextDrawableStart(idStr: String?) {
        applyTextDrawableStart(this, if (TextUtils.isEmpty(idStr)) null else idStr)
    }

    fun setTextViewType(type: Int) {
        if (type != -1) {
            // The tens digit sets the weight: type 23 gives sushi_textsize_300 and weight (2 + 3)
            // × 100 = 500, and type 61 gives weight 900.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSizeDimenRes(type).run(context.resources::getDimensionPixelOffset).toFloat())
            setTextFontWeight((type.div(10) + 3) * 100)
        }
    }

    /** Text colour by role: 0 is the primary text colour, any other type the secondary one. */
    fun setTextColorType(type: Int) {
        setTextColor(ContextCompat.getColor(context, if (type == 0) R.color.sushi_grey_900 else R.color.sushi_grey_500))
    }
}
