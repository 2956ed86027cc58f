/*
 * Exposes a single read-only stream of nullable text.
 */
package app.address.viewmodel

import androidx.lifecycle.LiveData

interface LiveDataProvider {
    val liveData: LiveData<String?>
}
