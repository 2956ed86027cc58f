package shared.ui.kit.lib.data.interfaces

import com.zomato.ui.lib.data.interfaces.CardUIData

/**
 * Snippet data carrying how its card is drawn.
 */
interface CardUIDataHolder {
    var cardUIData: CardUIData?
}
