package app.consumer.main.review.drafts.ui

import app.ui.dialog.AlertDialogBuilder
import com.application.zomato.review.drafts.view.ReviewDraftsActivity
import com.zomato.library.mediakit.model.Draft

/** The delete question's "Delete" removes the draft; its other button only closes it. */
class DraftDeleteDialogListener(private val activity: ReviewDraftsActivity, private val draft: Draft) : AlertDialogBuilder.DialogActionListener {
    override fun onPositiveClick(dialog: AlertDialogBuilder) {
        dialog.dismiss()
        activity.presenter.interactor.deleteDraft(draft)
    }
}
