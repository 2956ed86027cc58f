/*
 * Supplies per-position background colours to a RecyclerView decoration from the fragment's
 * adapter items. Crystal snippet rows get the transparent colour, and other rows use the bgColor
 * of a BackgroundColorHolder item, resolved against the list's context.
 */
package app.lornevio.status

import com.application.zomato.R
import com.application.zomato.lorneVioV2.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

import app.auth.social.ListUtils
import app.recycler.decor.RectColorDecoration.ColorProvider
import app.resources3.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorHolder

class BackgroundColorProvider(private val recyclerView: ZTouchInterceptRecyclerView,
                              private val fragment: ZPayDiningStatusFragment
) : ColorProvider {
    override fun getColorForPosition(position: Int): Int? {
        if (fragment.getAdapter().getItem(position) is CrystalSnippetDataType1) {
            // color resource id
            return ResourceUtils.getColor(R.color.color_transparent)
        }
        // Returns null when the item is not a BackgroundColorHolder, has no bgColor, or the list
        // has no context.
        return (ListUtils.getOrNull(fragment.getAdapter().items, position) as? BackgroundColorHolder)?.bgColor?.let { bgColorData ->
            recyclerView.context?.let {
                getColorFromData(it, bgColorData)
            }
        }
    }
}
