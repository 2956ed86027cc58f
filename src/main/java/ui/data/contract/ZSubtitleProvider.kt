/*
 * Exposes optional subtitle text data for a view to bind.
 */
package ui.data.contract

import com.zomato.ui.atomiclib.data.text.ZTextData

interface ZSubtitleProvider {
    val zSubtitle: ZTextData?
}
