/*
 * Renders the menu's bottom checkout button from each MenuCheckoutButtonData the observer
 * receives. When the data is present and show is true, it fills in the count, prices, taxes,
 * messages, accessibility label and enabled state, and shows the bottom bar. Otherwise it hides
 * the bar, clears the offer snackbar and hides the snackbar layout. An offer snackbar shown by the
 * button takes priority over both the minimum order text and the top message. The fragment's own
 * snackbar layout is hidden whenever either one is showing.
 */
package app.menucart.callbacks

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.models.MenuCheckoutButtonData
import com.library.zomato.ordering.menucart.views.MenuFragment
import app.resources3.ResourceUtils
import app.auth.social.ListUtils

class MenuCheckoutObserver<T> (private val fragment: MenuFragment) : Observer<T?> {

    override fun onChanged(value: T?) {
        // The observed value must be a MenuCheckoutButtonData or null; any other type throws
        // ClassCastException here.
        val data1 = value as MenuCheckoutButtonData?
        val button = fragment.menuButton
        var showSnackBar = false
        var movTextShowing = false
        if (data1 != null && data1.show) {
            if (data1.snackBarData != null) {
                fragment.snackbarLayout.visibility = View.GONE
            }
            button.setItemCountText(data1.count, data1.extraText, data1.includeDot)
            // The item count container is hidden for a count of zero and shown for any other
            // count.
            if (data1.count == 0) button.viewHolder.containerData.visibility = View.GONE else button.viewHolder.containerData.visibility = View.VISIBLE
            button.setPrice(data1.discountPrice)
            // The returned flag says whether an offer snackbar is shown. The view model is passed
            // as the action handler only if it implements SnackbarActionHandler.
            showSnackBar = button.showOfferSnackbar(
                fragment.viewModel as? SnackbarActionHandler,
                data1.snackBarData, data1.showSnackbarUpdateAnimation
            )
            button.setOldItemPrice(data1.unitPrice)
            button.setTax(q8.b0.a.nullToEmpty(data1.taxes))
            button.setNextPriceFooter(data1.taxDisplayableText)
            val movSnackBarModel = data1.movSnackBarMessage
            // With a minimum order message, the top message text is cleared and the mov text is
            // passed as null while the offer snackbar shows. movTextShowing keeps what
            // setMovTextData reports.
            if (movSnackBarModel != null) {
                button.setTopMessage("", data1.positiveMessage)
                movTextShowing = button.setMovTextData(
                    if (showSnackBar) {
                        null
                    } else movSnackBarModel.textData, movSnackBarModel.color
                )
            } else {
                // Without that message, the mov text is cleared and the top message carries
                // data1.message, blanked while the offer snackbar shows.
                button.setMovTextData(null, null)
                movTextShowing = button.setTopMessage(
                    if (showSnackBar) "" else q8.b0.a.nullToEmpty(data1.message),
                    data1.positiveMessage
                )
            }
            button.setSnackBarMovIconImageView(if (data1.movSnackBarMessage != null) data1.movSnackBarMessage?.img else null)
            val accText = button.spokenPrice
            // The label combines the spoken price with the total price footer text formatted for
            // speech. It reads the footer text as the setters above left it.
            ListUtils.setAccessibilityLabel(
                button.viewHolder.checkoutButtonBg, ResourceUtils.getString(
                    R.string.accessibility_menu_button_action, accText,
                    ListUtils.formatForSpeech(button.viewHolder.totalPriceFooter.text.toString())
                )
            )
            button.updateEnabled(data1.enabled)
            fragment.setBottomBarVisible(data1.show, data1.shouldAnimate)
            val rightCenterText = data1.rightCenterText
            // A null value leaves the button's right center text untouched.
            rightCenterText?.let {
                button.setRightCenterText(it)
            }
            if (showSnackBar || movTextShowing) {
                fragment.snackbarLayout.visibility = View.GONE
            }
            button.setBottomTitle(data1.bottomTitle)
        } else {
            // When the data itself is null, the hide animates by default.
            fragment.setBottomBarVisible(false, data1?.shouldAnimate ?: true)
            button.showOfferSnackbar(null, null, false)
            fragment.snackbarLayout.visibility = View.GONE
        }
    }
}
