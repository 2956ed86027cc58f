/*
 * Builds a horizontal banner row in code: an image on the left, a weighted column with a title, a
 * subtitle and an initially hidden button, and a clickable icon at the end. setData stores the
 * data, applies spacing, sizes the image from the data's dimensions and fills each child. Button
 * and icon clicks go through separate listener classes, which read mData and interaction from this
 * view when clicked.
 */
package app.edition.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.utils.applySpacingConfig
import app.ui.rv.DataSettable
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionGenericBannerData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setTextData

class EditionGenericBannerView : LinearLayout, DataSettable<EditionGenericBannerData> {

    /**
     * The host implements this to receive banner clicks: onItemClicked for the end icon, with the
     * banner as the view, and onButtonClicked for the button. Each gets the matching click action,
     * which may be null.
     */
    interface GenericBannerListener {
        fun onItemClicked(view: View?, item: ActionItemData?)
        fun onButtonClicked(item: ActionItemData?)
    }

    private lateinit var bannerImage: ImageView
    private lateinit var contentLayout: LinearLayout
    private lateinit var titleView: ZTextView
    private lateinit var subtitleView: ZTextView
    private lateinit var actionButton: ZButton
    private lateinit var iconView: ZIconFontTextView

    /**
     * Holds the latest data passed to setData, null included; the click listeners read their
     * actions from it.
     */
    var mData: EditionGenericBannerData? = null
    var interaction: GenericBannerListener? = null

    /**
     * imageFallbackHeight is the image height used at construction and whenever the data gives no
     * height.
     */
    private val imageFallbackHeight: Int
    private val spacingBase: Int
    private val spacingNano: Int
    private val spacingMacro: Int

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The dimensions are read before initView, which needs them for margins and the image's
     * initial height.
     */
    init {
        imageFallbackHeight = context.resources.getDimensionPixelSize(R.dimen.size_70)
        spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        spacingNano = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        initView(context)
    }

    private fun initView(context: Context) {
        orientation = HORIZONTAL

        bannerImage = ImageView(context)
        addView(bannerImage)
        bannerImage.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            imageFallbackHeight
        ).apply {
            leftMargin = spacingBase
            topMargin = spacingBase
            bottomMargin = spacingBase
        }
        bannerImage.adjustViewBounds = true

        contentLayout = LinearLayout(context)
        addView(contentLayout)
        contentLayout.orientation = VERTICAL
        // A width of 0 with weight 1 makes the column take the space left over once the image and
        // icon are measured.
        contentLayout.layoutParams = LayoutParams(
            0,
            LayoutParams.WRAP_CONTENT, 1f
        ).apply {
            leftMargin = spacingBase
            rightMargin = spacingBase
            topMargin = spacingBase
            bottomMargin = spacingBase
            gravity = Gravity.CENTER_VERTICAL
        }

        titleView = ZTextView(context)
        contentLayout.addView(titleView)
        titleView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        titleView.compoundDrawablePadding = spacingMacro

        subtitleView = ZTextView(context)
        contentLayout.addView(subtitleView)
        subtitleView.layoutParams = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = spacingNano
        }
        subtitleView.compoundDrawablePadding = spacingMacro

        actionButton = ZButton(context)
        contentLayout.addView(actionButton)
        actionButton.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin = spacingNano
        }
        // The button starts gone, taking no space in the column until something makes it visible.
        actionButton.visibility = View.GONE
        actionButton.setOnClickListener(GenericBannerButtonClickListener(this))

        iconView = ZIconFontTextView(context)
        addView(iconView)
        iconView.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
        // Equal padding on all sides enlarges the icon's touch area as well as its spacing.
        iconView.setPadding(spacingBase, spacingBase, spacingBase, spacingBase)
        iconView.setOnClickListener(GenericBannerIconClickListener(this))
    }

    /**
     * A null argument only clears mData, so clicks then carry null actions, while the children
     * keep what earlier data set.
     */
    override fun setData(data: EditionGenericBannerData?) {
        mData = data
        if (data != null) {
            applySpacingConfig(data)
            // The sizes come from the data in dp and are converted to pixels, with fallbacks. For
            // example, an image with width 40 and no height is 40 dp in pixels wide and
            // imageFallbackHeight tall. With no image at all, the size becomes WRAP_CONTENT by
            // imageFallbackHeight, as at construction.
            bannerImage.layoutParams.width =
                data.image?.width?.let { dpToPxInt(dp = it) } ?: LayoutParams.WRAP_CONTENT
            bannerImage.layoutParams.height =
                data.image?.height?.let { dpToPxInt(dp = it) } ?: imageFallbackHeight
            bannerImage.setImageData(data.image)
            titleView.setTextData(ZTextData.create(34, data.titleData))
            subtitleView.setTextData(ZTextData.create(13, data.subtitleData))
            actionButton.setButtonData(data.buttonData, R.dimen.sushi_spacing_micro)
            iconView.setIconFontData(data.iconData)
        }
    }
}
