/*
 * Binds a restaurant card's bottom strip from ResCardViewData. bind keeps the non-null bottom
 * items, resets position to 0 and passes the first item to showItem. showItem fills the image,
 * icon, title and background, or hides the whole container when there is no item. items, position
 * and showItem are open to subclasses; this class itself only ever shows the first item.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.view.View
import android.widget.ImageView
import app.ui.lifecycle.LifecycleAware
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setIconFontData
import com.zomato.ui.atomiclib.utils.setImageDataOrHide
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.R
import com.zomato.ui.lib.data.interfaces.ResCardViewData
import com.zomato.ui.lib.organisms.snippets.rescards.ResBottomContainer
import app.ui.tippill.AnimationEventListener
import core.ui.kit.snippets.organisms.cards.rescard.bottom.BottomContainerViewHolder

/**
 * The plain bottom container of a restaurant card: the first of the card's bottom items with its
 * image or icon, title and background colour, in the layout's bottom_container views.
 */
open class ViewSwitcherResBottomContainerVHImpl(val view: View) :
    BottomContainerViewHolder<ResBottomContainer, ResCardViewData> {

    protected val container: View? = view.findViewById(R.id.bottom_container)
    private val image: ImageView? = view.findViewById(R.id.bottom_container_image)
    private val icon: ZIconFontTextView? = view.findViewById(R.id.bottom_container_icon)
    private val title: ZTextView? = view.findViewById(R.id.bottom_container_title)

    protected var items: List<ResBottomContainer> = emptyList()
    protected var position: Int = 0

    override fun bind(data: ResCardViewData?) {
        // A null list and null entries are both dropped, so an empty result leads showItem to hide
        // the container.
        items = data?.bottomImageSubtitle.orEmpty().filterNotNull()
        position = 0
        showItem(items.firstOrNull())
    }

    /** Shows [item] in the container views, or hides the container when it is null. */
    protected open fun showItem(item: ResBottomContainer?) {
        // Only the container is hidden; its child views keep what the previous item set until a
        // non-null item is shown.
        if (item == null) {
            container?.visibility = View.GONE
            return
        }
        container?.visibility = View.VISIBLE
        image.setImageDataOrHide(item.imageData)
        // iconData takes precedence over icon when both are present.
        icon.setIconFontData(item.iconData ?: item.icon)
        title.setTextData(ZTextData.create(22, item.titleData))
        // A colour that cannot be resolved leaves the previous background in place rather than
        // clearing it.
        container?.let { bg ->
            bg.context.getColorFromData(item.bgColor)?.let { bg.setBackgroundColor(it) }
        }
    }

    override fun getCardSnippetData(): AnimationEventListener? = null

    override fun getResCardPresenter(): LifecycleAware? = null
}
