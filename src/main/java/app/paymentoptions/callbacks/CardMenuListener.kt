/*
 * Handles the three actions in a saved card's popup menu: rename, delete and disable single click.
 * Rename opens a separate activity for a result, delete posts a form to the card removal endpoint
 * and reports through CardResponseCallback into the view model's card LiveData, and disable shows
 * a consent bottom sheet built from the card's own disabling texts. The activity supplies the view
 * model, the fragment manager and the shared vscCardId field.
 */
package app.paymentoptions.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.google.gson.JsonParseException

import java.util.ArrayList

import okhttp3.FormBody

import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetFragmentType1
import payments.zomato.molecules.consentbottomsheettype1.ConsentBottomSheetType1Data
import payments.zomato.molecules.consentbottomsheettype1.InformationMessage
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import com.zomato.library.payments.paymentmethods.cards.RenameCardActivity as ZomatoRenameCardActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.visasingleclick.models.VSCDisableInfoMessage

import ab.a.j.cards.edit.CardEditModel
import payments.cards.util.CardUtils
import payments.cards.request.CardDeleteRequest
import app.payments.upi.common.PaymentsGlobals
import app.auth.social.ListUtils
import app.ui.paymentoption.PaymentOption

import androidx.appcompat.widget.PopupMenu

class CardMenuListener(val activity: PaymentOptionsActivity, val card: ZCard, val state: PaymentOption) : PopupMenu.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.renamedaction_rename_card -> {
                // If toJson throws, jsonString stays null. The rename screen still starts, with a
                // null "edit_card_request" extra; it reads the card itself from "card".
                val cardEditModel = CardEditModel(card.cardId.toInt(), card.lastFourDigits.orEmpty(), card.cardName)

                var jsonString: String? = null
                try {
                    jsonString = CardUtils.toJson(cardEditModel, CardEditModel::class.java)
                } catch (e: JsonParseException) {
                    e.printStackTrace()
                }

                val intentZomatoRenameCardActivity = Intent(activity, ZomatoRenameCardActivity::class.java)
                intentZomatoRenameCardActivity.putExtra("edit_card_request", jsonString).putExtra("card", card)
                // Request code 6 is how the activity's onActivityResult tells this rename result
                // apart from the wallet screens' results.
                activity.startActivityForResult(intentZomatoRenameCardActivity, 6)
                ListUtils.trackSdkEvent("SDKPaymentOptionsRenameCardTapped", state.id.toString())
            }
            item.itemId == R.id.renamedaction_delete_card -> {
                val viewModel = activity.viewModel
                val cardId = state.id
                val optionsViewModel = viewModel.repository
                // The id comes from the list row's state, not from card, and is sent as the form
                // field card_id.
                val deleteRequest = CardDeleteRequest(cardId.toInt())
                val formBody = FormBody.Builder()
                formBody.add("card_id", deleteRequest.cardID.toString())
                val request = formBody.build()
                // Loading is posted before the call is enqueued, so observers see the spinner
                // state before CardResponseCallback writes success or error.
                optionsViewModel.mutableCard.value = Resource.loading()
                PaymentsGlobals.service.removeCard(request).enqueue(CardResponseCallback(optionsViewModel))
                ListUtils.trackSdkEvent("SDKPaymentOptionsRemoveCardTapped", state.id.toString())
            }
            item.itemId == R.id.payments_action_disble_single_click -> {

                // The card id is stored on the activity before the sheet opens, since the sheet is
                // given only display data and not the card.
                activity.vscCardId = card.cardId.toInt()
                ListUtils.trackSdkEvent("SDKVSCDisableClicked", activity.vscCardId.toString())
                val informationMessagesList = ArrayList<InformationMessage>(0)
                // Each message's id is its index in the server list, and null entries are skipped
                // without renumbering; for example, messages [a, null, c] produce ids 0 and 2.
                card.vscInfo?.vscDisablingData?.disablingInfoMessages?.forEachIndexed { position: Int, info: VSCDisableInfoMessage? ->
                    if (info != null) {
                        informationMessagesList.add(InformationMessage(position.toLong(), info.imageUrl, info.message))
                    }
                }

                // If vscInfo or its disabling data is null, the sheet is still shown, with null
                // texts and an empty message list.
                val data = ConsentBottomSheetType1Data(card.vscInfo?.vscDisablingData?.disablingText, informationMessagesList, card.vscInfo?.vscDisablingData?.positiveButtonText, card.vscInfo?.vscDisablingData?.negativeButtonText)
                val fragment = ConsentBottomSheetFragmentType1()
                val bundle = Bundle()
                // The sheet reads its data from this argument key, so the key must match what
                // ConsentBottomSheetFragmentType1 expects.
                bundle.putSerializable("consent_bottom_sheet_type1_data", data)
                fragment.arguments = bundle
                fragment.show(activity.supportFragmentManager, "consent_bottom_sheet_fragment_type1")
            }
        }
        // False is returned for every item, so no click is reported as consumed.
        return false
    }

}
