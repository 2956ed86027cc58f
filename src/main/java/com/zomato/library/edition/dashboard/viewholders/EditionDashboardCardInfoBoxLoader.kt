/*
 * Builds, entirely in code, a placeholder the same size as the dashboard info box. It shows either
 * two shimmering bars while content loads, or an error panel with an image, an icon, a title and a
 * button. The constructor assembles two half-height shimmer containers and a full-height error
 * panel, then a posted block sets this view's width, height and margins. setData binds an
 * EditionDashboardErrorModel into the error views. toggleShimmer switches which group is visible
 * and starts or stops the shimmer animation.
 */
package com.zomato.library.edition.dashboard.viewholders

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.edition.ui.CardSnippet2ClickListener as ErrorButtonListener
import app.ui.rv.DataSettable
import com.zomato.library.edition.R
import com.zomato.library.edition.misc.models.EditionDashboardErrorModel
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.molecules.ShimmerChildView
import com.zomato.ui.lib.molecules.ShimmerView

class EditionDashboardCardInfoBoxLoader @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataSettable<EditionDashboardErrorModel> {

    private val topShimmer: ShimmerView = ShimmerView(context)
    private val bottomShimmer: ShimmerView = ShimmerView(context)
    private val topChildShimmer: ShimmerChildView = ShimmerChildView(context)
    private val bottomChildShimmer: ShimmerChildView = ShimmerChildView(context)
    private val topContainer: FrameLayout = FrameLayout(context)
    private val bottomContainer: FrameLayout = FrameLayout(context)
    private val iconContainer: LinearLayout = LinearLayout(context)
    private val imageView: ImageView = ImageView(context)
    private val iconView: ZIconFontTextView = ZIconFontTextView(context)
    private val titleView: ZTextView = ZTextView(context)
    private val button: ZButton = ZButton(context)

