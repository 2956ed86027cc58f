/*
 * Handles the result of loading the payment sections page. Success hides progress, publishes the
 * header and rebuilds the option list from the response. It then requests wallet balances and
 * reports a page-loaded event with the IDs and titles of the cards found. Error sets loading to
 * true and hides the progress indicator.
 */
package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import paykit.core.response.ApiResponse as ApiResponse2
import app.payment.network.FormBodyUtils as NetworkUtils
import app.payment.sections.PaymentSectionsResponse
import payments.cards.util.CardUtils as PaymentsTrackingHelperMethods
import app.auth.social.ListUtils
import okhttp3.FormBody
import com.zomato.commons.network.Resource
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageTypes

/**
 * PaymentOptionsLoadObserver
 *
 * This class observes the change in Live data fetchAllPaymentOptions and
 * updates combined options. It also requests the wallets for the
 * combined option list that has been created
 *
 *
 */
class PaymentOptionsLoadObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    override fun onChanged(t: T) {
        val data: PaymentSectionsResponse?
        t as Resource<ApiResponse2<PaymentSectionsResponse>>

        when(t.status) {
            Resource.Status.SUCCESS -> {
                viewModel.hideProgress()
                data = t.data?.value
                if (data != null){
                    // postValue queues the header for the main thread, unlike the direct value
                    // assignments used elsewhere in this method.
                    viewModel.headerData.postValue(data.header)
                }
                // A null payload sets combinedOptions to null rather than keeping the old list.
                viewModel.combinedOptions.value = t.data?.value?.let { viewModel.listCurator.createListItems(it) }

                val builder = FormBody.Builder()
                // On the MANAGE page the wallet request carries payment_settings_page=1; otherwise
                // the form body is empty. Wallets are requested even when the payload was null.
                if (viewModel.pageType == PaymentOptionsPageTypes.MANAGE) {
                    NetworkUtils.addParam(builder, "payment_settings_page", "1")
                }
                viewModel.repository.fetchWallets(builder.build())

                // Cards are collected in section order, skipping null sections, items and cards,
                // so the CSV helpers receive an empty list when there are no cards.
                val cards: MutableList<ZCard> = mutableListOf()
                data?.let { res ->
                    res.sections?.forEach { section ->
                        section.data?.forEach { sectionItem ->
                            sectionItem.card?.let { cards.add(it) }
                        }
                    }
                }

                ListUtils.trackEvent("SDKPaymentPageLoaded",
                        PaymentsTrackingHelperMethods.getCardIdsCsv(cards),
                        PaymentsTrackingHelperMethods.getCardTitlesCsv(cards),
                        PaymentOptionsActivity.toSourceString(viewModel.pageType))
            }
            Resource.Status.ERROR -> { viewModel.loading.value = true; viewModel.progressVisible.value = false }
            Resource.Status.LOADING -> { viewModel.showLoading() }
            else -> { }
        }
    }

}
