package app.core.library.edition.host.listeners

import com.zomato.library.edition.misc.helpers.EditionVerificationType
import com.zomato.library.edition.misc.models.EditionPhoneVerificationModel
import com.zomato.library.edition.options.EditionRequestLocationModel

/**
 * What the screen hosting the card product's pages does for them: ask the user for the device
 * location, and start a phone verification (OTP) for [model] of the given [type].
 */
interface EditionHostListener {
    fun requestLocation(model: EditionRequestLocationModel)

    fun startVerification(type: EditionVerificationType, model: EditionPhoneVerificationModel, primary: Boolean)
}
