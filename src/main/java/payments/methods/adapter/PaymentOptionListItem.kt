/*
 * Defines every row kind the payment options list can hold. Each subclass wraps one UI model and
 * takes its itemId from that model's id, so rows of any kind can be matched by a single Long key.
 */
package payments.methods.adapter

import app.ui.imageheader.ImageHeader
import app.ui.paymentdivider.PaymentDivider
import app.ui.paymentoption.PaymentOption
import app.ui.sectionfooter.SectionFooterData2
import paykit.core.features.components.textheader.TextHeader
import payments.zomato.paymentkit.paymentmethodsv2.response.BannerData
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption

sealed class PaymentOptionListItem {
    /**
     * Ids come from different model types, so nothing here keeps them unique across kinds.
     */
    abstract val itemId: Long

    data class TextHeaderItem(
        val textHeader: TextHeader
    ) : PaymentOptionListItem() {
        /**
         * itemId is declared in the body, so the generated equals, hashCode and copy use only
         * textHeader, and itemId is read once when the item is constructed.
         */
        override val itemId: Long = textHeader.id
    }

    data class ImageHeaderItem(
        val imageHeader: ImageHeader
    ) : PaymentOptionListItem() {
        override val itemId: Long = imageHeader.id
    }

    data class SectionFooterItem(
        val sectionFooter: SectionFooterData2
    ) : PaymentOptionListItem() {
        override val itemId: Long = sectionFooter.id
    }

    data class PaymentOptionItem(
        val paymentOption: PaymentOption
    ) : PaymentOptionListItem() {
        override val itemId: Long = paymentOption.id
    }

    data class ExpandedPaymentOptionItem(
        val expandablePaymentOption: ExpandablePaymentOption
    ) : PaymentOptionListItem() {
        override val itemId: Long = expandablePaymentOption.id
    }

    data class SectionDividerItem(
        val secionDivider: PaymentDivider
    ) : PaymentOptionListItem() {
        override val itemId: Long = secionDivider.id
    }

    data class BannerItem(
        val bannerData: BannerData
    ) : PaymentOptionListItem() {
        override val itemId: Long = bannerData.id
    }

}
