/*
 * Carries nullable CardUIData, which implementers must let callers replace.
 */
package app.ui.rv.data

import com.zomato.ui.lib.data.interfaces.CardUIData

interface CardUIHolder {
    var cardUIData: CardUIData?
}
