/*
 * Builds a card row in code: a fixed-width, horizontally centred frame holding an image, with a
 * text column laid over its right part, and a button below. setData stores the data for the
 * button's click listener, styles the card and starts the image load. The text column is filled
 * only when the load completes, using the container's width at that moment. Clicks on the button
 * go through CardSnippetType1ClickListener, which reads cardData and interaction from this view,
 * so both can change after construction.
 */
package app.edition.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.ui.rv.DataSettable
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.ZEditionCardSnippetType1Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.loadImageWithCallback
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundView
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.zimageloader.ZImageLoader

class EditionCardSnippetType1View : LinearLayout, DataSettable<ZEditionCardSnippetType1Data> {

    /**
     * Receives button clicks together with the data passed to the latest setData call, which may
     * be null.
     */
    interface CardSnippetType1Listener {
        fun onCardClicked(data: ZEditionCardSnippetType1Data?)
    }

    private lateinit var cardContainer: FrameLayout
    private lateinit var cardImage: ImageView
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var bottomTitleView: ZTextView
    private lateinit var bottomSubtitleView: ZTextView
    private lateinit var actionButton: ZButton
    private lateinit var sectionsLayout: LinearLayout

    /**
     * Holds the latest data given to setData, null included; the click listener reads it at click
     * time.
     */
    var cardData: ZEditionCardSnippetType1Data? = null
    var interaction: CardSnippetType1Listener? = null

    /**
     * These pixel sizes are read once in init from dimension resources. imageWidth fixes the card
     * frame's width, and the rest drive margins, elevation and corner radius.
     */
    private val imageWidth: Int
    private val sectionTopMargin: Int
    private val spacingBase: Int
    private val spacingMicro: Int
    private val spacingMacro: Int
    private val zeroDimen: Int

    /**
     * Both shorter constructors delegate to the three-argument one, so the init block runs once
     * per instance.
     */
    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The dimensions must be read before initView, which uses imageWidth for the frame's layout
     * params.
     */
    init {
        imageWidth = context.resources.getDimensionPixelSize(R.dimen.size_200)
        sectionTopMargin = context.resources.getDimensionPixelSize(R.dimen.size_100)
        spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        spacingMicro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        zeroDimen = context.resources.getDimensionPixelSize(R.dimen.dimen_0)
        initView(context)
    }

    /**
     * Creates the child views once. The four text views are attached to the column later, on each
     * completed image load.
     */
    private fun initView(context: Context) {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        cardContainer = FrameLayout(context)
        cardImage = ImageView(context)
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        bottomTitleView = ZTextView(context)
        bottomSubtitleView = ZTextView(context)
        sectionsLayout = LinearLayout(context)
        sectionsLayout.orientation = VERTICAL
        addView(cardContainer)
        // The frame gets the fixed image width and is centred. The image inside fills that width,
        // and adjustViewBounds keeps its aspect ratio.
        cardContainer.layoutParams = LinearLayout.LayoutParams(imageWidth, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        cardContainer.addView(cardImage)
        cardImage.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        cardImage.adjustViewBounds = true
        // Added after the image, so the FrameLayout draws the text column on top of it.
        cardContainer.addView(sectionsLayout)
        actionButton = ZButton(context)
        addView(actionButton)
        actionButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            topMargin = actionButton.context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // The listener holds this view, not the data, so later setData calls need no re-binding.
        actionButton.setOnClickListener(CardSnippetType1ClickListener(this))
    }

    /**
     * A null argument only clears cardData; the views keep whatever the previous data put there.
     */
    override fun setData(data: ZEditionCardSnippetType1Data?) {
        cardData = data
        if (data != null) {
            val context = context
            val integer = getColorFromData(context, data.cardSnippetData?.bgColor)
            // Falls back to transparent when the data gives no usable colour.
            setBackgroundColor(integer ?: ContextCompat.getColor(context, R.color.color_transparent))
            // The else branch resets elevation, background and translationZ, so a view reused for
            // data without elevation loses an earlier shadow and rounded white background.
            if (data.cardSnippetData?.showElevation == true) {
                cardContainer.elevation = spacingMacro.toFloat()
                setRoundedBackgroundView(cardContainer, ContextCompat.getColor(context, R.color.color_white), spacingBase * 1f)
                cardContainer.translationZ = spacingMicro.toFloat()
            } else {
                cardContainer.elevation = zeroDimen.toFloat()
                cardContainer.background = null
                cardContainer.translationZ = zeroDimen.toFloat()
            }

            // The text sections are built only inside onLoadingComplete. The other two callbacks are
            // empty, so the card shows no text unless the image loads.
            cardImage.loadImageWithCallback(data.cardSnippetData?.cardImage, listener = object : ZImageLoader.ImageLoadListener {
                override fun onLoadingStarted(view: View?) {}

                override fun onLoadingFailed(view: View?, e: Exception?, stackTrace: List<Throwable>?) {}

                override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
                    if (view != null) {
                        val container = cardContainer
                        val cardSnippet = data
                        // Clearing first is needed because the same four text views are added
                        // again on every load, and adding a view that still has a parent throws
                        // IllegalStateException.
                        sectionsLayout.removeAllViews()
                        // the text sections cover the right 11/20 of the card
                        val layoutParam =
                            FrameLayout.LayoutParams(container.width / 20 * 11, LayoutParams.WRAP_CONTENT).apply {
                                gravity = Gravity.END
                                topMargin = sectionTopMargin
                                rightMargin = spacingBase
                            }
                        // Integer division truncates before the multiply. For example, a container
                        // 410 px wide gives 410 / 20 = 20, times 11 = 220 px for the column. The
                        // width is whatever the frame measures when the load completes.
                        sectionsLayout.layoutParams = layoutParam
                        sectionsLayout.addView(titleView)
                        titleView.setTextData(
                            ZTextData.create(
                                11,
                                cardSnippet.cardSnippetData?.topSection?.titleData
                            )
                        )
                        sectionsLayout.addView(subtitleView)
                        subtitleView.setTextData(
                            ZTextData.create(
                                25,
                                cardSnippet.cardSnippetData?.topSection?.subtitleData
                            )
                        )
                        // Only the two subtitle lines are switched to the monospace typeface; the
                        // titles keep what setTextData gives them.
                        subtitleView.typeface = Typeface.MONOSPACE
                        sectionsLayout.addView(bottomTitleView)
                        // The top margin separates the bottom section from the top section within
                        // the column.
                        val layoutParam2 = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            topMargin = spacingBase
                        }
                        bottomTitleView.layoutParams = layoutParam2
                        bottomTitleView.setTextData(
                            ZTextData.create(
                                11,
                                cardSnippet.cardSnippetData?.bottomSection?.titleData
                            )
                        )
                        sectionsLayout.addView(bottomSubtitleView)
                        bottomSubtitleView.setTextData(
                            ZTextData.create(
                                25,
                                cardSnippet.cardSnippetData?.bottomSection?.subtitleData
                            )
                        )
                        bottomSubtitleView.typeface = Typeface.MONOSPACE
                    }
                }
            })
            // The button and padding are applied right away, unlike the text, which waits for the
            // image.
            actionButton.setButtonData(data.cardSnippetData?.buttonData, R.dimen.sushi_spacing_micro)
            this@EditionCardSnippetType1View.setPaddingFromConfig(data.layoutConfigData)
        }
    }
}
