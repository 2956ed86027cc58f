/*
 * Observes the form's GET response and fills in the screen chrome from it. Responses that are
 * EditionFormGetResponseModel set the toolbar model on the fragment listener, the footer text and
 * the submit button data. Any other response is ignored.
 */
package app.edition.form.schedule.listener

import androidx.lifecycle.Observer
import com.zomato.library.edition.form.base.interfaces.APIResponseInterface
import com.zomato.library.edition.form.basic.models.EditionFormGetResponseModel
import com.zomato.library.edition.form.schedule.views.EditionScheduleFormFragment
import com.zomato.library.edition.misc.models.ZEditionToolbarModel
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData

class ToolbarResponseObserver<T>(
    val fragment: EditionScheduleFormFragment,
) : Observer<T> {
    override fun onChanged(t: T) {
        (t as APIResponseInterface?)?.run {
            // The toolbar, footer and submit button are left untouched for every other response
            // type.
            if (this is EditionFormGetResponseModel) {
                toolbarModel?.let {
                    fragment.listener?.setToolbarModel(ZEditionToolbarModel.fromEditionToolbarModel(it))
                }
                // Each view is updated only when it exists, so a missing footer or button is
                // skipped without error.
                fragment.footerView?.let {
                    it.setTextData(
                        ZTextData.create(
                            type = 13, data = footerText,
                        ))
                }
                fragment.submitButton?.let {
                    it.setButtonData(submitButton)
                }
            }
        }
    }
}
