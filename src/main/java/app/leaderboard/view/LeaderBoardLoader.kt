package app.leaderboard.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

/**
 * The state a leaderboard screen loads into: the page response, whether more pages follow, the
 * cursor for the next page and how many rows before the end the next page is asked for.
 */
interface LeaderBoardLoader {
    val _dataLD: MutableLiveData<Resource<Any?>>
    val _hasMoreLD: MutableLiveData<Boolean?>
    val _postBackData: MutableLiveData<String?>
    val _loadMorePrefetchCount: MutableLiveData<Int?>

    /** The latest page response (loading, success with the response, or error). */
    val data: LiveData<Resource<Any?>>

    /** Rows before the end of the list at which the next page is requested. */
    val loadMorePrefetchCount: Int

    /** Loads the page after [postBackParam] (the first page for null or empty). */
    fun loadLeaderBoardData(postBackParam: String?)
}