    /**
     * Height of each shimmer bar, shared by the top bar and the bottom bar.
     */
    private val topShimmerHeight = context.resources.getDimensionPixelSize(R.dimen.size20)
    private val shimmerColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_200)
    private val backgroundColor = ContextCompat.getColor(context, R.color.color_white)
    private val spacingPico = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    private val imageHeight = context.resources.getDimensionPixelSize(R.dimen.size_70)
    private val iconTopPadding = context.resources.getDimensionPixelSize(R.dimen.size_140)
    private val spacingBase = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)
    private val spacingMicro: Int = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
    private val spacingMacro = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
    private val paddingPico = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
    /**
     * Uses the same formulas as the info box's posted sizing, so the loader matches the card box.
     * For example, on a 1200 px screen with spacingBase plus spacingMicro equal to 40 px,
     * cardWidth is 680, loaderWidth is 440 and loaderHeight is 680 × 1.581 = 1075.08.
     */
    private val cardWidth: Double = (ViewUtils.getScreenWidth() * 0.6 - (spacingBase + spacingMicro))
    private val loaderWidth: Double = (ViewUtils.getScreenWidth() * 0.4 - (spacingMicro + spacingBase))
    private val loaderHeight = cardWidth * 1.581f

    init {

        orientation = VERTICAL
        setRoundedBackground(this, -1, spacingBase, shimmerColor, spacingPico)

        addView(topContainer)

        // Each shimmer container takes half the loader height, truncated: 1075.08 / 2 gives 537
        // px, so the two halves fill the loader when the error panel is gone.
        topContainer.layoutParams =
            LayoutParams(-1, (loaderHeight / 2f).toInt())

        addView(bottomContainer)

        bottomContainer.layoutParams =
            LayoutParams(-1, (loaderHeight / 2f).toInt())

        topContainer.addView(topShimmer)

        // Centred in its container and inset by spacingBase on the left, right and top.
        topShimmer.layoutParams = (FrameLayout.LayoutParams(-1, topShimmerHeight)).apply {
            gravity = Gravity.CENTER
            leftMargin = spacingBase
            rightMargin = spacingBase
            topMargin = spacingBase
        }

        topShimmer.addView(topChildShimmer)

        bottomContainer.addView(bottomShimmer)

        // Unlike the top bar, this one has no top margin, so it sits centred in the lower half
        // with only side insets.
        bottomShimmer.layoutParams = FrameLayout.LayoutParams(-1, topShimmerHeight).apply {
            gravity = Gravity.CENTER
            leftMargin = spacingBase
            rightMargin = spacingBase
        }

        bottomShimmer.addView(bottomChildShimmer)

        addView(iconContainer)

        iconContainer.orientation = VERTICAL
        // The error panel spans the full loader height, standing in for both halves; toggleShimmer
        // shows either this panel or the two shimmer containers.
        iconContainer.layoutParams = LayoutParams(-1, loaderHeight.toInt()).apply {
            gravity = Gravity.CENTER
        }

        // Top padding pushes the image, icon, title and button down from the top edge of the
        // panel.
        iconContainer.setPadding(0, iconTopPadding, 0, 0)

        setRoundedBackground(iconContainer, backgroundColor, spacingMacro, strokeColor, paddingPico)

        iconContainer.addView(imageView)

        // -2 is WRAP_CONTENT width with a fixed imageHeight; adjustViewBounds lets the width
        // follow the image's aspect ratio.
        imageView.layoutParams = LayoutParams(-2, imageHeight)
        imageView.adjustViewBounds = true

        iconContainer.addView(iconView)

        iconView.layoutParams = LayoutParams(-1, -2)
        iconView.gravity = Gravity.CENTER

        iconContainer.addView(titleView)

        titleView.layoutParams = LayoutParams(-1, -2).apply {
            leftMargin = spacingBase
            rightMargin = spacingBase
            topMargin = spacingBase
        }
        titleView.gravity = Gravity.CENTER

        iconContainer.addView(button)

        button.layoutParams = LayoutParams(-2, -2).apply {
            leftMargin = spacingBase
            rightMargin = spacingBase
            topMargin = spacingBase
        }

        // Clicks go to an ErrorButtonListener built with this view, which exposes the bound model
        // through errorModel; the button itself starts GONE.
        button.setOnClickListener(ErrorButtonListener(this))
        button.visibility = View.GONE

        // Size the loader like the card it stands in for
        post {
            // Edits the params the parent assigned in place, so it relies on them existing when
            // the posted block runs. The margins are applied only when those params are
            // MarginLayoutParams.
            layoutParams.width = loaderWidth.toInt()
            layoutParams.height = loaderHeight.toInt()
            (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin = spacingMicro
            (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin = spacingBase
        }
    }
    /**
     * Set by setData and read through errorModel.
     */
    private var mData: EditionDashboardErrorModel? = null
    var interaction: ButtonInteraction? = null

    /** The error shown in place of the card; its button is what the error button runs. */
    val errorModel: EditionDashboardErrorModel?
        get() = mData

    interface ButtonInteraction {
        fun onButtonClick(buttonData: ButtonData?)
    }
    /**
     * A null input clears mData but leaves the previously bound image, icon, title and button in
     * place.
     */
    override fun setData(material: EditionDashboardErrorModel?) {
        mData = material
        mData?.let { data ->
            setImageData(imageView, data.image)
            iconView.setIconFontData(data.icon)
            titleView.setTextData(ZTextData.create(22, data.title))
            button.setButtonData(data.button)
        }
    }

    fun toggleShimmer(status: Boolean) {
        // True makes both shimmer halves visible, hides the error panel and starts both
        // animations.
        if (status) {
            topContainer.visibility = View.VISIBLE
            bottomContainer.visibility = View.VISIBLE
            iconContainer.visibility = View.GONE
            topShimmer.startShimmer()
            bottomShimmer.startShimmer()
        } else {
            // False stops both animations first, then hides the shimmer halves and reveals the
            // error panel.
            topShimmer.stopShimmer()
            bottomShimmer.stopShimmer()
            topContainer.visibility = View.GONE
            bottomContainer.visibility = View.GONE
            iconContainer.visibility = View.VISIBLE
        }
    }
}
