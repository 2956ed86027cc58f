/*
 * Gives the card-controls OTP request a typed reply that reuses every field of the card settings
 * submit response.
 */
package com.zomato.library.edition.cardactivation

import com.zomato.library.edition.cardsettings.EditionCardSettingsSubmitResponse

class EditionCardActivationSubmitResponse : EditionCardSettingsSubmitResponse() {

}
