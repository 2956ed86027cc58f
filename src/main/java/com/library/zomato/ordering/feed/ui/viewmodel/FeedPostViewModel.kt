package com.library.zomato.ordering.feed.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.token.NetworkUtils
import com.application.zomato.reviewv2.repo.ReviewDetailRepo
import com.library.zomato.ordering.feed.data.curator.FeedDataCuratorImpl
import com.library.zomato.ordering.feed.data.network.FeedApiService
import com.library.zomato.ordering.feed.data.network.model.FeedAPIResponse
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.feed.model.action.payload.EditCommentPayload
import com.library.zomato.ordering.feed.model.action.payload.PostCommentPayload
import com.library.zomato.ordering.feed.snippet.model.FeedPostData
import com.library.zomato.ordering.feed.snippet.model.FeedSnippetType11Data
import com.library.zomato.ordering.feed.ui.viewmodel.base.BaseApiViewModel
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.NextPageActionSheetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One feed post with its comments (the post page's comment section, curator screen type 1): the
 * user adds a comment, edits or deletes one of theirs.
 */
class FeedPostViewModel : BaseApiViewModel(FeedDataCuratorImpl(1), Dispatchers.IO) {

    private val apiService: FeedApiService by lazy { RetrofitHelper.createService(FeedApiService::class.java) }

    /** The post shown and the review it is, as its answer names them; comments go to the review. */
    private var postId: String? = null
    private var reviewId: String? = null
    private var dummyIds = 0

    /** A comment's action sheet to show, with the comment it is for. */
    private val mutableActionSheet = MutableLiveData<Pair<NextPageActionSheetData, Any?>>()
    val actionSheet: LiveData<Pair<NextPageActionSheetData, Any?>> = mutableActionSheet

    /** The id of a comment the server has deleted, to take off the list. */
    private val mutableDeletedComment = MutableLiveData<String>()
    val deletedComment: LiveData<String> = mutableDeletedComment

    /** A comment row the user has just written, to add at the list's end. */
    private val mutableNewComment = MutableLiveData<UniversalRvData>()
    val newComment: LiveData<UniversalRvData> = mutableNewComment

    /** A change to hand to the comment rows: the posted comment's id, or an edited comment. */
    private val mutableCommentPayload = MutableLiveData<Any>()
    val commentPayload: LiveData<Any> = mutableCommentPayload

    /** The comment being edited (its text goes into the comment box), or null. */
    private val mutableEditing = MutableLiveData<FeedSnippetType11Data?>()
    val editing: LiveData<FeedSnippetType11Data?> = mutableEditing

    /** A failed comment action's message. */
    private val mutableActionError = MutableLiveData<String?>()
    val actionError: LiveData<String?> = mutableActionError

    fun fetchPostDetails(postId: String) = callApiNormal { postDetails(postId) }

    fun refreshPostDetails(postId: String) = refresh { postDetails(postId) }

    private suspend fun postDetails(postId: String): Resource<FeedAPIResponse> {
        this.postId = postId
        val result = ReviewDetailRepo(apiService, postId).fetchPostInfo(postId)
        result.data?.results?.mapNotNull { it.snippetData as? FeedPostData }?.firstOrNull()?.let {
            reviewId = it.reviewId
        }
        return result
    }

    fun showActionSheet(sheet: NextPageActionSheetData, data: Any?) {
        mutableActionSheet.value = Pair(sheet, data)
    }

    /** An edit payload is for the comment row whose id it names; that comment is then being edited. */
    fun shouldUpdateItem(item: UniversalRvData, payload: Any): Boolean {
        val match = item is FeedSnippetType11Data && payload is EditCommentPayload && item.commentId == payload.id
        if (match) {
            (item as FeedSnippetType11Data).isEditing = true
            mutableEditing.value = item
        }
        return match
    }

    /**
     * Sends what the comment box holds: the edit of the comment being edited, or a new comment.
     */
    fun postComment(text: String) {
        val review = reviewId ?: return
        val edited = mutableEditing.value
        if (edited != null) {
            editComment(edited, review, text)
            return
        }
        val dummyId = "dummy_" + (++dummyIds)
        val row = feedDataCurator.curateCommentData(text, dummyId, postId ?: "") as FeedSnippetType11Data
        row.reviewId = review
        mutableNewComment.value = row
        viewModelScope.launch(networkCoroutineContext) {
            val result = safeApiCall { apiService.postComment(review, text, NetworkUtils.getVersionMap()) }
            val commentId = result.data?.commentId
            if (result.status == Resource.Status.SUCCESS && result.data?.status == "0" && commentId != null) {
                row.commentId = commentId
                row.currentStatus = 0
                mutableCommentPayload.postValue(PostCommentPayload(commentId, dummyId, review, 0))
            } else {
                mutableDeletedComment.postValue(dummyId)
                mutableActionError.postValue(result.data?.message ?: result.message)
            }
        }
    }

    private fun editComment(comment: FeedSnippetType11Data, review: String, text: String) {
        val commentId = comment.commentId ?: return
        viewModelScope.launch(networkCoroutineContext) {
            val result = safeApiCall { apiService.editComment(commentId, review, text, NetworkUtils.getVersionMap()) }
            if (result.status == Resource.Status.SUCCESS && result.data?.status == "0") {
                comment.subtitle1Data?.text = text
                comment.isEditing = false
                mutableEditing.postValue(null)
                mutableCommentPayload.postValue(EditCommentPayload(commentId))
            } else {
                mutableActionError.postValue(result.data?.message ?: result.message)
            }
        }
    }

    fun deleteComment(commentId: String, reviewId: String) {
        viewModelScope.launch(networkCoroutineContext) {
            val result = safeApiCall { apiService.deleteComment(commentId, reviewId, NetworkUtils.getVersionMap()) }
            // As for a feed answer, status "0" is done; the server's message says why not.
            if (result.status == Resource.Status.SUCCESS && result.data?.status == "0") {
                mutableDeletedComment.postValue(commentId)
            } else {
                mutableActionError.postValue(result.data?.message ?: result.message)
            }
        }
    }
}
