/*
 * Renders a V2ImageTextSnippetDataType57 as a full-bleed media card with text, rating and an
 * optional corner tag. The constructor inflates the layout and wraps its image, media stub and
 * action container in a CarouselMediaSnippet helper. setData passes the data to that helper and
 * its resCardHelper, then shows either a stub-inflated carousel or a single image, and fills the
 * text views. The helper keeps its own copy of the data and the carousel binding between calls, so
 * a rebound view reuses a stub that is already inflated.
 */
package app.imagetext.v2type57

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.auth.social.getSafely
import app.auth.social.setGradientBackground
import app.snippet.callbacks.BaseCallback
import app.ui.bindings.AbstractCarouselBinding
import app.ui.bindings.AbstractCircularViewsBinding
import app.ui.lifecycle.LifecycleAware
import app.ui.rv.DataSettable
import app.ui.tippill.AnimationEventListener
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornersAndStroke
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setGradientColors
import com.zomato.ui.atomiclib.utils.setTextDataWithMaxLines
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardDefaultConfigData

/**
 * Every constructor form needs interactionListener, because it is the last parameter and has no
 * default.
 */
class V2ImageTextSnippetType57View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interactionListener: BaseCallback?
) : FrameLayout(context, attrs, defStyleAttr), DataSettable<V2ImageTextSnippetDataType57?> {
    private val binding: AbstractCircularViewsBinding
    /**
     * Owns the media views and the res-card helper; the getters below expose parts of that helper.
     */
    private val viewHelper: CarouselMediaSnippet
    /**
     * Holds whatever setData last received, including null.
     */
    var snippetData: V2ImageTextSnippetDataType57? = null

    init {
        // The final true attaches the inflated layout directly to this FrameLayout.
        binding = DataBindingUtil.inflate<AbstractCircularViewsBinding>(
            LayoutInflater.from(context),
            R.layout.layout_v2_image_text_snippet_type_57,
            this,
            true
        )
        viewHelper = CarouselMediaSnippet(
            view = this,
            image = binding.image,
            mediaStub = binding.mediaStub,
            outerRightActionContainer = binding.outerRightActionContainer
        )
        clipToPadding = false
        clipChildren = false
        // The eight radii are x/y pairs for the top-left, top-right, bottom-right and bottom-left
        // corners, so only the right-hand corners are rounded; fill and stroke share one colour.
        val cornerRadius = context.getPixelOffset(R.dimen.v2_type1_corner_radius).toFloat()
        binding.imageTagText.setBackgroundWithCornersAndStroke(
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            floatArrayOf(0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f),
            ContextCompat.getColor(context, R.color.tag_background_transparency),
            context.getPixelOffset(R.dimen.sushi_spacing_femto)
        )
        // The same listener goes to both the helper and its resCardHelper, so clicks from either
        // can reach it.
        viewHelper.resCardHelper.setActionListener(interactionListener)
        viewHelper.interactionListener = interactionListener
    }

    fun getAnimationPauserListener(): AnimationEventListener? =
        viewHelper.resCardHelper.cardSnippetData

    fun getWindowAwareVHImpl(): LifecycleAware? = viewHelper.resCardHelper.resCardPresenter

    /**
     * With null data only snippetData is cleared; the views keep showing the previous content.
     */
    override fun setData(data: V2ImageTextSnippetDataType57?) {
        snippetData = data
        data?.run {
            val helper = viewHelper
            helper.snippetData = this
            // The default config sets the title to size 36 on one line and the subtitle to size 23
            // in grey on two lines, then repeats the subtitle with no line limit.
            helper.resCardHelper.setData(
                this,
                data = secondaryClickAction,
                defaultResCardConfigData = ResCardDefaultConfigData(
                    ZTextData.create(36, helper.snippetData?.title, maxLines = 1),
                    ZTextData.create(23, helper.snippetData?.subtitle, color = R.color.sushi_grey_800, maxLines = 2),
                    ZTextData.create(23, helper.snippetData?.subtitle, color = R.color.sushi_grey_800)
                )
            )

            // The carousel is used only for more than one media item; otherwise the first image is shown
            val mediaCarousel = helper.snippetData?.mediaCarousel.takeIf { !it.isNullOrEmpty() && it.size > 1 }
            // carouselResult is null when there is no carousel, or when the chosen branch's last
            // expression yields null; either case falls through to the single-image path below.
            val carouselResult = mediaCarousel?.let { carousel ->
                helper.image.visibility = View.GONE
                // On first use the carousel binding exists only after inflation, so it is fetched
                // and bound inside the inflate listener.
                if (!helper.mediaStub.isInflated) {
                    helper.mediaStub.setOnInflateListener { _, _ ->
                        helper.binding = helper.mediaStub.binding as? AbstractCarouselBinding
                        helper.bindCarousel(carousel)
                    }
                    helper.mediaStub.viewStub?.inflate()
                } else {
                    // If the stub was inflated by an earlier call, the cached binding is reused
                    // and is looked up only when it is missing.
                    if (helper.binding == null) {
                        helper.binding = helper.mediaStub.binding as? AbstractCarouselBinding
                    }
                    helper.bindCarousel(carousel)
                }
            }
            // Single-image path: any inflated carousel is hidden and the old drawable is cleared,
            // so a reused view shows no stale media.
            if (carouselResult == null) {
                helper.image.visibility = View.VISIBLE
                if (helper.mediaStub.isInflated) {
                    helper.mediaStub.root?.visibility = View.GONE
                }
                helper.image.setImageDrawable(null)
                // An image loads only when the first item's type is "image"; a lone video item,
                // for example, leaves the image view visible but empty.
                helper.snippetData?.mediaCarousel.getSafely(0)
                    ?.takeIf { it.mediaContent?.type == "image" }
                    ?.let { mediaItem ->
                        helper.image.loadZImageData(
                            ZImageData.create(mediaItem.mediaContent?.mediaData as? ImageData)
                        )
                        helper.setCurrentMediaPosition(0, false)
                    }
            }

            // The four stops fade from solid black through 80% and 60% black to transparent.
            val arrColors = intArrayOf(
                R.color.sushi_black,
                R.color.color_black_alpha_eighty,
                R.color.color_black_alpha_sixty,
                R.color.color_transparent
            )
            binding.gradientView.setGradientColors(colorList = arrColors)
            binding.titleText.setMarkdownOrTextData(
                ZTextData.create(44, title, color = R.color.sushi_white)
            )
            binding.subtitleText.setMarkdownOrTextData(
                ZTextData.create(22, subtitle, color = R.color.sushi_white)
            )
            binding.ratingSnippet.setRatingSnippetItemWithVisibility(this.ratingData)
            // The tag text sits in a container view, and the whole container is hidden when there
            // is no tag.
            if (topLeftTag == null) {
                (binding.imageTagText.parent as View).visibility = View.GONE
            } else {
                (binding.imageTagText.parent as View).visibility = View.VISIBLE
                binding.imageTagText.setTextDataWithMaxLines(
                    data = ZTextData.create(23, snippetData?.topLeftTag?.tagText, color = R.color.sushi_white)
                )
                binding.run {
                    // A tag with no gradient data hides the text view itself, even though its
                    // container stays visible.
                    topLeftTag.gradientColorData?.let { tagGradientData ->
                        val radiusRounded = context.resources.getDimension(R.dimen.dimen_0)
                        val radiusDefault = context.resources.getDimension(R.dimen.sushi_spacing_micro)
                        imageTagText.visibility = View.VISIBLE
                        imageTagText.setGradientBackground(
                            tagGradientData,
                            floatArrayOf(
                                radiusRounded,
                                radiusRounded,
                                radiusDefault,
                                radiusDefault,
                                radiusDefault,
                                radiusDefault,
                                radiusRounded,
                                radiusRounded
                            )
                        )
                        // The triangle takes the first gradient colour; if there are no colours,
                        // its tint is left as it was.
                        context.getColorFromData(tagGradientData.colors?.firstOrNull())?.let { tintColor ->
                            tagTriangleView.background?.setTint(tintColor)
                        }
                    } ?: run {
                        imageTagText.visibility = View.GONE
                    }
                }
            }
        }
    }
}
