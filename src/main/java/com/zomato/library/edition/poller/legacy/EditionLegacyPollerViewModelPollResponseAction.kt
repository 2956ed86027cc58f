/*
 * A no-argument callback that restarts polling on the view model it was given when invoked.
 */
package com.zomato.library.edition.poller.legacy

import f.b.b.b.poll.legacy.EditionLegacyPollerViewModel

class EditionLegacyPollerViewModelPollResponseAction(private val viewModel: EditionLegacyPollerViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.startPolling()
    }
}
