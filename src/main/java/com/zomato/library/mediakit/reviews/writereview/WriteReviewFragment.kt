package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.gallery.fetcher.GalleryPhotosFetcher
import app.media.binding.WriteReviewBinding
import app.media.binding.WriteReviewBindingImpl
import app.review.write.WriteReviewViewModel
import app.ui.base.BaseActivity
import com.application.zomato.R
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemRendererData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewToastSectionItemData
import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ZV2ImageTextSnippetType10
import unnamed.ReviewSubmitClickListener
import unnamed.ReviewToastConsumer

/**
 * The write-review screen: the editor run by [WriteReviewViewModel] (opened with the screen's
 * extras as its arguments). It shows the rating page's sections as the view model reads them
 * (stars, tag questions, photos, review text), refuses a review that breaks the page's rules with
 * the rule's message, and hands one that passes to [ReviewSubmitClickListener]. Leaving it keeps
 * what was written as a draft ([saveDraft]). Its dialogs are this share of the screen width wide.
 */
class WriteReviewFragment : Fragment() {

    /** What the editor's view model asks of its page. */
    interface WriteReviewListener {
        /** The user-tag suggestions hold [count] rows (0 hides them). */
        fun onUserTagCountChanged(count: Int)

        fun onReviewTextChanged()

        /** Opens the media picker with the photos picked so far. */
        fun openGallery(selectedPhotos: ArrayList<Photo>)

        /** The rating page loaded ([title], the restaurant's [label] and its sections; empty after a failure). */
        fun onPageDataLoaded(title: String, label: String, items: List<ReviewSectionItem>?)

        /** The user's delivery orders not rated yet, offered under the editor. */
        fun showUnratedOrders(orders: ArrayList<DeliveryOrderItemRendererData>)
    }

    /** What the submit tells the page. */
    interface ActionListener {
        fun showMessage(message: String?)

        /** The review was handed to the upload service. */
        fun onReviewPublished()

        fun openPhotoPreview(photos: ArrayList<Photo>, position: Int)
    }

    @JvmField
    var binding: WriteReviewBinding? = null

    @JvmField
    var viewModel: WriteReviewViewModel? = null

    /** The tags picked per tag question (its type, else its question). */
    private val pickedTags = LinkedHashMap<String, ArrayList<ReviewTagItemData>>()
    private var draftTextShown = false

