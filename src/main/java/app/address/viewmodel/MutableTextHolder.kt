/*
 * Narrows the inherited property to MutableLiveData, so the holder can set text.
 */
package app.address.viewmodel

import androidx.lifecycle.MutableLiveData

class MutableTextHolder : LiveDataProvider {

    override val liveData: MutableLiveData<String?> = MutableLiveData()

}
