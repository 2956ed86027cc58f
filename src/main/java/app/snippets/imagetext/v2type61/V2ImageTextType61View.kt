/*
 * Builds a vertical card in code. A frame holds an image with two tags stacked at its top start,
 * and below it come a title, a subtitle and a full-width button. setupViews, called from init,
 * creates and attaches every child view once, so setData only pushes values into views that
 * already exist. Button taps go through V2ImageTextType61ClickListener, which reads this view's
 * snippetData and interaction only when the tap happens, so either can be replaced after setup.
 */
package app.snippets.imagetext.v2type61

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.extendOutlineLeft
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setInsetOutline
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type61.ZV2ImageTextSnippetDataType61
import app.ui.rv.DataSettable

class V2ImageTextType61View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), DataSettable<ZV2ImageTextSnippetDataType61?> {

    /**
     * Listener to receive click CallBacks
     * */
    interface V2ImageTextType61Listener {
        /**
         * Receives the data stored when the tap happens. This is null if setData was last given
         * null.
         */
        fun onSnippetClick(data: ZV2ImageTextSnippetDataType61?)
    }

    /**
     * This is public so the click listener can read it, and setData assigns it even when the value
     * is null.
     */
    var snippetData: ZV2ImageTextSnippetDataType61? = null
    var interaction: V2ImageTextType61Listener? = null

    private var root = FrameLayout(context)
    private var tagContainer = LinearLayout(context)
    private var titleTag = ZTag(context)
    private var subtitleTag = ZTag(context)
    private var image = ZRoundedImageView(context)
    private var textContainer = LinearLayout(context)
    private var titleView = ZTextView(context)
    private var subtitleView = ZTextView(context)
    private var button = ZButton(context)
    /**
     * These dimensions are resolved once. Base spacing sets the outer margins, and micro spacing
     * sets the title-to-subtitle gap and the elevation.
     */
    private var spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private var spacingMicro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private var backgroundColor = context.resources.getColor(R.color.sushi_white)

    init {
        setupViews()
    }

    private fun setupViews() {
        orientation = LinearLayout.VERTICAL
        // These are the view's own layout params, and a parent that adds it with other params
        // replaces them.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setInsetOutline(spacingBase.toFloat(), 0)
        setBackgroundColor(backgroundColor)

        // The frame is added first, so the image and tags sit above the text block.
        root.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(root)

        image.adjustViewBounds = true
        // The image fills the width, and adjustViewBounds lets its height follow the image's
        // proportions.
        image.layoutParams = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        }
        root.addView(image)

        tagContainer.orientation = VERTICAL
        // The tags are added to the frame after the image, so they are drawn on top of it at the
        // top-start corner.
        tagContainer.layoutParams = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.TOP or Gravity.START
            topMargin = spacingBase
        }

        root.addView(tagContainer)

        titleTag.extendOutlineLeft(spacingMicro.toFloat())
        tagContainer.addView(titleTag)
        tagContainer.addView(subtitleTag)

        textContainer.orientation = VERTICAL
        textContainer.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(textContainer)

        // The title has base margins on three sides. The subtitle's bottom margin and the button's
        // top margin add up, giving two base spacings between them.
        titleView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = spacingBase
            leftMargin = spacingBase
            rightMargin = spacingBase
        }
        textContainer.addView(titleView)

        subtitleView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = spacingMicro
            leftMargin = spacingBase
            rightMargin = spacingBase
            bottomMargin = spacingBase
        }
        textContainer.addView(subtitleView)

        button.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = spacingBase
            leftMargin = spacingBase
            rightMargin = spacingBase
            bottomMargin = spacingBase
        }
        textContainer.addView(button)

        // The button is wired only once, and the listener keeps a reference to this view so it can
        // read the current data.
        button.setOnClickListener(V2ImageTextType61ClickListener(this))
    }

    override fun setData(data: ZV2ImageTextSnippetDataType61?) {
        // The data is stored before the null check, so null data makes later button taps report
        // null.
        snippetData = data
        // For null data, the views keep showing the values from the last bind.
        data?.let {
            // The view is raised by micro spacing only when hasElevation is exactly true; false or
            // null gives no elevation.
            elevation = if(it.hasElevation == true) spacingMicro.toFloat() else 0f
            titleTag.setTagData(data.tagTitle)
            // Both tags get a left-to-right gradient built from their own gradient data.
            titleTag.setGradientBackground(data.tagTitle?.gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            subtitleTag.setTagData(data.tagSubTitle)
            subtitleTag.setGradientBackground(data.tagSubTitle?.gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
            image.setImageData(data.image)
            titleView.setMarkdownOrTextData(data.titleData)
            subtitleView.setMarkdownOrTextData(data.subtitleData)
            button.setButtonData(data.buttonData)
        }
    }

}
