package app.common.ui.snippets.carousel

import java.io.Serializable

/** What a menu item's carousel shows beside its media: the price's currency and the item count. */
class CarouselItemData(@JvmField val currencyCode: String?, @JvmField val itemCount: Int) : Serializable
