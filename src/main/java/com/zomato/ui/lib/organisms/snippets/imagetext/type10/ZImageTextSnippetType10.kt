/*
 * Renders a restaurant-style image-and-text snippet from ImageTextSnippetDataType10 by inflating a
 * fixed layout and filling its child views. setData stores the item, hands it to
 * ZResCardBaseHelper, and then sets visibility, text, images and margins for each child. The
 * stored item is read later by the bottom button's click listener, so a click always reports the
 * most recent item. Margin changes on the image container are posted to the view's message queue,
 * so they are applied after the current pass rather than immediately.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type10

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.snippet.callbacks.RestaurantClickCallback
import app.ui.imagetext10.BottomButtonClickListener
import app.ui.imagetext10.ImageContainerMarginRunnable
import app.ui.rv.DataSettable
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setAspectRatioImage
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setMargins
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.loadZImageOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.rescards.ZResCardBaseHelper
import kotlin.jvm.internal.Ref

class ZImageTextSnippetType10 @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataSettable<ImageTextSnippetDataType10?> {

    val helper: ZResCardBaseHelper
    /**
     * Corner radius that setData passes to setAspectRatioImage for the top-left image.
     */
    private val cornerRadius: Float = 2.5F

    var imageTextType10Interaction: BottomButtonClickListener? = null

    /**
     * Set before the null check in setData, so a null item also clears what the bottom button
     * reports.
     */
    private var snippetData: ImageTextSnippetDataType10? = null

    init {
        inflate(context, R.layout.layout_image_text_snippet_type_10, this)
        helper = ZResCardBaseHelper(this)

        // Scale animation driven by the view's pressed or other drawable states.
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)

        // Registered once here; snippetData is read when the click happens, not when the listener
        // is created.
        findViewById<ZButton>(R.id.bottom_button)?.setOnClickListener {
            imageTextType10Interaction?.onImageTextType10BottomButtonClick(snippetData)
        }
    }

    fun setImageContainerEndMargin(endMargin: Int) {
        findViewById<FrameLayout>(R.id.imageContainer).apply {
            // Deferred with post, so the margin is applied after the view has been laid out.
            post {
                findViewById<FrameLayout>(R.id.imageContainer)?.layoutParams?.let {
                    (it as? ViewGroup.MarginLayoutParams)?.apply {
                        // Keeps the left, top and bottom margins and replaces only the right
                        // margin.
                        setMargins(leftMargin, topMargin, endMargin, bottomMargin)
                        // Reassigning layoutParams makes the framework request a new layout so the
                        // change takes effect.
                        findViewById<FrameLayout>(R.id.imageContainer)?.layoutParams = it
                    }
                }
            }
        }
    }

    fun setInteraction(interaction: RestaurantClickCallback?) {
        // If the callback does not implement BottomButtonClickListener, this is null and bottom
        // button clicks do nothing, though the helper still receives the callback.
        imageTextType10Interaction = interaction as? BottomButtonClickListener
        helper.setActionListener(interaction)
    }

    override fun setData(item: ImageTextSnippetDataType10?) {
        snippetData = item
        // A null item leaves every view showing its previous content.
        item ?: return
        // For example, forceRemoveImageBorder false with bgColor null or of type "white" gives
        // true; a bgColor of any other type gives false.
        val hasBg = (!item.forceRemoveImageBorder) && (item.bgColor == null || item.bgColor?.type == "white")
        helper.setData(t = item, isRoundedContainer = hasBg, data = item.secondaryClickAction)

        if (item.imageData != null) {
            findViewById<FrameLayout>(R.id.imageContainer)?.visibility = View.VISIBLE
        } else {
            findViewById<FrameLayout>(R.id.imageContainer)?.visibility = View.GONE
        }
        findViewById<ZTextView>(R.id.subtitle3)?.setTextData(item.subtitle3)
        findViewById<ZTextView>(R.id.subtitle5)?.setTextData(item.subtitle5)
        // INVISIBLE keeps the mock's space in the layout, while GONE collapses it.
        if (item.shouldResizeView) {
            findViewById<ZTextView>(R.id.subtitle3Mock)?.visibility = View.INVISIBLE
        } else {
            findViewById<ZTextView>(R.id.subtitle3Mock)?.visibility = View.GONE
        }

        //Top Left Image
        val imageTopLeft = findViewById<ZRoundedImageView>(R.id.top_left_image)
        imageTopLeft.setImageData(item.topLeftImage)
        var extraHorizontalMargin = 0
        var startMargin = 0
        // A negative offset is moved out of the start margin. If it converts to -12 px,
        // startMargin becomes 0 and extraHorizontalMargin becomes 12. A positive offset of 12 px
        // stays as the start margin.
        snippetData?.topLeftImage?.imageLeadingOffset?.let {
            startMargin = snippetData?.topLeftImage?.imageLeadingOffset?.dpToPxInt() ?: 0
            if (startMargin < 0) {
                extraHorizontalMargin = -1 * startMargin
                startMargin = 0
            }
        }
        imageTopLeft.setMargins(left = startMargin)
        findViewById<ZRoundedImageView>(R.id.top_left_image).setAspectRatioImage(snippetData?.topLeftImage, cornerRadius, R.dimen.dimen_16)

        findViewById<FrameLayout>(R.id.imageContainer).apply {
            // IntRef carries the extra margin into a runnable that is posted to run after the
            // current pass.
            post(ImageContainerMarginRunnable(this@ZImageTextSnippetType10, Ref.IntRef().also {
                it.element = extraHorizontalMargin
            }))
        }

        findViewById<ZTextView>(R.id.right_info_title).setMarginsFromConfig(item.rightInfoTitleLayoutConfigData)

        findViewById<ZButton>(R.id.bottom_button)?.setButtonData(item.bottomButton, R.dimen.sushi_spacing_between_large)
        // When subtitle is null, the image data is built from null.
        findViewById<ZRoundedImageView>(R.id.subtitle_image).loadZImageOrHide(ZImageData.Companion.create(item.subtitle?.prefixImage))
    }

}
