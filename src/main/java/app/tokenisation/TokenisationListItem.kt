/*
 * Models the three row kinds of the tokenisation list. Each is a data class wrapping one model and
 * exposing that model's id through getItemId for ItemDiffCallback.
 */
package app.tokenisation

import app.ui.paymentoption.PaymentOption
import paykit.core.features.components.textheader.TextHeader
import payments.zomato.paymentkit.tokenisation.InfoSnippetData

sealed class TokenisationListItem {

    abstract fun getItemId(): Long

    data class InfoSnippetItem(val infoSnippetData: InfoSnippetData) : TokenisationListItem() {

        /**
         * Declared in the body, itemId is copied once at construction and is left out of the data
         * class's equals, so areContentsTheSame compares only the wrapped model.
         */
        private val itemId = infoSnippetData.id

        override fun getItemId(): Long {
            return itemId
        }
    }

    data class PaymentOptionItem(val option: PaymentOption) : TokenisationListItem() {

        private val itemId = option.id

        override fun getItemId(): Long {
            return itemId
        }
    }

    data class TextHeaderItem(val textHeader: TextHeader) : TokenisationListItem() {

        private val itemId = textHeader.id

        override fun getItemId(): Long {
            return itemId
        }
    }
}
