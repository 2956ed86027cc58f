/*
 * Holds a TimingObject for binding, calling notifyChange once at construction.
 */
package app.ui.dialog

import com.zomato.ui.atomiclib.utils.rv.ViewModel
import com.zomato.zdatakit.restaurantModals.TimingObject

class TimingViewModel(@JvmField var timing: TimingObject) : ViewModel() {

    init {
        notifyChange()
    }
}
