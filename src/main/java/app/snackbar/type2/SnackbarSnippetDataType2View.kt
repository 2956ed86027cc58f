/*
 * Card-shaped snackbar row that inflates its layout once, connects the stepper, bottom button and
 * top container to an optional SnackbarInteraction, and redraws its views in setData. The
 * callbacks read currentData when they fire, so they report the item that setData stored last, or
 * null before any bind. The page source is fixed at construction and only picks the stepper size
 * type.
 */
package app.snackbar.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarPageSource
import com.zomato.ui.lib.organisms.snippets.snackbar.type2.SnackbarSnippetDataType2

class SnackbarSnippetDataType2View : CardView, DataSettable<SnackbarSnippetDataType2?> {

    /**
     * Last non-null item that was bound. A null bind keeps the previous item.
     */
    var currentData: SnackbarSnippetDataType2? = null

    val interaction: SnackbarInteraction?
    val pageSource: SnackbarPageSource

    constructor(context: Context, source: SnackbarPageSource) : this(context, null, source)

    constructor(context: Context, attrs: AttributeSet?, source: SnackbarPageSource) : this(context, attrs, 0, source)

    /**
     * The secondary constructors all end here with no interaction, so views built through them
     * show data but their listeners do nothing.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, source: SnackbarPageSource) : this(context, attrs, defStyle, null, source)

    /**
     * Main constructor. The other constructors chain into it, so the layout is inflated and the
     * listeners are attached once per view.
     */
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, interaction: SnackbarInteraction? = null, pageSource: SnackbarPageSource) : super(context, attrs, defStyle) {
        this.interaction = interaction
        this.pageSource = pageSource

        inflate(context, R.layout.layout_snackbar_snippet_type_2, this)
        // Only increments are forwarded. Decrements and failed increments are ignored.
        findViewById<ZStepper>(R.id.stepper).setStepperInterface(object : ZStepper.StepperInterface {
            override fun onDecrement() {}

            override fun onIncrementFail() {}

            override fun onIncrement() {
                interaction?.onStepperIncrement(currentData)
            }
        })

        findViewById<ZButton>(R.id.bottom_button).setOnClickListener {
            interaction?.onBottomButtonClick(currentData)
        }

        findViewById<LinearLayout>(R.id.ll_topcontainer).setOnClickListener {
            interaction?.onTopContainerClick(currentData)
        }
    }

    /**
     * A null item is skipped entirely, leaving currentData and all views as they were.
     */
    override fun setData(item: SnackbarSnippetDataType2?) {
        item?.let { data ->
            currentData = data

            findViewById<ZTextView>(R.id.title).setTextData(ZTextData.Companion.create(11, data.titleData, color = R.color.sushi_grey_600))
            findViewById<ZTextView>(R.id.title).compoundDrawablePadding = context.getPixelOffset(R.dimen.sushi_spacing_macro)
            findViewById<ZTextView>(R.id.subtitle).setTextData(ZTextData.Companion.create(22, data.subtitleData, color = R.color.sushi_grey_900))
            findViewById<ZIconFontTextView>(R.id.top_left_icon).setIconFontData(data.leftIconData)
            findViewById<ZIconFontTextView>(R.id.icon).setIconFontData(data.iconData)
            findViewById<ZIconFontTextView>(R.id.icon_right).setIconFontData(data.rightIconData)
            // This sets the stroke size on the data object itself before binding, so the caller's
            // item keeps this value afterwards.
            currentData?.button?.underlineData?.strokeSize = R.dimen.sushi_spacing_nano
            findViewById<ZButton>(R.id.bottom_button).setButtonData(data.button)
            // Uses white when getColorFromData gives null for bgColor.
            val bgColor = context?.getColorFromData(data.bgColor) ?: ContextCompat.getColor(context, R.color.sushi_white)
            setCardBackgroundColor(bgColor)
            findViewById<LinearLayout>(R.id.ll_topcontainer).apply {
                // If showMinimisedView is true, the top container is hidden and the card is flat,
                // with zero radius and elevation. If it is false or null, the container shows and
                // the card gets micro-spacing corners and shadow.
                val newVisibility = if (data.showMinimisedView == true) {
                    this@SnackbarSnippetDataType2View.radius = context.getPixelOffset(R.dimen.dimen_0).toFloat()
                    this@SnackbarSnippetDataType2View.elevation = context.getPixelOffset(R.dimen.dimen_0).toFloat()
                    View.GONE
                } else {
                    this@SnackbarSnippetDataType2View.radius = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                    this@SnackbarSnippetDataType2View.elevation = context.getPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                    View.VISIBLE
                }
                visibility = newVisibility
            }

            findViewById<ZStepper>(R.id.stepper).apply {
                // Cart pages use stepper size type 2, and every other source uses 1.
                setZStepperSizeType(if (pageSource == SnackbarPageSource.SOURCE_CART) { 2 } else { 1 })
            }
            // The separator copies the top container's visibility, so it hides in the minimised
            // view. This must run after that visibility is set above.
            findViewById<ZSeparator>(R.id.separator).visibility = findViewById<LinearLayout>(R.id.ll_topcontainer).visibility
        }
    }

    /**
     * Each callback receives currentData, which is null if nothing has been bound yet.
     */
    interface SnackbarInteraction {
        fun onStepperIncrement(data: SnackbarSnippetDataType2?)

        fun onTopContainerClick(data: SnackbarSnippetDataType2?)

        fun onBottomButtonClick(data: SnackbarSnippetDataType2?)
    }
}
