/*
 * A callback that, when invoked, posts the fragment's selected KYC option data.
 */
package com.zomato.library.edition.options

internal class EditionKYCOptionsListenAction(
    private val fragment: EditionKYCOptionsFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.postKYCOptionsData()
    }
}
