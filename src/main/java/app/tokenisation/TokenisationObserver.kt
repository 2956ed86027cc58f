/*
 * Turns each card tokenisation result into state on the view model. A loading result sets both the
 * loading and completed flags. A successful result whose status is "success" builds the screen's
 * item list and header, then sends a load event. Any other outcome goes through the view model's
 * showError. The view model's mutableItems uses this observer as a source, so it runs on each
 * change to the repository's cardTokenisation while items is observed. Every update uses
 * postValue, so each change reaches observers on the main thread and not at once.
 */
package app.tokenisation

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.auth.social.ListUtils
import payments.cards.util.CardUtils
import app.ui.paymentoption.PaymentOption
import paykit.core.features.components.textheader.TextHeader as TextHeaderData
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.ExtraData
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.tokenisation.CardTokenisationResponse

/**
 * Builds the list of tokenisation items from the card tokenisation response.
 */
class TokenisationObserver(val viewModel: TokenisationViewModel) : Observer<Resource<CardTokenisationResponse>> {

    override fun onChanged(resource: Resource<CardTokenisationResponse>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                // A SUCCESS resource is required to carry data. A null body throws here, before
                // any state is posted.
                val response = resource.data!!

                // A delivered response can still report failure. Any status other than the exact
                // string "success" sends the response's message and popup to showError.
                if (response.status == "success") {
                    // Completed false with loading false marks a load that finished without error.
                    // The LOADING branch sets both flags to true.
                    viewModel.mutableCompleted.postValue(false)
                    viewModel.mutableLoading.postValue(false)

                    val list = mutableListOf<TokenisationListItem>()
                    // Only the info snippet uses and advances id, so the header reuses whatever
                    // value follows. For example, the header gets id 1 when a snippet was added
                    // and 0 when there was none.
                    var id = 0L

                    response.infoSnippetData?.let {
                        // The snippet object from the response is changed in place to show a
                        // border before the mapper adds it.
                        it.shouldShowBorder = true
                        viewModel.mapper.addInfoSnippetItem(list, it, id)
                        id++
                    }

                    response.cardsData?.let { cardsData ->

                        cardsData.title?.let {
                            // The section title becomes a bold header. Its colour is resolved only
                            // while the mapper's weakly held context is still alive; otherwise
                            // titleTextColor is null.
                            val headerData = TextHeaderData(
                                id,
                                text = it,
                                titleTextAppearance = R.style.PaymentsTextAppearance_Payments_Bold_NineteenSp,
                                titleTextColor = viewModel.mapper.contextRef.get()?.let { context ->
                                    ContextCompat.getColor(context, R.color.payments_black)
                                },
                                shouldAddTopPadding = true
                            )

                            list.add(TokenisationListItem.TextHeaderItem(headerData))
                        }

                        // Items without a card are skipped. Each card becomes a payment option
                        // keyed by its cardId and enabled only when card.status equals 1. Its
                        // enrolment text and colour are shown as the second subtitle.
                        cardsData.items?.forEach {
                            it.card?.let { card ->
                                val paymentMethodData = PaymentOption(
                                    id = card.cardId,
                                    imageUrl = card.imageUrl,
                                    title = card.cardName,
                                    subtitle = card.subtitle,
                                    subtitleColour = card.subtitleColor,
                                    description = card.description,
                                    descriptionColour = card.descriptionColor,
                                    null,
                                    status = card.status == 1,
                                    optionType = PaymentOptionType.CARD,
                                    false,
                                    "",
                                    card,
                                    subtitle2 = (card.vscInfo?.vscEnrolledData?.text),
                                    subtitle2Colour = card.vscInfo?.vscEnrolledData?.color,
                                    "",
                                    extraData = ExtraData(
                                        showTrustMarker = true,
                                        tokenisationInfoData = card.tokenisationInfoData()
                                    )
                                )

                                list.add(TokenisationListItem.PaymentOptionItem(paymentMethodData))
                            }
                        }
                    }

                    // The list is posted even when it is empty. A response with neither a snippet
                    // nor cards therefore clears the displayed items.
                    viewModel.mutableItems.postValue(list)

                    // A response without header data leaves the previously posted header in place.
                    response.headerData?.let {
                        viewModel.mutableHeader.postValue(it)
                    }

                    // Both strings are built from the card of every item in the response,
                    // including items that were skipped above.
                    val cardIdsCsv = CardUtils.getCardIdsCsv(
                        response.cardsData?.items?.map {
                            it.card
                        }
                    )
                    val cardNumbersCsv = CardUtils.getCardTitlesCsv(
                        response.cardsData?.items?.map {
                            it.card
                        }
                    )

                    ListUtils.trackEvent(
                        "SDKVerificationScreenLoaded",
                        cardIdsCsv,
                        cardNumbersCsv,
                        source = "deeplink"
                    )
                } else {
                    viewModel.showError(response.message, response.popup)
                }
            }
            Resource.Status.ERROR -> {
                // A failed request uses the resource's own message first, then the message in any
                // partial body. No popup is passed on this path.
                viewModel.showError(resource.message ?: resource.data?.message, null)
            }
            Resource.Status.LOADING -> {
                viewModel.mutableLoading.postValue(true)
                viewModel.mutableCompleted.postValue(true)
            }
        }
    }
}
