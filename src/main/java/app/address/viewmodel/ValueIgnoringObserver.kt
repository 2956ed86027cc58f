package app.address.viewmodel

import androidx.lifecycle.Observer

// Only keeps the observed LiveData active; the value itself is not used.
object ValueIgnoringObserver : Observer<Int?> {
    /**
     * Empty body: every emission is dropped, including null values.
     */
    override fun onChanged(input: Int?) {

    }
}
