package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.cache.UploadManager
import app.data.UploadRecord
import app.resources3.PrefsHelper
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.restaurant.data.UploadObject
import com.zomato.commons.logging.ZCrashLogger
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.library.mediakit.model.Draft
import com.zomato.library.mediakit.model.SelectedPhoto
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.library.mediakit.photos.photos.model.SelectMediaSource
import com.zomato.library.mediakit.photos.photos.view.SelectMediaActivity
import com.zomato.library.mediakit.reviews.api.model.PostRatingResponseData
import com.zomato.library.mediakit.reviews.api.model.RatingItemData
import com.zomato.library.mediakit.reviews.api.model.ReviewSectionItem
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData
import com.zomato.library.mediakit.reviews.api.model.TagQuestionItemData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import review.network.ReviewApi
import review.network.data.MediaItemData
import review.network.data.PageHeaderData
import review.network.data.ReviewTextSectionItemData
import review.network.data.SubmitButtonItemData

/**
 * The write-review page: it opens for a restaurant (and, when editing, the review's id and rating)
 * or for a saved draft ("draft"). It loads the restaurant's rating page (rating/landing_page) and
 * shows its sections: the header, the star rating, the tag questions with their tags, the photos
 * (picked in the media picker) and the review text; its submit button checks the rating, the least
 * number of tags and the least text length the page asks for, then hands the review to the upload
 * service (a new review, or an edit of [REVIEW_ID]) and closes.
 */
class WriteReviewActivity : ZBaseActivity() {

    var rating = 0
    val selectedTags = LinkedHashSet<String>()
    /** The picked tags per tag question, as the review sends them. */
    val reviewTags = HashMap<String, ArrayList<ReviewTagItemData>>()
    /** The photos picked in the media picker. */
    var photos = ArrayList<Photo>()
    private var resName: String? = null
    private var experience: String? = null
    private var photoCount: TextView? = null

    /** The saved draft the drafts page reopens, if any. */
    private val draft: Draft? get() = intent.getSerializableExtra(DRAFT) as? Draft

