/*
 * Renders a row whose switcher cycles through image-and-subtitle items. bindView applies padding
 * and drops items that have neither an image nor a title. It then sizes the switcher items from
 * the remaining image widths and the screen width, and hands the data and a new listener to the
 * switcher. rebindView handles partial updates: lifecycle and full-visibility payloads pause or
 * resume the holder's animations under a named pauser key, and other payloads are ignored.
 */
package app.rv.snippets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import app.snippet.viewswitcher.ViewSwitcherListener
import app.snippet.viewswitcher.ViewSwitcherViewHolder
import f.b.a.b.a.a.r.bind.RvRenderer
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.setPaddingFromConfig
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.models.BottomImageSubtitleRendererData
import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.ViewSwitcherAnimContainer

class BottomImageSwitcherVR(val callbacks: SwitcherCallbacks? = null) :
    RvRenderer<BottomImageSubtitleRendererData, ViewSwitcherViewHolder>(BottomImageSubtitleRendererData::class.java) {
    override fun createViewHolder(parent: ViewGroup): ViewSwitcherViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_view_switcher, parent, false)
        return ViewSwitcherViewHolder(view, callbacks)
    }

    override fun bindView(
        item: BottomImageSubtitleRendererData,
        holder: ViewSwitcherViewHolder?
    ) {
        super.bindView(item, holder)
        if (holder != null) {
            val config = item.paddingLayoutConfigData
            holder.view.setPaddingFromConfig(config)

            // Null entries and entries lacking both image and title are removed; if the source
            // list is null, data stays null and the switcher receives an empty list.
            val data = item.bottomImageSubtitle?.filterNotNull()?.filter {
                it.imageData != null || it.titleData != null
            }?.toMutableList()
            val animContainer = ViewSwitcherAnimContainer(
                    data ?: emptyList(),
                    false,
                    LinkedHashSet(),
                    item.currentItemIndex)

            val r = holder.itemView.context.resources
            data?.let {
                // Each item adds its image width converted from dp to px, or, without a width, its
                // aspect ratio times the extra spacing dimension; with neither, it adds 0.
                val widthsSum = data.sumOf {
                    it.imageData?.width?.dpToPxInt()?.toDouble()
                            ?: ((it.imageData?.aspectRatio?.toDouble() ?: 0.0) * r.getDimension(R.dimen.sushi_spacing_extra))
                }
                // Reserved space is the image widths plus two mini spacings per item plus three
                // base spacings, and itemWidth is what the screen has left. For example, widths of
                // 100 and 120 px, a 4 px mini spacing and a 16 px base spacing give 220 + 16 + 48
                // = 284, so a 1080 px screen yields an itemWidth of 796.
                val futureSelected = widthsSum +
                                     (r.getDimension(R.dimen.sushi_spacing_mini) * 2 * data.size) +
                                     (3 * r.getDimension(R.dimen.sushi_spacing_base))
                val itemWidth = holder.itemView.context.getScreenWidth() - futureSelected.toFloat()
                holder.switcher.itemWidth = itemWidth
            }

            holder.switcher.setData(animContainer)
            holder.switcher.listener = ViewSwitcherListener(holder, item)
        }
    }

    override fun rebindView(item: BottomImageSubtitleRendererData, holder: ViewSwitcherViewHolder?, payloads: MutableList<Any>) {
        super.rebindView(item, holder, payloads)
        for (payload in payloads) {
            // No payload has any effect when the holder or its animation listener is null.
            holder?.animationEventListener?.let { listener ->
                when (payload) {
                    is Lifecycle.State -> {
                        // RESUMED is tested first because a resumed state also satisfies
                        // isAtLeast(STARTED). STARTED without RESUMED pauses, and any state below
                        // STARTED changes nothing. The lifecycle key is mirrored in the item's
                        // pauser set.
                        when {
                            payload.isAtLeast(Lifecycle.State.RESUMED) -> {
                                listener.resumeAnimation("animation_pauser_lifecycle")
                                item.baseAnimData?.animationPauserSet?.remove("animation_pauser_lifecycle")
                            }
                            payload.isAtLeast(Lifecycle.State.STARTED) -> {
                                listener.pauseAnimation("animation_pauser_lifecycle")
                                item.baseAnimData?.animationPauserSet?.add("animation_pauser_lifecycle")
                            }
                            else -> {}
                        }
                    }
                    is CompletelyVisiblePayload ->
                        when (payload.visible) {
                            true -> listener.resumeAnimation("animation_pauser_completely_visible")
                            else -> listener.pauseAnimation("animation_pauser_completely_visible")
                        }
                    else -> {
                    }
                }
            }
        }
    }
}
