/*
 * Renders a horizontal row with an icon glyph followed by a title, and fills a container with one
 * such row per item. bindItems is the entry point for lists. It hides the container when there are
 * no items; otherwise it clears the container and adds rows that share one set of layout params
 * with a top margin. Each row is first styled by bind, which sizes and colours the icon and pads
 * the title, and then filled by setTextData.
 */
package app.ui.checkbox.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZIconWithTextData

internal class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    private val titleView: ZTextView
    private val iconView: ZIconFontTextView
    private val iconSpacing: Int

    companion object {
        /**
         * For a null or empty list, the container is hidden and its current children are left in
         * place. Otherwise, all of its children are replaced.
         */
        fun bindItems(container: LinearLayout, items: List<ZIconWithTextData>?) {
            if (items.isNullOrEmpty()) {
                container.visibility = View.GONE
                return
            }
            container.removeAllViews()
            container.visibility = View.VISIBLE
            // One LayoutParams instance is shared by every row, so each row gets the same full
            // width and top margin.
            val params =
                LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                )
            params.topMargin =
                container.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_between)
            for (item in items) {
                val view = IconTextView(container.context)
                // The title's colour is the fallback icon colour, and a null size selects the
                // default icon size.
                view.bind(item.iconData, item.title?.color, null)
                view.setTextData(
                    ZTextData.create(
                        12,
                        item.title,
                        color = R.color.sushi_grey_700,
                    )
                )
                view.layoutParams = params
                container.addView(view)
            }
        }
    }

    init {
        titleView = ZTextView(context)
        iconView = ZIconFontTextView(context)
        iconSpacing = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
        // Rows added by bindItems replace these params with the shared ones.
        layoutParams =
            LinearLayout
                .LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                )
        orientation = HORIZONTAL
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        addView(iconView)
        addView(titleView)
    }

    /**
     * The icon colour comes from iconData.color when it is set, and from defaultBgColor otherwise.
     * Grey 700 is used when the chosen colour cannot be resolved. A null iconSize uses the
     * sushi_spacing_mini dimension, in pixels, as the text size.
     */
    fun bind(iconData: IconData?, defaultBgColor: ColorData?, iconSize: Int?) {
        iconView.setIconFontData(iconData, 8)
        if (iconSize != null) {
            iconView.setTextSize(TypedValue.COMPLEX_UNIT_PX, iconSize.toFloat())
        } else {
            iconView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                iconView.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                    .toFloat()
            )
        }
        if (iconData?.color == null) {
            iconView.setTextColor(
                iconView.context.getColorFromData(defaultBgColor) ?: ContextCompat
                    .getColor(iconView.context, R.color.sushi_grey_700)
            )
        } else {
            iconView.setTextColor(
                iconView.context.getColorFromData(iconData.color)
                    ?: ContextCompat
                        .getColor(iconView.context, R.color.sushi_grey_700)
            )
        }
        // Space between the icon and the title
        titleView.setPadding(iconSpacing, 0, 0, 0)
    }

    fun setTextData(textData: ZTextData?) {
        titleView.setMarkdownOrTextData(textData)
    }
}
