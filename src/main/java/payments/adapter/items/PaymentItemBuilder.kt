/*
 * Collects one payment method row on a single PaymentMethodItem: each setter writes one field
 * straight onto it, in any order, and build fills the item's data from the method objects and
 * returns that same instance. No copy is made, so setter calls after build still change the item
 * already handed out.
 */
package payments.adapter.items

import com.zomato.library.payments.paymentmethods.model.data.Subtype
import com.zomato.library.payments.paymentmethods.recyclerview.items.PaymentMethodItem
import com.zomato.library.payments.wallets.EvlaVik
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi

/** Builds one [PaymentMethodItem]; [build] hands over the row with the method (wallet, UPI or subtype) as its data. */
class PaymentItemBuilder {
    /**
     * The only item this builder ever produces; build returns this instance, so calling build
     * twice yields the same object.
     */
    private val item = PaymentMethodItem()

    fun setImageUrl(imageUrl: String?) { item.imageUrl = imageUrl }
    fun setTitle(title: String?) { item.title = title }
    fun setSubtitle(subtitle: String?) { item.subtitle = subtitle }
    fun setDescription(description: String?) { item.description = description }
    fun setSubtitleColor(color: Int) { item.subtitleColor = color }
    fun setDescriptionColor(color: Int) { item.descriptionColor = color }
    fun setShowHeader(showHeader: Boolean) { item.showHeader = showHeader }
    fun setIcon(icon: String?) { item.icon = icon }
    fun setItemType(itemType: Int) { item.itemType = itemType }
    fun setRightIcon(rightIcon: String?) { item.rightIcon = rightIcon }
    fun setRightText(rightText: String?) { item.rightText = rightText }
    fun setRightColor(color: Int) { item.rightColor = color }
    fun setEnabled(enabled: Boolean) { item.enabled = enabled }
    fun setSelected(selected: Boolean) { item.selected = selected }
    fun setPrepaid(prepaid: Boolean) { item.prepaid = prepaid }
    /**
     * Writes paymentMethodType; no wallet field is touched here.
     */
    fun setWalletType(type: String?) { item.paymentMethodType = type }
    fun setUpi(upi: ZUpi?) { item.upi = upi }
    fun setSubtype(subtype: Subtype?) { item.subtype = subtype }
    fun setWallet(wallet: EvlaVik?) { item.wallet = wallet }

    fun build(): PaymentMethodItem {
        // Data is the first non-null of wallet, UPI and subtype, in that order. With both a wallet
        // and a subtype set, data is the wallet. With none set, data becomes null, replacing any
        // earlier value.
        item.data = item.wallet ?: item.upi ?: item.subtype
        return item
    }
}
