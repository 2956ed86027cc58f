package app.paymentoptions.callbacks

import app.ui.paymentoption.viewholder.PaymentOptionClickListener
import app.ui.textheader.viewholder.TextHeaderClickListener
import payments.banners.viewholders.BannerViewHolder
import app.ui.sectionfooter.viewholder.SectionFooterListener
import payments.expandable.viewholders.ExpandableOptionViewHolder
import app.ui.imageheader.viewholder.ImageHeaderClickListener

/**
 * Supplies one click listener per kind of row in the options list. Each property is typed by that
 * row's own listener interface.
 */
interface PaymentOptionsProvider {

    val walletRechargeModel: PaymentOptionClickListener

    val bankTransferModel: TextHeaderClickListener

    val walletModel: BannerViewHolder.OnBannerClickListener

    val cardModel: SectionFooterListener

    val upiModel: ExpandableOptionViewHolder.OnOptionActionListener

    val netBankingModel: ImageHeaderClickListener
}
