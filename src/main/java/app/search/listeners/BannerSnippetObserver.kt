/*
 * Shows a type-53 image-text banner in the billboard container only when the first item of the
 * observed list response is V2ImageTextSnippetDataType53. It fades the banner in, hides the
 * billboard image and the generic header, and switches expandedStatusBar to LIGHT. The container
 * is then painted with the snippet's gradient, or with its plain color when there is no gradient.
 * Any other payload leaves every view untouched: null, non-list data, an empty list or a different
 * first item type.
 */
package app.search.listeners

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.lib.organisms.snippets.headers.GenericHeaderSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.ZV2ImageTextSnippetType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.lifecycle.Observer

class BannerSnippetObserver<T>(private val fragment: SearchV14Fragment) : Observer<T> {
    override fun onChanged(t: T) {
        // Only snippetData is read from the response; a null response gives null data.
        val data = (t as SnippetResponseData?)?.snippetData
        (data as? SnippetItemListResponse<*>)?.itemList?.firstOrNull().let {
            (it as? V2ImageTextSnippetDataType53)?.let { snippetData ->
                TransitionManager.beginDelayedTransition(fragment.requireView().findViewById(R.id.bill_board_container), Fade(Fade.IN))
                fragment.expandedStatusBar = CurrentStatusBar.LIGHT
                fragment.requireView().findViewById<FrameLayout>(R.id.bill_board_container).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<ZV2ImageTextSnippetType53>(R.id.bannerSnipppet).apply {
                    visibility = View.VISIBLE
                    setData(snippetData)
                }
                // The billboard image and the generic header share this container, so hiding them
                // leaves the banner as the only visible child.
                fragment.requireView().findViewById<AppCompatImageView>(R.id.billboard_image).visibility = View.GONE
                fragment.requireView().findViewById<GenericHeaderSnippet>(R.id.bannerGenericHeaderSnippet).visibility =
                    View.GONE
                // The gradient takes priority, and bgColor is consulted only when
                // gradientColorData is null.
                snippetData.gradientColorData?.let {
                    fragment.requireView().findViewById<FrameLayout>(R.id.bill_board_container)
                        .setGradientBackground(it, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                } ?: run {
                    // If the fragment has no context or the color cannot be resolved, no
                    // background is set and the container keeps whatever it had before.
                    fragment.context?.getColorFromData(snippetData.bgColor)?.let {
                        fragment.requireView().findViewById<FrameLayout>(R.id.bill_board_container).setBackgroundColor(it)
                    }
                }
            }
        }
    }
}
