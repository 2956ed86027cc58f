/*
 * Renders one ZV2ImageTextSnippetDataType27 snippet as a card: an image with an optional gradient
 * backdrop, a title, five subtitles with icons, a stepper, tag rows and an optional toggle button.
 * The init block inflates the layout, styles the card and attaches the stepper and card listeners
 * once. setData then stores the data and fills or hides each child view. The listeners read the
 * stored data when they fire, so each callback reports whatever setData last received to the
 * optional Interaction.
 */
package ui.snippet.imagetext.type27

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.common.utils.setStepperData
import app.recycler.decor.TagViewFactory
import app.recycler.decor.ToggleHelper
import app.snippet.callbacks.ToggleCallback
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.molecules.ZStepper
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setScaleTypeFromData
import com.zomato.ui.atomiclib.utils.setStrokedBackground
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_27.view.*

class ImageTextSnippetType27View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null,
) : CardView(context, attrs, defStyleAttr), DataSettable<ZV2ImageTextSnippetDataType27?> {

    // Because Interaction extends ToggleCallback, setData can cast the same object and pass it to
    // ToggleHelper for the toggle button.
    interface Interaction : ToggleCallback {
        fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)
        fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)
        fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    }

    // Passed with the image data to setImageDataOrHide on every setData call.
    private val imageScale = 0.8f
    // Holds the latest setData argument. The listeners from init read it at click time, so before
    // the first setData they report null.
    private var data: ZV2ImageTextSnippetDataType27? = null

    init {
        inflate(context, R.layout.layout_v2_image_text_snippet_type_27, this)
        cardElevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico).toFloat()
        radius = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
        layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // When the stepper is disabled, it uses the given colour config and a click listener that
        // does nothing, so taps on it are swallowed.
        stepper.stepperV2.apply {
            setDisabledColorConfig(DISABLED_COLOR_CONFIG_2)
            disabledClickListener = View.OnClickListener {
                // No operation
            }
        }
        // Each handler writes the action identifier into the stepper's click action before
        // notifying the interaction. The data object itself is changed, so the identifier from the
        // latest tap stays on it afterwards.
        stepper.stepperInterface = object : ZStepper.StepperInterface {
            override fun onIncrement() {
                // Action identifier 1 marks an increase
                (data?.stepper?.clickAction)?.apply {
                    actionIdentifier = 1
                }
                interaction?.onZV2ImageTextSnippetType27StepperIncrease(data)
            }

            override fun onDecrement() {
                // Action identifier 2 marks a decrease
                (data?.stepper?.clickAction)?.apply {
                    actionIdentifier = 2
                }
                interaction?.onZV2ImageTextSnippetType27StepperDecrease(data)
            }

            fun onCancel() {
            }
        }

        // A tap on the card forwards the data's actionItemData together with the data. If setData
        // has not run or got null, both arguments are null.
        setOnClickListener {
            interaction?.handleZV2ImageTextSnippetType27ViewClick(data?.actionItemData, data)
        }
        // The toggle container uses white for both of the first two colour arguments, with the
        // small stroke width from resources.
        toggleButtonContainer.setStrokedBackground(
            ContextCompat.getColor(context, R.color.sushi_white),
            ContextCompat.getColor(context, R.color.sushi_white),
            resources.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small),
        )
    }

    // When data is null, only the stored field is cleared. Every child view keeps the content from
    // the previous call.
    override fun setData(data: ZV2ImageTextSnippetDataType27?) {
        val tagViewFactory = TagViewFactory
        this.data = data
        data?.let {
            image.setImageDataOrHide(it.imageData, imageScale)
            image.setScaleTypeFromData(it.imageData?.scaleType, ImageView.ScaleType.FIT_XY)
            title.setTextData(it.titleData)
            subtitle.setTextData(it.subtitleData)
            subtitle2.setTextData(it.subtitle2Data)
            subtitle3.setMarkdownOrTextData(it.subtitle3Data)
            subtitle4.setTextData(it.subtitle4Data)
            subtitle5.setTextData(it.subtitle5Data)
            stepper.setStepperData(it.stepper)
            top_left_tag.setTagData(it.topLeftTag)

            // An empty tag list is treated like null: the flex box becomes GONE and no tags are
            // added.
            it.tags?.takeIf { it.isNotEmpty() }?.let {
                tagsFlexBox.visibility = View.VISIBLE
                tagViewFactory.addTags(tagsFlexBox, it, 2)
            } ?: run {
                tagsFlexBox.visibility = View.GONE
            }

            // Without gradient data the backdrop is GONE. With it, the drawable runs from top to
            // bottom.
            it.gradientColorData?.let { gradientData ->
                imageBackground.visibility = View.VISIBLE
                imageBackground.background = gradientData.getLinearGradientColorDrawable(
                    context,
                    orientation = GradientDrawable.Orientation.TOP_BOTTOM
                )
            } ?: run {
                imageBackground.visibility = View.GONE
            }

            // The cast yields null only when interaction is null, because Interaction is a
            // ToggleCallback. The toggle is keyed by the button's uniqueId.
            it.rightToggleButton?.let { toggledButtonData ->
                toggleButtonContainer.visibility = View.VISIBLE
                ToggleHelper.setupToggle(
                    toggleButton,
                    toggledButtonData,
                    (interaction as? ToggleCallback),
                    toggledButtonData.uniqueId,
                    context?.getPixelOffset(R.dimen.sushi_textsize_100)?.toFloat(),
                )
            } ?: run {
                toggleButtonContainer.visibility = View.GONE
            }
            subtitleIcon.setIconFontData(it.subtitleIcon)
            subtitle2Icon.setIconFontData(it.subtitle2Icon)
            subtitle3Icon.setIconFontData(it.subtitle3Icon)
            subtitle5Icon.setIconFontData(it.subtitle5Icon)

            // Dummy tags are set INVISIBLE rather than VISIBLE, so they take up layout space
            // without being seen. Null or empty removes them with GONE.
            it.dummyTags?.takeIf { it.isNotEmpty() }?.let {
                dummyTagsFlexBox.visibility = View.INVISIBLE
                tagViewFactory.addTags(dummyTagsFlexBox, it, 2)
            } ?: run {
                dummyTagsFlexBox.visibility = View.GONE
            }

            // Null or blank text removes the dummy subtitle. Otherwise it gets the text but stays
            // INVISIBLE, keeping its space in the layout.
            if (it.dummySubtitle5?.text.isNullOrBlank()) {
                dummySubtitle5.visibility = View.GONE
            } else {
                dummySubtitle5.setTextData(it.dummySubtitle5)
                dummySubtitle5.visibility = View.INVISIBLE
            }
        }

    }

}
