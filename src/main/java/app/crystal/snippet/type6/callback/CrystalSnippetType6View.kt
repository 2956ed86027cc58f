/*
 * Binds a CrystalSnippetDataType6 to an inflated layout, with setData as the only entry point.
 * Each block either shows and styles one child view or hides it, so a reused view can be rebound
 * with different data. Clicks go to the optional interaction listener, and click tracking runs
 * through the JsonHolder tracker. The audio button appears only when a lifecycleOwner is supplied
 * and the media has a non-blank url. The last bound data is kept so onDetachedFromWindow can pause
 * audio.
 */
package app.crystal.snippet.type6.callback

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.address.viewmodel.RadiusSeekControl
import app.auth.social.getSafely
import app.ui.tracking.events.trackClick
import app.resources3.ResourceUtils
import timeline.TimelineRenderer
import app.ui.json.holder.JsonHolder
import app.ui.rv.DataSettable
import com.library.zomato.ordering.R
import com.library.zomato.ordering.crystalrevolution.snippets.type6.BottomMessageContainer
import com.library.zomato.ordering.crystalrevolution.snippets.type6.CrystalSnippetDataType6
import com.zomato.ui.android.restaurantCarousel.AudioMediaData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.dpToPxSystem
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataWithAspectRatio
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setZTextData
import kotlinx.android.synthetic.main.layout_crystal_snippet_type_6.view.*
import androidx.lifecycle.LifecycleOwner
import kotlin.math.sqrt

