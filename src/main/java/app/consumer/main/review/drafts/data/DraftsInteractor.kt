/*
 * Holds the drafts list for the drafts screen. loadDrafts and deleteDraft do their store work on a
 * background thread and post back to the main looper. There, drafts is replaced or trimmed and the
 * listener is called. Setting destroyed stops those posted steps, although the background work
 * still runs.
 */
package app.consumer.main.review.drafts.data

import android.os.Handler
import android.os.Looper
import app.resources3.PrefsHelper
import app.upload.store.Disposer
import com.application.zomato.db.DraftDBWrapper
import com.zomato.library.mediakit.model.Draft
import java.util.concurrent.Executors

/**
 * The signed-in user's review drafts, read from (and deleted in) the device's drafts store off
 * the main thread; [listener] hears each step on the main thread, unless [destroyed].
 */
class DraftsInteractor(private val listener: DraftsListener) {

    @JvmField
    var drafts: MutableList<Draft> = ArrayList()

    @JvmField
    var destroyed = false

    private val main = Handler(Looper.getMainLooper())

    fun loadDrafts() {
        listener.onDraftsLoading()
        // io is one thread shared by all instances, so loads and deletes run one at a time, in the
        // order they were submitted.
        io.execute {
            try {
                val loaded = DraftDBWrapper(Disposer.context).getDrafts(PrefsHelper.getUid())
                main.post {
                    // This is checked on the main thread after the work is done, so a screen
                    // closed meanwhile hears nothing.
                    if (destroyed) return@post
                    drafts = loaded.toMutableList()
                    listener.onDraftsLoaded()
                }
            } catch (e: Exception) {
                // A null exception message is sent as an empty string.
                main.post { if (!destroyed) listener.onDraftsLoadFailed(e.message ?: "") }
            }
        }
    }

    fun deleteDraft(draft: Draft) {
        io.execute {
            DraftDBWrapper(Disposer.context).delete(PrefsHelper.getUid(), draft)
            main.post {
                if (destroyed) return@post
                // Rows are matched by restaurant id and experience, the same identity DraftItem
                // uses, so every copy of that draft leaves the list.
                drafts.removeAll { it.resid == draft.resid && it.experience == draft.experience }
                listener.onDraftRemoved(draft)
            }
        }
    }

    private companion object {
        val io = Executors.newSingleThreadExecutor()
    }
}
