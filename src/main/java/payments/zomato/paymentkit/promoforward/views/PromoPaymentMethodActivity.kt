/*
 * Builds a scrolling column of text rows from the intent: a heading, then the sheet's
 * ineligibility note for the none_eligible flow, then one tappable row per payment method item.
 * Items are read from the "page_data" bundle according to "flow_type". optionOf turns each item
 * into a result key, a label and the method object, and a tap hands the key and object to select,
 * which ends the page. Nothing is fetched or kept beyond the views, so every onCreate rebuilds the
 * page from the same intent.
 */
package payments.zomato.paymentkit.promoforward.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import ab.a.j.base.BaseStateActivity
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.promoforward.models.PromoBasedPaymentMethodsResponse
import java.io.Serializable

/**
 * The payment methods a promo can be paid with ("flow_type" multiple_eligible: every eligible
 * method; none_eligible: the suggested one, with the sheet's note on why the current method
 * doesn't qualify). A tapped method closes the page with it under the key the payment kit's
 * instrument parser reads; back closes it cancelled.
 */
class PromoPaymentMethodActivity : BaseStateActivity() {

    /**
     * The column every row goes into. addText needs it, so onCreate sets it before any row is
     * added.
     */
    lateinit var optionsContainer: LinearLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        optionsContainer = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(optionsContainer) })

        val pageData = intent.getBundleExtra("page_data")
        val sheet = pageData?.getSerializable("bottom_sheet_data") as? BottomSheetData
        // An unknown or missing flow type, or data of the wrong type under the expected key,
        // yields no items, so the page shows its heading and no rows to tap. Null entries in the
        // eligible list are dropped.
        val items: List<SectionDataItem> = when (intent.getStringExtra("flow_type")) {
            "multiple_eligible" -> (pageData?.getSerializable("multiple_eligible_data") as? PromoBasedPaymentMethodsResponse)
                ?.multipleEligibleData?.filterNotNull().orEmpty()
            "none_eligible" -> listOfNotNull(pageData?.getSerializable("none_eligible_data") as? SectionDataItem)
            else -> emptyList()
        }
        // The sheet's title wins; the string resource is used only when the sheet or its title is
        // missing.
        addText(sheet?.title ?: getString(payments.zomato.paymentkit.R.string.payments_promo_payment_methods_title))
        if (intent.getStringExtra("flow_type") == "none_eligible") sheet?.promoInEligibleSubtext?.let { addText(it) }
        items.forEach { item ->
            val option = optionOf(item) ?: return@forEach
            // Items for which optionOf finds no method get no row. The Triple's first part is the
            // result key, the second the label and the third the object returned.
            addText(option.second).setOnClickListener { select(option.first, option.third) }
        }
    }

    private fun addText(text: String): TextView {
        val view = TextView(this).apply {
            this.text = text
            // 16 dp in pixels, for example 32 px on a screen with density 2.0. toInt cuts off any
            // fraction.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        optionsContainer.addView(view)
        return view
    }

    /** The result key, label and object of the item's method; null for an item with none. */
    private fun optionOf(item: SectionDataItem): Triple<String, String, Serializable>? = when {
        // The checks run in this order, so an item carrying more than one method yields the first
        // one found; a card wins over a wallet, for example. A missing name gives an empty label
        // rather than no row.
        item.card != null -> Triple("saved_card", item.card.cardName.orEmpty(), item.card)
        item.bank != null -> Triple("saved_bank", item.bank.bankName.orEmpty(), item.bank)
        item.bankTransfer != null -> Triple("bank_transfer", item.bankTransfer.bankName.orEmpty(), item.bankTransfer)
        item.wallet != null -> Triple("linked_wallet", item.wallet.displayText.orEmpty(), item.wallet)
        item.upi != null -> Triple("upi_data", item.upi.displayName.orEmpty(), item.upi)
        item.upiCollect != null -> Triple("upi_collect", item.upiCollect.name.orEmpty(), item.upiCollect)
        item.paymentMethodObject != null -> Triple("generic_payment_method", item.paymentMethodObject.displayText.orEmpty(), item.paymentMethodObject)
        item.payOnDelivery != null -> Triple("saved_pay_on_delivery", item.payOnDelivery.displayName.orEmpty(), item.payOnDelivery)
        else -> null
    }

    private fun select(key: String, value: Serializable) {
        // The result holds only the one extra under the chosen key, so the caller tells the method
        // kind by which key is present.
        setResult(Activity.RESULT_OK, Intent().putExtra(key, value))
        finish()
    }
}