    /** The restaurant: the one handed in, else the reopened draft's. */
    private val resId: Int get() = intent.getIntExtra(RES_ID, 0).takeIf { it != 0 } ?: draft?.resid?.toInt() ?: 0
    var submitData: SubmitButtonItemData? = null
    private var reviewText: EditText? = null
    private val ratingButtons = ArrayList<TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review)
        setupToolbar(getString(R.string.write_review_title), true, 0, null)
        rating = intent.getDoubleExtra(RATING, 0.0).toInt().takeIf { it != 0 } ?: draft?.rating?.toInt() ?: 0
        RetrofitHelper.createService(ReviewApi::class.java)
            .postRating(resId, rating, "", HashMap())
            .enqueue(object : Callback<PostRatingResponseData> {
                override fun onResponse(call: Call<PostRatingResponseData>, response: Response<PostRatingResponseData>) {
                    val items = response.body()?.items
                    if (response.isSuccessful && !items.isNullOrEmpty()) showSections(items) else showError()
                }

                override fun onFailure(call: Call<PostRatingResponseData>, t: Throwable) = showError()
            })
    }

    private fun showError() {
        if (isFinishing) return
        findViewById<View>(R.id.write_review_progress).visibility = View.GONE
        findViewById<View>(R.id.write_review_load_error).visibility = View.VISIBLE
    }

    private fun showSections(items: List<ReviewSectionItem>) {
        if (isFinishing) return
        findViewById<View>(R.id.write_review_progress).visibility = View.GONE
        val sections = findViewById<LinearLayout>(R.id.write_review_sections)
        sections.visibility = View.VISIBLE
        addSections(sections, items)
        showRating()
    }

    private fun addSections(sections: LinearLayout, items: List<ReviewSectionItem?>) {
        for (item in items) {
            item ?: continue
            when (val data = item.data) {
                is PageHeaderData -> {
                    resName = data.title?.text
                    sections.addView(text(data.title?.text, 22f, true))
                }
                is RatingItemData -> {
                    if (rating == 0) rating = data.raing ?: 0
                    experience = data.experience
                    val row = LinearLayout(this)
                    for (stars in 1..5) {
                        val button = text("$stars ★", 18f, false)
                        button.gravity = android.view.Gravity.CENTER
                        button.setOnClickListener { rating = stars; showRating() }
                        ratingButtons.add(button)
                        row.addView(button, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                    sections.addView(row)
                }
                is TagQuestionItemData -> {
                    sections.addView(text(data.question, 16f, true))
                    val question = data.questionType ?: data.question ?: ""
                    item.items?.forEach { tagItem ->
                        val tagData = tagItem?.data as? ReviewTagItemData ?: return@forEach
                        val tag = tagData.text ?: tagData.textObject?.text ?: return@forEach
                        sections.addView(CheckBox(this).apply {
                            text = tag
                            setOnCheckedChangeListener { _, checked ->
                                val picked = reviewTags.getOrPut(question) { ArrayList() }
                                if (checked) { selectedTags.add(tag); picked.add(tagData) } else { selectedTags.remove(tag); picked.remove(tagData) }
                            }
                        })
                    }
                    continue
                }
                is MediaItemData -> {
                    sections.addView(text(data.title?.text, 16f, true))
                    data.subtitle?.text?.let { sections.addView(text(it, 14f, false)) }
                    photoCount = text(null, 14f, false)
                    sections.addView(photoCount)
                    sections.addView(Button(this).apply {
                        id = R.id.write_review_add_photos
                        text = getString(R.string.write_review_add_photos)
                        setOnClickListener { openGallery() }
                    })
                }
                is ReviewTagItemData -> {
                    val tag = data.text ?: data.textObject?.text ?: continue
                    sections.addView(CheckBox(this).apply {
                        text = tag
                        setOnCheckedChangeListener { _, checked -> if (checked) selectedTags.add(tag) else selectedTags.remove(tag) }
                    })
                }
                is ReviewTextSectionItemData -> {
                    sections.addView(text(data.heading, 16f, true))
                    reviewText = EditText(this).apply { hint = data.placeholderText; setText(draft?.reviewText) }
                    sections.addView(reviewText)
                }
                is SubmitButtonItemData -> {
                    submitData = data
                    sections.addView(Button(this).apply {
                        id = R.id.write_review_submit
                        text = data.text
                        setOnClickListener { submit() }
                    })
                }
            }
            item.items?.let { addSections(sections, it) }
        }
    }

    private fun text(value: String?, size: Float, bold: Boolean) = TextView(this).apply {
        text = value
        textSize = size
        setTextColor(0xFF1C1C1C.toInt())
        if (bold) setTypeface(typeface, Typeface.BOLD)
        setPadding(0, 12, 0, 12)
    }

    private fun showRating() {
        ratingButtons.forEachIndexed { index, button -> button.isSelected = index < rating; button.alpha = if (index < rating) 1f else 0.4f }
    }

    /** The first rule the review breaks, or null when it may be sent. */
    fun validationError(): String? {
        val data = submitData
        val textLength = reviewText?.text?.toString()?.trim()?.length ?: 0
        return when {
            rating == 0 -> getString(R.string.write_review_rating_needed)
            selectedTags.size < (data?.minimumTagRequired ?: 0) -> getString(R.string.write_review_tags_needed, data?.minimumTagRequired ?: 0)
            textLength < (data?.minimumTextLength ?: 0) -> getString(R.string.write_review_text_needed, data?.minimumTextLength ?: 0)
            else -> null
        }
    }

    private fun submit() {
        val error = findViewById<TextView>(R.id.write_review_error)
        val message = validationError()
        error.text = message
        error.visibility = if (message == null) View.GONE else View.VISIBLE
        if (message == null) send()
    }

    /** Opens the media picker with the photos picked so far; its answer comes back in [onActivityResult]. */
    private fun openGallery() {
        startActivityForResult(
            Intent(this, SelectMediaActivity::class.java)
                .putExtra("source", SelectMediaSource.WRITE_REVIEW)
                .putExtra("selected_media_photo_list", photos),
            REQUEST_SELECT_MEDIA
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SELECT_MEDIA || resultCode != RESULT_OK || data == null) return
        photos = (data.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>) ?: ArrayList()
        photoCount?.text = if (photos.isEmpty()) null else resources.getQuantityString(R.plurals.write_review_photo_count, photos.size, photos.size)
    }

    /**
     * Hands the review (stars, text, tags and the picked photos as device photos) to the upload
     * service, keeping it on the device until it is sent, and closes the page.
     */
    private fun send() {
        val reviewId = intent.getIntExtra(REVIEW_ID, 0)
        val upload = UploadObject().apply {
            // An edit uses request code 101 and a new review uses 100.
            requestCode = if (reviewId != 0) 101 else 100
            revId = reviewId
            resId = this@WriteReviewActivity.resId
            resName = this@WriteReviewActivity.resName
            review = reviewText?.text?.toString()?.trim()
            rating = this@WriteReviewActivity.rating.toDouble()
            experience = this@WriteReviewActivity.experience
            reviewTags = HashMap(this@WriteReviewActivity.reviewTags.filterValues { it.isNotEmpty() })
            reviewUUID = java.util.UUID.randomUUID().toString()
            timeStamp = System.currentTimeMillis() / 1000L
            if (photos.isNotEmpty()) selectedPhotos = ArrayList(photos.map { SelectedPhoto(it.imageUri, "TYPE_DEVICE", null, null).apply { name = it.caption } })
        }
        try {
            UploadManager.enqueue(upload, UploadRecord(0, PrefsHelper.getInt("uid", 0), System.currentTimeMillis() / 1000L, 1, ByteArray(2)))
        } catch (e: java.io.IOException) {
            ZCrashLogger.logException(e)
        }
        setResult(RESULT_OK)
        finish()
    }

    companion object {
        const val RES_ID = "res_id"
        const val RATING = "rating"
        const val REVIEW_ID = "review_id"
        const val TRIGGER_PAGE = "trigger_page"
        const val REQUEST_SELECT_MEDIA = 6969
        const val DRAFT = "draft"

        /** Opens the editor for restaurant [resId]; a [reviewId] of 0 writes a new review. */
        @JvmStatic
        fun start(activity: Activity, resId: Int, rating: Double, reviewId: Int, triggerPage: String) {
            activity.startActivity(
                Intent(activity, WriteReviewActivity::class.java)
                    .putExtra(RES_ID, resId)
                    .putExtra(RATING, rating)
                    .putExtra(REVIEW_ID, reviewId)
                    .putExtra(TRIGGER_PAGE, triggerPage)
            )
        }
    }
}
