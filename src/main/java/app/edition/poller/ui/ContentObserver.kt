/*
 * Binds the poller screen's bottom section each time its LiveData emits. It fills the footer
 * button and footer text, then stores the click action that ActionClickListener runs on tap. The
 * value is cast to EditionGenericBottomSectionModel, so this observer must only watch LiveData of
 * that type.
 */
package app.edition.poller.ui

import androidx.core.content.ContextCompat
import com.zomato.library.edition.R
import com.zomato.library.edition.poller.EditionPollerActivity
import com.zomato.ui.atomiclib.R as AtomicR
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.setMarkdownOrTextData
import androidx.lifecycle.Observer
import edition.ui.model.EditionGenericBottomSectionModel

class ContentObserver<T>(
    private val activity: EditionPollerActivity
) : Observer<T> {

    override fun onChanged(data: T) {
        // A null value ends the update early and leaves the current footer as it is.
        val responseData = data as EditionGenericBottomSectionModel? ?: return

        // Stops here once the activity is finishing or destroyed, so no views of a closing screen
        // are touched.
        if (activity.isFinishing || activity.isDestroyed) return

        activity.footerButton?.apply {
            setButtonData(
                responseData.submitButtonData,
                AtomicR.dimen.dimen_0
            )
        }

        activity.footerText?.setMarkdownOrTextData(
            data = ZTextData.create(
                23,
                responseData.footerTextData?.title
            )
        )
        // Falls back to a transparent background when the footer data gives no color that
        // resolves.
        activity.footerText?.setBackgroundColor(getColorFromData(activity, responseData.footerTextData?.bgColor)
            ?: ContextCompat.getColor(activity, R.color.color_transparent))

        // Prefer the edition specific action of the submit button over its generic click action
        activity.viewModel.clickAction = responseData.submitButtonData?.editionActionItemData?.toActionItemData()
            ?: responseData.submitButtonData?.clickAction

    }
}
