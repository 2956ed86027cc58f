package app.showcase.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.http.Callback

/**
 * The interstitial campaign for the current location, fetched once when first observed. It holds
 * the answer, or null when there is none or the fetch failed.
 */
class ShowcaseLiveData(
    @Suppress("unused") private val owner: LifecycleOwner,
    private val fetcher: ShowcaseFetcher = ShowcaseRepository()
) : LiveData<ShowcaseContainer?>() {

    private var fetched = false

    override fun onActive() {
        super.onActive()
        if (fetched) return
        fetched = true
        fetcher.fetch(object : Callback<ShowcaseContainer> {
            override fun onSuccess(response: ShowcaseContainer) {
                postValue(response)
            }

            override fun onFailure(t: Throwable?) {
                postValue(null)
            }
        })
    }
}
