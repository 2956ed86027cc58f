/*
 * Fades the header as the app bar scrolls and swaps it to a collapsed look once its opacity falls
 * below 0.1. Every view is looked up afresh through fragment.requireView(), so the listener must
 * only fire while the fragment's view exists.
 */
package f.a.a.a.awards

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.resources3.ResourceUtils
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.R
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.headers.ZSnippetHeaderType5

class HeaderScrollListener(val fragment: LorneVoFragment, val headerData: HeaderSnippetDataType5?) : AppBarLayout.OnOffsetChangedListener
{
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int)
    {
        // Header fades with the app bar's scroll position
        val alpha = 1 - (appBarLayout.y+ResourceUtils.getDimensionPixelOffset(R.dimen.size_12)) /
                fragment.requireView().findViewById<AppBarLayout>(R.id.header_root).totalScrollRange * -1
        // Division binds before the * -1, so alpha is 1 + (y + size_12) / totalScrollRange. For
        // example, with a range of 400 px and size_12 taken as 20 px, y = -220 gives 0.5 and y =
        // -410 gives 0.025, which triggers the collapse branch.
        if(alpha>=0&&alpha<=1)
            fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header).alpha = alpha
        else
            fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header).alpha = 1F
        if(fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header).alpha<0.1f){
            // Nearly collapsed: switch the header to its collapsed look
            fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header).alpha = 1F
            fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header).setCollapsedStateScaleType(ImageView.ScaleType.FIT_END)
            val collapsedSnippetData = headerData?.collapsedSnippetData
            fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header)?.findViewById<LinearLayout>(com.zomato.ui.lib.R.id.bottom_container)?.visibility = View.GONE
            fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header)?.let{it.findViewById<ZRoundedImageView>(com.zomato.ui.lib.R.id.imageContainer).setImageData(collapsedSnippetData?.collapsedImage,null)}
        } else {
            fragment.requireView().findViewById<ZSnippetHeaderType5>(R.id.header).setCollapsedStateScaleType(ImageView.ScaleType.FIT_XY)
            // This runs on every offset change that isn't collapsed, so the expanded data is
            // reapplied each time.
            fragment.updateHeader(headerData?.expandedSnippetData)
        }
    }

}