class CrystalSnippetType6View @JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val audioPlayerVM: RadiusSeekControl? = null,
    val lifecycleOwner: LifecycleOwner? = null,
    val interaction: Type6SnippetListener? = null
) : LinearLayoutCompat(context, attrs, defStyle),
    DataSettable<CrystalSnippetDataType6> {

    // The two sizes come from the same dimension, so the left image is bound square by default;
    // the height is also the fallback for the corner radius below.
    private val imageHeightPx = resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)
    private val imageWidthPx = resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.size_50)

    init {
        // The layout is inflated into this view before any setData call, because the synthetic
        // accessors find their children inside it.
        inflate(context, R.layout.layout_crystal_snippet_type_6, this)
    }

    // Written at the end of setData and read only in onDetachedFromWindow.
    private var snippetData: CrystalSnippetDataType6? = null

    // A null d changes nothing: views keep the previous binding and snippetData keeps the previous
    // value.
    override fun setData(d: CrystalSnippetDataType6?) {
        d?.run {
            val titleText = ZTextData.create(
                type = 24,
                data = title,
                color = R.color.sushi_grey_800
            )
            this@CrystalSnippetType6View.title.setZTextData(titleText)

            // The left icon takes precedence over the left image. With both present the padding is
            // sushi_spacing_base, with only the image it is sushi_spacing_macro, and with neither
            // it is 0.
            var leftCs = 0
            when {
                leftIconData != null ->
                    leftCs = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                leftImage != null ->
                    leftCs = resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            }

            // Only the left padding is set; the top, right and bottom padding are forced to 0.
            title_subtitle_container.setPadding(leftCs, 0, 0, 0)

            val subTitleText = ZTextData.create(
                type = 24,
                data = subtitle,
                color = R.color.sushi_grey_800
            )
            this@CrystalSnippetType6View.subtitle.setMarkdownOrTextData(subTitleText)

            // bindImageData receives both the animation view and the image view, and it decides
            // left_image's visibility, which the next block reads.
            TimelineRenderer.bindImageData(
                context,
                leftImage,
                animation_view,
                left_image,
                imageWidthPx,
                imageHeightPx,
                resources.getDimensionPixelSize(com.zomato.ui.lib.R.dimen.sushi_spacing_pico)
            )

            // The rounded white backdrop is only used when the image is shown without a snippet background
            leftImage?.takeIf {
                // This check must run after bindImageData has set the visibility. The white
                // backdrop is used only for a visible image on a snippet with no bgColor;
                // otherwise the else branch makes the image background transparent.
                left_image.visibility == View.VISIBLE && bgColor == null
            }?.let {
                // The radius is half the image height. For example, height 40 gives 40 dp in px,
                // halved; a missing height uses half of imageHeightPx.
                val radius = it.height?.dpToPxInt() ?: imageHeightPx
                left_image?.setCornerRadius(q8.b0.a.getCornerRadius(left_image, it.type, (radius / 2).toFloat()))

                left_image?.setBackgroundColor(ResourceUtils.getColor(R.color.sushi_white))
            } ?: left_image?.setBackgroundColor(Color.TRANSPARENT)

            topLeftImage?.let {
                top_left_image.visibility = View.VISIBLE
                top_left_image?.setImageData(it)
                // Missing sizes fall back to sushi_spacing_base for the height and size_56 for the
                // width. If the parent's params are not ConstraintLayout params, the image is
                // hidden again.
                val params = (top_left_image?.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                    height = it.height?.dpToPxInt()
                        ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    width = it.width?.dpToPxInt()
                        ?: resources.getDimensionPixelOffset(R.dimen.size_56)
                }
                if (params == null) top_left_image.visibility = View.GONE
            } ?: run {
                top_left_image.visibility = View.GONE
            }

            rightIconData?.let {
                right_icon.visibility = View.VISIBLE
                right_icon.text = it.code
                // If the icon colour cannot be resolved, the glyph is drawn transparent.
                right_icon.setTextColor(right_icon?.context?.getColorFromData(
                    it.color) ?: Color.TRANSPARENT)

                // Inside this lambda, this is the bound snippet data, so the listener receives the
                // data together with the icon's own action. Tracking does not depend on an action
                // or a listener being present.
                right_icon.setOnClickListener { _ ->
                    it.clickAction?.let { action -> interaction?.onSnippetActionClicked(action = action, snippet = this) }
                    if (!it.disableClickTracking()) {
                        JsonHolder.helper?.getTracker()?.trackClick(it)
                    }
                }
                right_icon.apply {
                    // The border width is truncated to Int before the dp conversion, so 1.5
                    // becomes 1 dp. The border colour is the first border colour, with grey_200 as
                    // the fallback, and the default width is sushi_spacing_pico.
                    ViewUtils.setRoundedBackgroundWithBorder(
                        this,
                        ResourceUtils.getColor(R.color.sushi_white),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto).toFloat(),
                        it.border?.width
                            ?.let { it1 -> it1.toInt().dpToPxInt() }
                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        context.getColorFromData(
                            it.border?.colors?.getSafely(0)) ?: ResourceUtils.getColor(R.color.sushi_grey_200)
                    )
                    val spacing = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    setPadding(spacing, spacing, spacing, spacing)
                }
            } ?: run {
                right_icon.visibility = View.GONE
            }


            // A left icon clears left_container's background; the branch without an icon only
            // hides the icon.
            leftIconData?.let {
                left_icon.visibility = View.VISIBLE
                left_icon.setIconFontData(it)
                left_container.background = null
            } ?: run {
                left_icon.visibility = View.GONE
            }


            // With a bgColor the whole snippet gets padding on all sides and a background, with
            // green_100 used when the colour cannot be resolved. Without one, the padding is 0 and
            // the background is transparent, which also decides the left image backdrop above.
            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base).let { spacing ->
                bgColor?.let {
                    setPadding(spacing, spacing, spacing, spacing)
                    setBackgroundColor(context.getColorFromData(it) ?: ResourceUtils.getColor(R.color.sushi_green_100))
                } ?: run {
                    setPadding(0,0,0,0)
                    setBackgroundColor(Color.TRANSPARENT)
                }
            }

            rightTag?.let {
                right_tag.visibility = View.VISIBLE
                val borderRadius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                val padding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)

                right_tag.apply {
                    // The tag fill falls back to white and the stroke to green_500, with a stroke
                    // width of sushi_spacing_pico.
                    ViewUtils.setRoundedBackgroundWithStroke(
                        this,
                        context.getColorFromData(it.tagColorData) ?: ResourceUtils.getColor(R.color.sushi_white),
                        borderRadius.toFloat(),
                        context.getColorFromData(it.borderColor) ?: ResourceUtils.getColor(R.color.sushi_green_500),
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    )
                }

                right_tag.setZTextData(ZTextData.create(type = 35,
                    data = rightTag?.tagText))
                // The vertical padding reuses the sushi_spacing_micro value that also sets the
                // corner radius.
                right_tag.setPadding(padding, borderRadius, padding, borderRadius)

            } ?: run {
                right_tag.visibility = View.GONE
            }


            // Only the clickability depends on clickAction. The listener passes the whole data to
            // onSnippetClicked, not the action.
            clickAction?.let {
                isClickable = true
                setOnClickListener {
                    interaction?.onSnippetClicked(this)
                }
            } ?: run {
                isClickable = false
            }

            // A missing aspect ratio defaults to 1, which is square.
            left_footer_image.setImageDataWithAspectRatio(leftFooterImage, aspectRatioLocal = leftFooterImage?.aspectRatio ?: 1F)
            top_right_button.setButtonData(topRightButton)

            // The listener is cleared whenever the button or its action is missing, so a rebound
            // view does not keep an earlier handler.
            topRightButton?.let { buttonData ->
                buttonData.clickAction?.let {
                    top_right_button.setOnClickListener { _ ->
                        interaction?.onSnippetActionClicked(action = it, snippet = this)
                        if (!topRightButton.disableClickTracking()) {
                            JsonHolder.helper?.getTracker()?.trackClick(topRightButton)
                        }
                    }
                } ?:  run {
                    top_right_button.setOnClickListener(null)
                }
            } ?: run {
                top_right_button.setOnClickListener(null)
            }

            // Only media whose type is exactly "audio" and whose mediaData is AudioMediaData
            // counts; anything else gives null and hides the button.
            val pillData = (subtitle_media?.takeIf { it.type == "audio" }?.mediaData as? AudioMediaData)

            // A blank url is treated as absent, and a lifecycleOwner is also required before setup
            // runs.
            pillData?.url?.ifBlank { null }?.let {
                lifecycleOwner?.let {
                    audio_fab.visibility = View.VISIBLE
                    audio_fab.setup(pillData, audioPlayerVM, it)
                } ?: run {
                    audio_fab.visibility = View.GONE
                }
            } ?: run {
                audio_fab.visibility = View.GONE
            }

            setupBottomContainer(bottomMessageContainer)
            // Stored last, after every view has been bound.
            snippetData = this
        }
    }

    // A non-null container shows the bubble and both triangles; null hides all three.
    private fun setupBottomContainer(container: BottomMessageContainer?) {
        if (container != null) {
            bottom_container.visibility = View.VISIBLE
            triangle_view_below.visibility = View.VISIBLE
            triangle_view_above.visibility = View.VISIBLE

            // The lower triangle moves down by sushi_spacing_micro. The upper one moves a further
            // sqrt(2) times the border width in px; for example, a border that converts to 3 px
            // adds about 4.24 px. The fallback is sushi_spacing_nano.
            triangle_view_below.translationY =
                ResourceUtils.getDimension(R.dimen.sushi_spacing_micro)
            // Shifted by the border's diagonal so the lower triangle's border stays visible around the upper one
            triangle_view_above.translationY = triangle_view_below.translationY +
                    (sqrt(2f) * ( container.border?.width?.let { dpToPxSystem(it) }?.toFloat()
                ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)))

            // The triangle colours are set only when the data gives them. Their fallbacks
            // (green_400, green_100) are used only when a given colour cannot be resolved.
            container.border?.colors?.firstOrNull()?.let {
                triangle_view_below.setBackgroundColor(
                    context.getColorFromData(it) ?: ResourceUtils.getColor(R.color.sushi_green_400)
                )
            }

            container.bgColor?.let {
                triangle_view_above.setBackgroundColor(
                    context.getColorFromData(it) ?: ResourceUtils.getColor(R.color.sushi_green_100)
                )
            }

            bottom_container_text.setMarkdownOrTextData(
                ZTextData.create(
                    type = 22,
                    data = container.title,
                    color = R.color.sushi_green_400,
                )
            )

            // The bubble stroke uses the same first border colour as the lower triangle, but its
            // fallback is green_300.
            ViewUtils.setRoundedBackgroundWithStroke(
                bottom_container,
                context.getColorFromData(container.bgColor) ?: ResourceUtils.getColor(R.color.sushi_green_100),
                ResourceUtils.getDimension(R.dimen.sushi_spacing_mini),
                context.getColorFromData(container.border?.colors?.firstOrNull()) ?: ResourceUtils.getColor(R.color.sushi_green_300),
                container.border?.width?.let { dpToPxSystem(it) }?.toInt() ?: ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )

        } else {
            bottom_container.visibility = View.GONE
            triangle_view_below.visibility = View.GONE
            triangle_view_above.visibility = View.GONE
        }
    }

    // Audio is paused only if the last bound data had audio media.
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (snippetData?.subtitle_media?.type == "audio") {
            audio_fab?.player?.pause()

        }
    }
}
