/*
 * Builds a horizontal row with a small top-aligned image followed by a vertical column holding a
 * title and a subtitle, then fills it from an order-history item. The constructor sets compact
 * before initView runs, because initView reads it to choose the column's start margin.
 * setItemDetails can be called again to rebind the row, and it decides whether a missing image
 * keeps its space or collapses.
 */
package app.orderhistory.type2

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.atomiclib.utils.setTextPadding
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Item

class OrderHistorySnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    compact: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr) {
    lateinit var imageView: ZRoundedImageView
    lateinit var titleView: ZTextView
    lateinit var subtitleView: ZTextView
    private var imageSize = 0
    private var textMarginStart = 0
    private var textTopMargin = 0
    private var imageTopMargin = 0
    var compact = false

    /**
     * This must come before initView, because the margin choice there reads the compact property,
     * which would otherwise still be false.
     */
    init {
        this.compact = compact
        initView()
    }

    private fun initView() {
        imageView = ZRoundedImageView(context)
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)

        imageSize = resources.getDimensionPixelSize(R.dimen.dimen_13)
        textMarginStart = resources.getDimensionPixelSize(R.dimen.sushi_spacing_mini)
        textTopMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)
        imageTopMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_nano)


        orientation = HORIZONTAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_HORIZONTAL
        // This local variable shadows the view's own layoutParams property: the earlier line set
        // the row's params, and from here on the name means the child params.
        var layoutParams = LayoutParams(imageSize, imageSize)
        layoutParams.gravity = Gravity.TOP
        layoutParams.topMargin = imageTopMargin
        imageView.layoutParams = layoutParams
        addView(imageView)

        val linearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            weightSum = 1f
            this.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // In compact mode the text column is indented from the image; otherwise its start
                // margin is zero.
                if (compact) setMarginStart(textMarginStart) else setMarginStart(0)
                gravity = Gravity.TOP
            }
        }
        titleView.setTextPadding(null, R.dimen.sushi_spacing_pico)
        linearLayout.addView(titleView)

        // Reuses the local variable for the subtitle's params, while the title keeps the default
        // params that addView gives it.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = textTopMargin
            gravity = Gravity.TOP
        }

        subtitleView.layoutParams = layoutParams
        linearLayout.addView(subtitleView)
        addView(linearLayout)
    }

    fun setItemDetails(item: OrderHistorySnippetType2Item?) {
        imageView.setImageDataOrHide(item?.imageData, 1f)
        val url = item?.imageData?.url

        // With no image URL, compact rows keep the image's space (INVISIBLE) so the text keeps its
        // indent, while normal rows drop it (GONE). A null item counts as no URL, and when there
        // is a URL neither branch runs.
        when {
            compact && url.isNullOrEmpty() -> imageView.visibility = View.INVISIBLE
            url.isNullOrEmpty() -> imageView.visibility = View.GONE
        }

        titleView.setMarkdownOrTextData(ZTextData.create(23, item?.titleData, textColorRes = R.color.sushi_grey_600, ellipsize = TextUtils.TruncateAt.END))
        subtitleView.setMarkdownOrTextData(ZTextData.create(21, item?.subtitleData, textColorRes = R.color.sushi_grey_600, ellipsize = TextUtils.TruncateAt.END))
    }
}
