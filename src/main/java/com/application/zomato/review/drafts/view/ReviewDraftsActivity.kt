/*
 * Shows the drafts list that DraftsPresenter provides. It switches between a progress view, a
 * message and the list according to the presenter's overlay state. The presenter owns the adapter.
 * render runs again whenever the presenter reports a property change or the adapter reports a full
 * data change, so the three views follow it. onDestroy closes any open dialog before releasing the
 * presenter.
 */
package com.application.zomato.review.drafts.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.Observable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.review.drafts.DraftsPresenter
import app.ui.dialog.AlertDialogBuilder
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.ui.android.overlay.NitroOverlayData

/**
 * The user's saved review drafts ([DraftsPresenter]): each can be opened again in the review
 * editor or deleted (after asking); the page closes when the last one is gone.
 */
class ReviewDraftsActivity : ZBaseActivity(), DraftsPresenter.DraftsScreen {

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: DraftsPresenter

    /** The delete question on screen, if any. */
    @JvmField
    var dialog: AlertDialogBuilder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_drafts)
        presenter = DraftsPresenter(this)
        val list = findViewById<RecyclerView>(R.id.drafts_recycler)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = presenter.getAdapter()
        // Any property change re-renders, whatever the propertyId.
        presenter.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) = render()
        })
        presenter.getAdapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // Only onChanged is overridden, so range notifications such as item removals alone
            // don't re-render.
            override fun onChanged() = render()
        })
        // This first render is needed because registering the callbacks fires neither of them for
        // the current state.
        render()
    }

    private fun render() {
        // This overlay state decides all three views below.
        val overlay = presenter.goldMinOrderValue
        findViewById<View>(R.id.drafts_progress).visibility =
            if (overlay.overlayType == NitroOverlayData.OVERLAY_TYPE_PROGRESS) View.VISIBLE else View.GONE
        val message = findViewById<TextView>(R.id.drafts_message)
        val noContent = overlay.overlayType == NitroOverlayData.OVERLAY_TYPE_NO_CONTENT
        message.visibility = if (noContent) View.VISIBLE else View.GONE
        // An ncvType of 2 picks the no-drafts text, and any other value picks the load-error text.
        // The text is set even while the message is hidden.
        message.setText(if (overlay.ncvType == 2) R.string.drafts_none else R.string.drafts_load_error)
        // The list hides only in the no-content state, so it stays visible under the progress
        // view.
        findViewById<View>(R.id.drafts_recycler).visibility = if (noContent) View.GONE else View.VISIBLE
    }

    override fun onDestroy() {
        // The dialog is dismissed before teardown so it doesn't outlive the activity's window.
        dialog?.dismiss()
        presenter.onDestroy()
        super.onDestroy()
    }
}
