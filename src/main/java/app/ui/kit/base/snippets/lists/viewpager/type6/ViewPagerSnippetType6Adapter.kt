/*
 * Draws the pages of view-pager snippet type 6. The adapter builds one PageView per page. Each
 * PageView holds two equal-width ItemColumns, and setItem sends item1 to the left column and item2
 * to the right one. A column with no item turns invisible but keeps its half of the width, so a
 * lone item does not stretch across the page.
 */
package app.ui.kit.base.snippets.lists.viewpager.type6

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ui.kit.lib.organisms.snippets.viewpager.base.PagerAdapterBase
import app.ui.kit.lib.organisms.snippets.viewpager.base.PagerItemView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6CombinedItemData
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6ItemData

/**
 * Pages of the view-pager snippet type 6: each page shows the two items of a
 * [ViewPagerSnippetType6CombinedItemData] side by side (image, title and tag of each); an empty
 * slot leaves its half hidden.
 */
class ViewPagerSnippetType6Adapter(items: List<ViewPagerSnippetType6CombinedItemData>) :
    PagerAdapterBase<ViewPagerSnippetType6CombinedItemData, ViewPagerSnippetType6Adapter.PageView>(items) {

    /**
     * Each page is built fully in code; its content arrives later through setItem.
     */
    override fun createPage(context: Context): PageView = PageView(context)

    class PageView(context: Context) : LinearLayout(context), PagerItemView<ViewPagerSnippetType6CombinedItemData> {
        val first = ItemColumn(context)
        val second = ItemColumn(context)

        init {
            orientation = HORIZONTAL
            // With zero width and equal weight, the two columns split the width evenly, whatever
            // their content.
            addView(first, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(second, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }

        override fun getView(): View = this

        override fun setItem(item: ViewPagerSnippetType6CombinedItemData?) {
            first.setItem(item?.item1)
            // A null page item passes null to both columns, which leaves the whole page blank.
            second.setItem(item?.item2)
        }
    }

    /** One item of a page: its image over its title and tag. */
    class ItemColumn(context: Context) : LinearLayout(context) {
        /**
         * CENTER_CROP fills the column width and trims whatever of the image overflows.
         */
        val image = ZRoundedImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val title = ZTextView(context)
        val tag = ZTag(context)

        init {
            orientation = VERTICAL
            addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            addView(tag, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        fun setItem(item: ViewPagerSnippetType6ItemData?) {
            // INVISIBLE rather than GONE keeps the empty column in the layout. A GONE column would
            // hand its weight share to the other one, making it full width.
            visibility = if (item == null) INVISIBLE else VISIBLE
            // The image is still bound when the item is null, so stale content from the previous
            // page is replaced.
            image.setImageDataOrHide(item?.imageData)
            title.setTextData(item?.titleData)
            // A ZTagData is built only when the item has a tag; otherwise null is passed.
            tag.setZTagDataWithVisibility(item?.tag?.let { ZTagData.create(it) })
        }
    }
}
