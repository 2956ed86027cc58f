package app.consumer.main.review.drafts.data

import com.zomato.library.mediakit.model.Draft

/** Told of the drafts' loading and of each change to them. */
interface DraftsListener {
    fun onDraftsLoading()
    fun onDraftsLoaded()
    fun onDraftsLoadFailed(errorMessage: String)
    fun onDraftsChanged()
    fun onReload()
    fun onDraftAdded(draft: Draft)
    fun onDraftUpdated(draft: Draft)
    fun onDraftRemoved(draft: Draft)
}
