/*
 * Renders a vertical card with an optional ribbon, a title and subtitle, a circular progress
 * indicator with its own title, icon and subtitle, and an optional footer. The layout is inflated
 * into this view when it is constructed. Child views are looked up lazily, so the first lookup
 * happens after inflation. setData is the only entry point: it applies card styling, then fills
 * the ribbon, texts, circle size, progress and footer in that order. Whether the ribbon, progress
 * and footer sections show depends on whether their data is non-null.
 */
package com.zomato.ui.lib.organisms.snippets.progress.type1

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RotateDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.getAlignmentGravity
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getCornerRadii
import com.zomato.ui.atomiclib.utils.setBackgroundWithCornerRadii
import com.zomato.ui.atomiclib.utils.setCornerRadiusBackground
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.progress.ZProgressCircleDataType1
import app.ui.rv.DataSettable
import app.ui.helpers.views.setCardStyleData

class ZProgressCircleType1 @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), DataSettable<ZProgressCircleDataType1?> {

    /**
     * Each lookup runs on first access, inside setData, by which time init has already inflated
     * the layout.
     */
    private val ribbonContainer: FrameLayout by lazy { findViewById(R.id.fl_ribbon) }
    private val ribbonText: ZTextView by lazy { findViewById(R.id.tv_ribbon) }
    private val titleText: ZTextView by lazy { findViewById(R.id.tv_title) }
    private val subtitleText: ZTextView by lazy { findViewById(R.id.tv_subtitle) }
    private val progressCircle: ZProgressBar by lazy { findViewById(R.id.pb_circle) }
    private val progressTitle: ZTextView by lazy { findViewById(R.id.tv_progress_title) }
    private val progressIcon: ZIconFontTextView by lazy { findViewById(R.id.iftv_progress) }
    private val progressSubtitle: ZTextView by lazy { findViewById(R.id.tv_progress_subtitle) }
    private val footerContainer: FrameLayout by lazy { findViewById(R.id.fl_footer) }
    private val footerText: ZTextView by lazy { findViewById(R.id.tv_footer) }

    /**
     * Width and height used for the progress circle when the data gives no size.
     */
    private val defaultCircleSize = context.resources.getDimensionPixelSize(R.dimen.size_100)

    init {
        orientation = VERTICAL
        // Inflating with this as root attaches the layout's children directly to this
        // LinearLayout, which stacks them vertically.
        inflate(context, R.layout.layout_progress_circle_type_1, this)
    }

    override fun setData(data: ZProgressCircleDataType1?) {
        // Null data leaves the view untouched, so whatever was bound before stays visible.
        data ?: return

        // set card container data
        setCardStyleData(data.cardDetailData)
        setRibbonData(data)

        titleText.setTextData(data.titleData)
        subtitleText.setTextData(data.subTitleData)

        // The same value sets both dimensions, so the circle's box is always square: a size of 200
        // gives 200x200, and null gives defaultCircleSize both ways.
        progressCircle?.layoutParams = FrameLayout.LayoutParams(
            data.progressCircleSize ?: defaultCircleSize,
            data.progressCircleSize ?: defaultCircleSize
        )
        setProgressData(data)
        setFooterData(data)
    }

    private fun setRibbonData(data: ZProgressCircleDataType1) {
        val cornerRadius = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
        // Gravity only takes effect if the container holds LinearLayout params; otherwise the cast
        // yields null and its gravity is left as it was.
        val gravity = data.ribbonData?.alignment?.getAlignmentGravity() ?: Gravity.START

        (ribbonContainer.layoutParams as? LinearLayout.LayoutParams)?.gravity = gravity

        ribbonContainer.run {

            data.ribbonData?.run {
                ribbonContainer.visibility = View.VISIBLE
                // Falls back to grey 700 when the ribbon colour can't be resolved; the corners
                // come from cornerRadiusModel with mini spacing as the radius.
                setBackgroundWithCornerRadii(context.getColorFromData(ribbonColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_700), this.cornerRadiusModel.getCornerRadii(cornerRadius))
                // The qualified this is needed because inside this run block a bare ribbonText
                // refers to the ribbon data's text, not the view.
                this@ZProgressCircleType1.ribbonText.setTextData(ZTextData.Companion.create(13, this.ribbonText))
            } ?: kotlin.run {
                ribbonContainer.visibility = View.GONE
            }
        }
    }

    private fun setProgressData(data: ZProgressCircleDataType1) {
        data.progressData?.run {
            progressCircle.visibility = View.VISIBLE
            progressTitle.visibility = View.VISIBLE
            progressSubtitle.visibility = View.VISIBLE

            // The inactive colour is applied only if the circle's background is a
            // GradientDrawable; any other background is left unchanged.
            val offColor = context.getColorFromData(inactiveColor) ?: ContextCompat.getColor(context, R.color.sushi_grey_200)
            val progressBackgroundDrawable = (progressCircle.background as? GradientDrawable)
            progressBackgroundDrawable?.setColor(offColor)

            val onColor = context.getColorFromData(activeColor) ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
            ((progressCircle.progressDrawable as? RotateDrawable)?.drawable as? GradientDrawable)?.setColor(onColor)

            // progressValue is a fraction: 0.45 becomes 45 and null becomes 0, and toInt
            // truncates, so 0.999 gives 99.
            val progressNumber = ((progressValue ?: 0f) * 100).toInt()
            // The animated setProgress overload exists only from API 24, so older versions set the
            // value without animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) progressCircle.setProgress(progressNumber, true) else progressCircle.progress = progressNumber


            progressTitle.bindTextData(ZTextData.create(24, titleData), 0, null)

            progressIcon.setIconFontData(iconData)

            progressSubtitle.setTextData(subtitleData)
        } ?: kotlin.run {
            // The circle and its title become INVISIBLE, so they keep their space, while the icon
            // and subtitle are removed with GONE.
            progressCircle.visibility = View.INVISIBLE
            progressTitle.visibility = View.INVISIBLE
            progressIcon.visibility = View.GONE
            progressSubtitle.visibility = View.GONE
        }
    }

    private fun setFooterData(data: ZProgressCircleDataType1) {
        data.footerData.let { footerData ->
            footerContainer.run {
                // The background and text are applied even when footerData is null, with a colour
                // of 0 when none resolves.
                setCornerRadiusBackground(context.getColorFromData(footerData?.bgColor) ?: 0, footerData?.cornerRadiusModel, data.cardDetailData?.cornerRadius ?: R.dimen.corner_radius_base)
                footerText.setTextData(ZTextData.Companion.create(13, footerData?.titleData))
            }

            // Visibility depends only on whether footerData is present.
            footerData?.run {
                footerContainer.visibility = View.VISIBLE
            } ?: kotlin.run {
                footerContainer.visibility = View.GONE
            }
        }
    }
}
