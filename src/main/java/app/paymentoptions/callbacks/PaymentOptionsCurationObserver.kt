package app.paymentoptions.callbacks

import androidx.lifecycle.Observer
import app.country.model.CountryModel2
import com.zomato.commons.network.Resource

/**
 * PaymentOptionsCurationObserver
 *
 * This class observes the change in Live data liveCuration and it changes
 * combined options according to linked and pending VPA's
 *
 */
class PaymentOptionsCurationObserver<T>(val viewModel: PaymentOptionsViewModel2) : Observer<T> {

    /**
     * The cast checks only for Resource; a different data type throws when data is read below.
     */
    override fun onChanged(t: T) {

        val response: CountryModel2.CountryContainer?
        val country: CountryModel2?

        t as Resource<CountryModel2.CountryContainer>
        response = t.data
        country = response?.response
        // Missing data or a missing response leaves both the curator and the list unchanged.
        country?.let { mCountry ->
            viewModel.listCurator.pendingVpa = mCountry.countryIsdCode
            viewModel.listCurator.linkedVpa = mCountry.countryFlag
            // Without a combined list yet, only the curator fields change.
            viewModel.combinedOptionsLiveData.value?.let {
                viewModel.combinedOptions.value = viewModel.listCurator.addLinkedDataToPendingOption(it, mCountry.countryIsdCode, mCountry.countryFlag)
            }
        }
    }
}
