/*
 * Closes the preference sheet and reports a "submit" dismissal for every outcome of a save,
 * whether it fails, times out or is retried. On retry it also switches to the main dispatcher and
 * posts two search events, the first carrying a loading message taken from the current page data.
 */
package com.library.zomato.ordering.preferences.domain

import app.events.Event
import app.events.EventBus
import app.actions.api.SearchPageKey
import app.actions.api.SearchResultPageKey
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

public class SendPreferenceHelperCallback(private val viewModel: UserPreferenceViewModelImpl) : UserPreferenceSaveHelper.Callback {
    public override fun onFailure() {
        viewModel.dismissSheet.postValue(java.lang.Boolean.valueOf(true))
        viewModel.handleDismiss("submit")
    }

    public override suspend fun onRetry() {
        viewModel.dismissSheet.postValue(java.lang.Boolean.valueOf(true))
        viewModel.handleDismiss("submit")
        // The events are posted on Dispatchers.Main, after the dismissal above has been requested.
        withContext(Dispatchers.Main) {
            val message: String?
            val data = viewModel.currentPageData
            if (data == null) {
                message = null
            } else {
                val config = data.config
                if (config == null) {
                    message = null
                } else {
                    val loadingText = config.loadingText
                    if (loadingText == null) {
                        message = null
                    } else {
                        // One of the configured loading texts is picked at random
                        val textData = loadingText.randomOrNull(Random)
                        if (textData == null) {
                            message = null
                        } else {
                            message = textData.text
                        }
                    }
                }
            }
            EventBus.post(Event(SearchResultPageKey, message))
            EventBus.post(Event(SearchPageKey, null))
        }
    }

    public override fun onTimeout() {
        viewModel.dismissSheet.postValue(java.lang.Boolean.valueOf(true))
        viewModel.handleDismiss("submit")
    }
}