    /** The picked tags per tag question, as the review sends them. */
    fun getReviewTags(): HashMap<String, ArrayList<ReviewTagItemData>> =
        HashMap(pickedTags.filterValues { it.isNotEmpty() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_write_review, container, false)
        val binding = WriteReviewBindingImpl.bind(view)
        this.binding = binding
        val viewModel = WriteReviewViewModel(requireArguments(), pageListener, GalleryPhotosFetcher(context, null))
        this.viewModel = viewModel
        viewModel.actionListener = object : ActionListener {
            override fun showMessage(message: String?) = showError(message)

            override fun onReviewPublished() {
                viewModel.onReviewConfirmed()
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }

            override fun openPhotoPreview(photos: ArrayList<Photo>, position: Int) {
                startActivity(Intent(context, MediaPreviewActivity::class.java).putExtra("selected_media_photo_list", photos).putExtra("position", position))
            }
        }
        for (stars in 1..5) {
            val star = TextView(context).apply {
                text = getString(R.string.write_review_star, stars)
                textSize = 18f
                gravity = Gravity.CENTER
                setPadding(0, 16, 0, 16)
                setOnClickListener { viewModel.selectedRating(stars) }
            }
            binding.ratingStars.addView(star, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        binding.reviewEditText.tagQueryListener = viewModel.tagQueryListener
        binding.reviewEditText.textLengthListener = viewModel.textLengthListener
        viewModel.setupRecyclerView(binding.userTagList)
        binding.addPhotosButton.setOnClickListener { viewModel.onAddPhotoClicked() }
        binding.submitButton.setOnClickListener { submit(it) }
        binding.setViewModel(viewModel)
        viewModel.reviewTagSelections.observe(viewLifecycleOwner) { showTagQuestions(it.orEmpty()) }
        // The rating page's toast sections: the review one and the photo one.
        viewModel.reviewToastData.observe(viewLifecycleOwner, ReviewToastConsumer<ReviewToastSectionItemData>(0, this))
        viewModel.photoToastData.observe(viewLifecycleOwner, ReviewToastConsumer<ReviewToastSectionItemData>(1, this))
        return view
    }

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    /** Shows the toast section [data] (its title, image, button and colour) in [snippet]. */
    fun showToastSnippet(snippet: ZV2ImageTextSnippetType10, data: ReviewToastSectionItemData) {
        snippet.setData(V2ImageTextSnippetDataType10(data.title, null, data.imageData, data.buttonData, null, null, data.bgColor, null, null, null, data.clickAction))
        snippet.visibility = View.VISIBLE
    }

    /** One block per tag question: its title and its tags, the picked ones ticked. */
    private fun showTagQuestions(questions: List<ReviewTagSelectionData>) {
        val container = binding?.tagsContainer ?: return
        container.removeAllViews()
        for (question in questions) {
            val key = question.type ?: question.title ?: ""
            container.addView(TextView(context).apply {
                text = question.title
                textSize = 16f
                setTextColor(0xFF1C1C1C.toInt())
                setPadding(0, 24, 0, 8)
            })
            for (tag in question.hintTags) {
                val picked = pickedTags.getOrPut(key) { ArrayList() }
                container.addView(CheckBox(context).apply {
                    text = tag.text
                    isChecked = picked.any { it.text == tag.text }
                    setOnCheckedChangeListener { _, checked ->
                        picked.removeAll { it.text == tag.text }
                        if (checked) picked.add(tag)
                        viewModel?.markUnsavedChanges()
                    }
                })
            }
        }
    }

    /**
     * The first rule of the page the review breaks (no stars; fewer tags or shorter text than the
     * page asks for; text shorter than the least length the view model allows), or null.
     */
    private fun refusal(): String? {
        val viewModel = viewModel ?: return null
        val session = viewModel.draftSession ?: return null
        val length = binding?.reviewEditText?.text?.toString()?.trim()?.length ?: 0
        return when {
            viewModel.ratingValue == 0 -> getString(R.string.write_review_rating_needed)
            getReviewTags().values.sumOf { it.size } < session.minimumTags -> getString(R.string.write_review_tags_needed, session.minimumTags)
            !viewModel.canSubmit || length < session.minimumTextLength -> getString(R.string.write_review_text_needed, session.minimumTextLength)
            else -> null
        }
    }

    private fun submit(button: View) {
        val viewModel = viewModel ?: return
        val message = refusal()
        showError(message)
        val text = binding?.reviewEditText?.text?.toString()
        if (message == null && viewModel.isPostButtonEnabled(text, getReviewTags())) ReviewSubmitClickListener(0, this).onClick(button)
    }

    private fun showError(message: String?) {
        val error = binding?.errorText ?: return
        error.text = message
        error.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Leaving the editor: what was written is kept as a draft (or the empty one dropped) by the view model. */
    fun saveDraft() {
        val editText = binding?.reviewEditText ?: return
        viewModel?.writeReviewSubmit(editText.editableText, editText.tagMap, getReviewTags())
    }

    /** The media picker's answer: the photos now picked. */
    fun onPhotosPicked(photos: ArrayList<Photo>) {
        val fetcher = viewModel?.photosFetcher ?: return
        fetcher.selectedPhotos.clear()
        fetcher.selectedPhotos.addAll(photos)
        fetcher.selectedCountData.value = photos.size
        viewModel?.markUnsavedChanges()
        binding?.photoCount?.text = if (photos.isEmpty()) null else resources.getQuantityString(R.plurals.write_review_photo_count, photos.size, photos.size)
    }

    /** The page's side of the view model. */
    private val pageListener = object : WriteReviewListener {
        override fun onUserTagCountChanged(count: Int) {
            binding?.userTagList?.visibility = if (count > 0) View.VISIBLE else View.GONE
        }

        override fun onReviewTextChanged() = showError(null)

        override fun openGallery(selectedPhotos: ArrayList<Photo>) = openPicker(selectedPhotos)

        override fun onPageDataLoaded(title: String, label: String, items: List<ReviewSectionItem>?) = showPage(title, items)

        override fun showUnratedOrders(orders: ArrayList<DeliveryOrderItemRendererData>) = Unit
    }

    private fun openPicker(selectedPhotos: ArrayList<Photo>) {
        requireActivity().startActivityForResult(
            Intent(context, SelectMediaActivity::class.java)
                .putExtra("source", SelectMediaSource.WRITE_REVIEW)
                .putExtra("selected_media_photo_list", selectedPhotos),
            REQUEST_SELECT_MEDIA
        )
    }

    private fun showPage(title: String, items: List<ReviewSectionItem>?) {
        val binding = binding ?: return
        if (items == null) return showError(getString(R.string.write_review_load_failed))
        if (title.isNotEmpty()) (activity as? BaseActivity)?.getZToolBar()?.setTitleString(title)
        val session = viewModel?.draftSession
        binding.restaurantName.text = session?.resName
        // A kept draft opens with its text.
        val draftText = session?.draft?.reviewText
        if (!draftTextShown && binding.reviewEditText.text.isNullOrEmpty() && !draftText.isNullOrEmpty()) binding.reviewEditText.setText(draftText)
        draftTextShown = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.onDestroy()
    }

    companion object {
        const val DIALOG_WIDTH_RATIO = 0.9f

        /** The gaps between the photo tiles of a row, which holds one tile more than this. */
        const val photoGapCount = 2

        /** Request code of the write-review screen opened for a result (RESULT_OK once the review is posted). */
        const val REQUEST_CODE_WRITE_REVIEW = 1001

        /** Request code of the media picker opened from the editor. */
        const val REQUEST_SELECT_MEDIA = 6969
    }
}
