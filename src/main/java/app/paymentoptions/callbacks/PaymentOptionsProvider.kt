/*
 * Declares the listeners that a payment options screen must provide, one for each kind of list
 * row: wallet recharge header, bank transfer banner, wallet section footer, expandable card
 * option, UPI text header and net banking option. Each property's type is the listener interface
 * of the matching view holder.
 */
package app.paymentoptions.callbacks

import app.ui.paymentoption.PaymentOptionViewHolder
import paykit.core.features.components.textheader.TextHeaderViewHolder
import payments.banners.viewholders.BannerViewHolder
import checkout.sdk.methods.viewholders.sectionfooter.SectionFooterViewHolder
import payments.expandable.viewholders.ExpandableOptionViewHolder
import app.ui.imageheader.ImageHeaderViewHolder

interface PaymentOptionsProvider {

    val walletRechargeModel: ImageHeaderViewHolder.OnItemClickListener

    val bankTransferModel: BannerViewHolder.OnBannerClickListener

    val walletModel: SectionFooterViewHolder.SectionFooterListener

    val cardModel: ExpandableOptionViewHolder.OnOptionActionListener

    val upiModel: TextHeaderViewHolder.TextHeaderListener

    val netBankingModel: PaymentOptionViewHolder.OnPaymentOptionClickListener
}
