/*
 * Shows a new type 2 alert box dialog in the fragment's child fragment manager for every emitted
 * popup. The icon code becomes the title as an icon font glyph, the message becomes the subtitle,
 * and the popup's subtitle becomes the button text. A null popup still shows a dialog, with all
 * these fields null.
 */
package app.tokenisation

import androidx.lifecycle.Observer
import common.base.helpers.utils.iconFontFor
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Data
import payments.zomato.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.models.Response.TokenisationPopup
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment

class PopupObserver(private val fragment: CardTokenisationFragment) : Observer<TokenisationPopup?> {
    override fun onChanged(popup: TokenisationPopup?) {
        val alertBox = fragment.getChildFragmentManager()
        val title = popup?.iconData?.code?.iconFontFor()
        val subTitle = popup?.message
        val iconColor = popup?.iconData?.color
        val buttonText = popup?.subtitle
        val infoData = AlertBoxType2Data(
            title,
            subTitle,
            iconColor,
            buttonText,
            true,
            true,
            true,
            R.style.PaymentsTextAppearance_Payments_Medium_NineteenSp
        )
        // This local shadows the constructor's fragment, and show uses the child manager captured
        // above.
        val fragment = AlertBoxType2Fragment.newInstance(infoData)
        fragment.show(alertBox, "Alert_box_fragment_type2")
    }
}
