/*
 * Exposes optional title text data for a view to bind.
 */
package ui.data.contract

import com.zomato.ui.atomiclib.data.text.ZTextData

interface ZTitleProvider {
    val zTitleData: ZTextData?
}
