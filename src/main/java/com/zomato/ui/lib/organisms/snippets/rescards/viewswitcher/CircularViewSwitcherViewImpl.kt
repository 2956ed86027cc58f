/*
 * Fills a bottom-container view from a ResBottomContainer and appends it to a view switcher, while
 * handing all animation work to one lazily built AnimHandler. That handler gets this object as its
 * completion listener and is returned by both handler and animationController, so lifecycle calls
 * and animation events reach the same instance. bind does all the view setup; bindData is empty.
 * Position changes go to whatever BaseCartItemViewHolder was last passed to setListener.
 * setStartDelay only stores a value that bind later passes as paddingWidth.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat

import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageData as applyImageData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getPixelOffset
import com.zomato.ui.atomiclib.utils.getTextViewType
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarginsFromConfig
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.molecules.AnimHandler
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer

import shared.ui.kit.lib.organisms.snippets.rescards.viewswitcher.BaseCartItemViewHolder
import shared.ui.kit.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherView
import app.ui.tippill.AnimationEventListener
import app.ui.json.holder.JsonHolder
import com.zomato.ui.atomiclib.utils.VenueCardParams
import app.ui.lifecycle.LifecycleAware
import com.library.zomato.ordering.home.BaseSnippetInteractionProvider as ActionHandler
import app.core.ui.atoms.tracking.TrackingProvider
import app.ui.tracking.events.trackImpression as trackWithHandler

class CircularViewSwitcherViewImpl(
    private val parentLayout: LinearLayout?,
    private val contentView: View?,
    private val animDuration: Long,
    private val actionHandler: ActionHandler?
) : ViewSwitcherView<ResBottomContainer> {

    /**
     * Built on first access, from animate, getAnimHandler, handler or animationController; `this`
     * inside the lazy lambda is this view object, so it becomes the handler's completion listener.
     */
    private val switchAnimHandler: AnimHandler<ResBottomContainer> by lazy {
        val viewCallbackInstance = this
        AnimHandler(
            animDuration = animDuration,
            parentLayout = parentLayout,
            contentView = contentView,
            animCompletionListener = viewCallbackInstance
        )
    }

    /**
     * Stays 0 until setStartDelay runs; bind reads it only in the suffix-button title branch, as
     * paddingWidth.
     */
    private var startDelay: Float = 0f

    private var listener: BaseCartItemViewHolder? = null

    override fun setListener(listener: BaseCartItemViewHolder?) {
        this.listener = listener
    }

    /**
     * Same object as animationController, since both getters return the single lazy AnimHandler.
     */
    override val handler: LifecycleAware
        get() = getAnimHandler()

    override val animationController: AnimationEventListener
        get() = getAnimHandler()

    /**
     * The view is filled only when both container and bottomContainerView are non-null; otherwise
     * the fallback at the end hides both the container and the switcher.
     */
    override fun bind(bottomContainerView: View?, container: ResBottomContainer?, viewSwitcher: View) {
        container?.takeIf { bottomContainerView != null }?.let { data ->
            bottomContainerView ?: return
            val titleView = bottomContainerView.findViewById<ZTruncatedTextView>(R.id.bottom_container_title)
            val leftImage = bottomContainerView.findViewById<ZRoundedImageView>(R.id.bottom_container_image)
            val iconView = bottomContainerView.findViewById<ZIconFontTextView>(R.id.bottom_container_icon)
            // With no suffix button, the title is drawn as markdown with VenueCardParams. With a
            // suffix button, it is drawn as expandable text with a tappable tail button.
            if (data.titleData?.suffixButton == null) {
                viewSwitcher.resources.run {
                    val textColor = getColor(R.color.sushi_red_500)
                    val paint = Paint().apply {
                        color = textColor
                        // Uses the text size for the title font's view type, falling back to type
                        // 21 when titleData or its font is null.
                        textSize = getDimension(ZTextView.getTextSizeDimenRes(data.titleData?.font?.let {
                            getTextViewType(it)
                        } ?: 21))
                        isAntiAlias = true
                        typeface = ResourcesCompat.getFont(titleView.context, R.font.okra_medium)
                    }
                    // All sizes come from dimension resources, and the colour is the same red as
                    // the paint, so only the title font changes these params between binds.
                    val venueCardParams = VenueCardParams(
                            cardBgColor = textColor,
                            cardHeight = getDimension(R.dimen.sushi_spacing_micro),
                            cardPaddingLeft = getDimension(R.dimen.video_play_button_start_padding),
                            cardWidth = getDimension(R.dimen.sushi_spacing_pico),
                            cardCornerRadius = getDimension(R.dimen.sushi_spacing_nano),
                            cardPaint = paint
                    )
                    titleView.setMarkdownOrTextData(
                        textData = ZTextData.create(type = 21, data = data.titleData, color = R.color.sushi_grey_600),
                        isMarkdown = true,
                        venueCardParams = venueCardParams
                    )
                }
            } else {
                // For section header type text
                titleView?.let {
                    // The delimiter is the resource string plus one trailing space. If the context
                    // returns null, the current delimiter is kept, and "" is used if that is null
                    // too.
                    titleView.delimiter = (titleView.context?.getString(R.string.expandable_text_delimiter)?.let { space ->
                        space + " "
                    } ?: titleView.delimiter) ?: ""
                }
                titleView?.let {
                    titleView.includeFontPadding = false
                }
                titleView?.bindTextData (
                    textData = data.titleData?.apply {
                        color = ColorData("grey", "600")
                        font = TextSizeData("medium", "100")
                        suffixButton = (suffixButton ?: ButtonData()).apply {
                            text = text ?: titleView.context.getString(R.string.expandable_tail_text)
                            font = font ?: TextSizeData("medium", "100")
                            color = color ?: ColorData("black", "100")
                        }
                    },
                    shouldShowSuffixButton = true,
                    actionItemDataClickListener = {
                        actionHandler?.fireAction(it, null)
                    },
                    paddingWidth = startDelay
                )
            }
            // One action drives both the title and the whole container, so a tap on either fires
            // the same clickAction.
            if (data.clickAction != null) {
                titleView.setOnClickListener {
                    actionHandler?.fireAction(data.clickAction, null)
                }
                bottomContainerView.setOnClickListener {
                    actionHandler?.fireAction(data.clickAction, null)
                }
            } else {
                titleView.isClickable = false
                bottomContainerView.isClickable = false
            }
            iconView.setIconFontData(data.iconData)
            leftImage?.apply {
                // Explicit width and height are dp values converted to pixels. Otherwise height is
                // the v2_res_card3 dimension and width is height × aspectRatio (default 1). For a
                // 40px dimension and ratio 1.5, that gives 60×40px, centred vertically only in
                // this fallback.
                layoutParams = if (data.imageData?.width != null && data.imageData?.height != null) {
                    val imageWidth = data.imageData?.width?.let { dpToPxInt(it) } ?: 0
                    val imageHeight = data.imageData?.height?.let { dpToPxInt(it) } ?: 0
                    LinearLayout.LayoutParams(imageWidth, imageHeight)
                } else {
                    LinearLayout.LayoutParams((context.getPixelOffset(R.dimen.v2_res_card3_left_image_height) * (data.imageData?.aspectRatio ?: 1f)).toInt(), context.getPixelOffset(R.dimen.v2_res_card3_left_image_height)).apply {
                        gravity = Gravity.CENTER_VERTICAL
                    }
                }
                // The bottom margin is applied only when an image is shown. Without a URL, the
                // margins are reset to the empty config and the image is removed from layout.
                if (!data.imageData?.url.isNullOrEmpty()) {
                    visibility = View.VISIBLE
                    applyImageData(data.imageData)
                    setMarginsFromConfig(
                        config = LayoutConfigData(
                            marginBottom = R.dimen.sushi_spacing_mini
                        )
                    )
                } else {
                    setMarginsFromConfig(
                        config = LayoutConfigData()
                    )
                    visibility = View.GONE
                }
                // Needed so the new layoutParams and margins take effect.
                requestLayout()
            }
            (viewSwitcher as? ViewGroup)?.run {
                // Only the first container added to the switcher shows its title; every later one
                // hides it. addView needs bottomContainerView to have no parent yet, or Android
                // throws IllegalStateException.
                if (childCount == 0) {
                    titleView.visibility = View.VISIBLE
                } else {
                    titleView.visibility = View.GONE
                }
                addView(bottomContainerView)
            }
        } ?: run {
            bottomContainerView?.visibility = View.GONE
            viewSwitcher.visibility = View.GONE
        }
    }

    /**
     * Left empty; all binding happens in bind.
     */
    override fun bindData(data: ResBottomContainer?, viewSwitcher: View) {
        // do nothing here
    }

    override fun setStartDelay(startDelay: Float) {
        this.startDelay = startDelay
    }

    /**
     * The first call here creates the AnimHandler if nothing has touched it yet.
     */
    override fun animate(data: ViewSwitcherAnimContainer<ResBottomContainer>) {
        getAnimHandler().animate(data)
    }

    fun getAnimHandler() : AnimHandler<ResBottomContainer> {
        return switchAnimHandler
    }

    override fun trackImpression(trackingData: TrackingProvider?) {
        // The flag is set before sending, so each TrackingProvider is sent at most once, even
        // across repeated binds. It is still marked tracked when JsonHolder.helper or its tracker
        // is null.
        if (trackingData != null && !trackingData.isTracked) {
            trackingData.isTracked = true
            JsonHolder.helper?.getTracker()?.trackWithHandler(trackingData)
        }
    }

    /**
     * Does nothing until setListener has been given a non-null holder.
     */
    override fun onPositionChanged(position: Int) {
        listener?.onPositionChanged(position)
    }
}
