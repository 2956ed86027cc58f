package app.ui.kit.lib.organisms.snippets.cards.anim

import com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher.BaseAnimData

/**
 * An item whose animation state (BaseAnimData, with its pauser set) list controllers read and change
 * to pause or resume the item's animation.
 */
interface BaseAnimDataHolder {
    var baseAnimData: BaseAnimData?
}
