/*
 * Resets the fragment's lastId and then passes the response's result list, which may be null, to
 * insertSnippetList.
 */
package f.a.a.a.awards

import androidx.lifecycle.Observer
import com.library.zomato.ordering.lorneVo.LorneVoFragment
import com.library.zomato.ordering.lorneVo.data.LorneVoApiData

internal class AwardsResponseObserver(private val fragment: LorneVoFragment) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        val lorneVoAPIResponse = it as LorneVoApiData?
        fragment.lastId = null
        fragment.insertSnippetList(lorneVoAPIResponse?.response?.results)
    }
}
