package app.core.library.edition.host.listeners

import com.zomato.library.edition.options.EditionRequestLocationModel

/** What the screen hosting the KYC options does for it: ask the user for the device location. */
interface EditionHostListener {
    fun requestLocation(model: EditionRequestLocationModel)
}
