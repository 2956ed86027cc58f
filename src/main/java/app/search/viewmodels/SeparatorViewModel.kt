package app.search.viewmodels

import androidx.databinding.BaseObservable
import app.ui.rv.DataSettable
import com.library.zomato.ordering.searchv14.viewmodels.ResSeperatorData

/**
 * State of one separator row: whether the line keeps its own padding above and below
 * (both on until a row's data says otherwise).
 */
class SeparatorViewModel : BaseObservable(), DataSettable<ResSeperatorData> {

    var data: ResSeperatorData? = null
        private set

    val topPaddingEnabled: Boolean
        get() = data?.topPaddingEnabled ?: true

    val bottomPaddingEnabled: Boolean
        get() = data?.bottomPaddingEnabled ?: true

    override fun setData(data: ResSeperatorData?) {
        this.data = data
        notifyChange()
    }
}
