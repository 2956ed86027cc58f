/*
 * Builds one row in code: a square icon on the left and, beside it, a vertical column that holds
 * the title above the subtitle. The row is a horizontal layout. setData can be called again on the
 * same view to show other data. A null item hides the icon and hands null to both text views.
 */
package app.main.core.pro.common.snippets.benefit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import com.application.zomato.R
import com.application.zomato.pro.planPage.v1.data.RalteVioHeaderMiddleContainerItem
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setTextData

/**
 * One benefit row of the plan page header: an icon, then the title over the subtitle. Parts the
 * data lacks are hidden.
 */
class BenefitItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * These child views are made here, once, and placed by the init block; setData only changes
     * what they show.
     */
    private val imageView = ImageView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // The icon's side is three times the extra spacing dimension, so it grows or shrinks with
        // that dimension.
        val iconSize = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra) * 3
        addView(imageView, LayoutParams(iconSize, iconSize))
        val texts = LinearLayout(context)
        texts.orientation = VERTICAL
        texts.addView(titleView)
        texts.addView(subtitleView)
        // A width of zero with weight 1 makes the text column take all the width the icon leaves.
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            marginStart = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        })
    }

    fun setData(data: RalteVioHeaderMiddleContainerItem?) {
        // The icon is hidden only when there is no image; the text views are given their values
        // whether or not those values are null.
        imageView.visibility = if (data?.image == null) GONE else VISIBLE
        imageView.loadImageData(data?.image)
        titleView.setTextData(data?.title)
        subtitleView.setTextData(data?.subtitle)
    }
}
