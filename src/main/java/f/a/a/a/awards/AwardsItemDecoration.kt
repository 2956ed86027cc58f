/*
 * Sets the spacing around each item of a RecyclerView backed by UniversalAdapter, based on the
 * item's type and the types of the items just before and after it. For each child, getItemOffsets
 * looks up the item and its neighbours, then walks an ordered else-if chain. Only the first
 * matching rule writes pixel offsets, each read through dimen. initModel matters only for a
 * trailing ImageTextSnippetDataType33 item.
 */
package f.a.a.a.awards

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.auth.social.ListUtils
import app.resources3.ResourceUtils
import app.ui.provider.HorizontalListProvider
import com.library.zomato.ordering.R
import com.library.zomato.ordering.lorneVo.LorneVoFragment.Companion.EntryPoint
import com.library.zomato.ordering.lorneVo.LorneVoFragment.InitModel
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.V2ImageTextSnippetDataType39
import com.zomato.ui.lib.organisms.snippets.viewpager.type3.ViewPagerSnippetType3Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import kotlin.collections.getOrNull

/**
 * initModel may be null; the home-tab branch below then never runs.
 */
class AwardsItemDecoration(val initModel: InitModel?)  : RecyclerView.ItemDecoration() {

    /**
     * Converts a dimension resource id to whole pixels through ResourceUtils; every offset below
     * goes through it.
     */
    private fun dimen(id: Int) = ResourceUtils.getDimensionPixelOffset(id)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base implementation zeroes outRect, so any side a branch leaves unset stays 0, and
        // an item that matches no rule gets no spacing at all.
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter as? UniversalAdapter
        val currentPos = parent.getChildAdapterPosition(view)
        val currentItem = adapter?.getItem(currentPos) as UniversalRvData?
        val items = adapter?.items
        // getOrNull returns null past either end, so the first item has no before and the last has
        // no after; the ImageTextSnippetDataType33 rule relies on a null after to detect the list
        // end.
        val before = items?.getOrNull(currentPos-1)
        val after = items?.getOrNull(currentPos+1)
        if(adapter?.getItem(currentPos) is HeaderSnippetDataType5){
            outRect.bottom = dimen(R.dimen.sushi_spacing_loose)

        } else if(currentItem is V2ImageTextSnippetDataType39){
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.bottom = dimen(R.dimen.sushi_spacing_alone)
            outRect.top = dimen(R.dimen.sushi_spacing_loose)
        } else if(currentItem is ZButtonItemRendererData && before is AccordionSnippetType6Data){
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
            outRect.top = dimen(R.dimen.sushi_spacing_macro)
            outRect.bottom = dimen(R.dimen.sushi_spacing_loose)
        }
        else if(currentItem is ImageTextSnippetDataType37 && after is ImageTextSnippetDataType37){
            outRect.bottom = dimen(R.dimen.size18)
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
        } else if(currentItem is ImageTextSnippetDataType37 && after is TitleRvData){
            outRect.bottom = dimen(R.dimen.sushi_spacing_mini)
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
        } else if(currentItem is ImageTextSnippetDataType37 && after is AccordionSnippetType6Data){
            outRect.bottom = dimen(R.dimen.sushi_spacing_loose)
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
        } else if(currentItem is ImageTextSnippetDataType37 && after is ZButtonItemRendererData){
            outRect.bottom = dimen(R.dimen.sushi_spacing_loose)
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
        } else if(currentItem is ZButtonItemRendererData && after is TitleRvData){
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
        }else if(currentItem is TitleRvData && after is HorizontalListProvider && ListUtils.getItemAt(after.horizontalListItems,0) is V2ImageTextSnippetDataType39){
            outRect.bottom = dimen(R.dimen.sushi_spacing_extra)
            outRect.top = dimen(R.dimen.sushi_spacing_loose)
        } else if(currentItem is TitleRvData && after is HorizontalListProvider && ListUtils.getItemAt(after.horizontalListItems,0) is ImageTextSnippetDataType33){
            outRect.top = dimen(R.dimen.sushi_spacing_loose)
            outRect.bottom = dimen(R.dimen.sushi_spacing_extra)
        } else if(adapter?.getItem(currentPos) is TitleRvData && after is AccordionSnippetType6Data){
            outRect.top = dimen(R.dimen.sushi_button_medium_minheight)
            outRect.bottom = dimen(R.dimen.sushi_spacing_micro)

        } else if(adapter?.getItem(currentPos) is TitleRvData && after is ImageTextSnippetDataType37){
            outRect.top = dimen(R.dimen.sushi_spacing_loose)
            outRect.bottom = dimen(R.dimen.sushi_large_capsule_tag_corner_radius)
        }else if(currentItem is ImageTextSnippetDataType37){
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
        } else if(currentItem is ViewPagerSnippetType3Data)
        {
            outRect.top = dimen(R.dimen.size_64)
        }
        else if(currentItem is ImageTextSnippetDataType33 && after == null)
        {
            // Last item: extra bottom space on the home tab
            outRect.left = dimen(R.dimen.sushi_spacing_base)
            outRect.right = dimen(R.dimen.sushi_spacing_base)
            // A null initModel compares unequal to TYPE_HOME_TAB, so it takes the
            // sushi_spacing_extra branch.
            if (initModel?.type == EntryPoint.TYPE_HOME_TAB)
                outRect.bottom = dimen(R.dimen.size_360)
            else
                outRect.bottom = dimen(R.dimen.sushi_spacing_extra)
        }
        else if(currentItem is SectionHeaderVR.Data && after is AccordionSnippetType6Data){
            outRect.top = dimen(R.dimen.size_30)
        }
    }
}
