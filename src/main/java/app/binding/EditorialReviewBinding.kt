package app.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.viewModel.EditorialReviewViewModel
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.Container

/**
 * Binding of the editorial review screen (activity_editorial_review): the header and its image,
 * the status-bar strip, the toolbar anchor, the video list and the merchant's button container;
 * the bound view model's review (title, subtitle and text) shows under the header, again once a
 * fetched review arrives.
 */
open class EditorialReviewBinding(bindingComponent: Any?, root: View) : ViewDataBinding(bindingComponent, root, 0) {

    val header: View = root.findViewById(R.id.header)
    val headerImage: ImageView = root.findViewById(R.id.headerImage)
    val dummyStatusBar: View = root.findViewById(R.id.dummyStatusBar)
    val anchorView: View = root.findViewById(R.id.anchorView)
    val buttonContainer: View = root.findViewById(R.id.buttonContainer)
    val videoContainer: Container? = root.findViewById(R.id.videoContainer)
    private val title: TextView? = root.findViewById(R.id.editorialTitle)
    private val subtitle: TextView? = root.findViewById(R.id.editorialSubtitle)
    private val text: TextView? = root.findViewById(R.id.editorialText)

    var viewModel: EditorialReviewViewModel? = null
        private set

    fun setViewModel(viewModel: EditorialReviewViewModel?) {
        this.viewModel = viewModel
        viewModel?.onReviewChanged = { executeBindings() }
        executeBindings()
    }

    override fun executeBindings() {
        val review = viewModel?.review
        title?.text = review?.title
        subtitle?.text = review?.subtitle
        text?.text = review?.reviewText
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false
    override fun setVariable(variableId: Int, value: Any?): Boolean = false
    override fun hasPendingBindings(): Boolean = false
    override fun invalidateAll() {}
}
