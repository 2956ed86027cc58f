package com.zomato.library.mediakit.reviews.writereview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.application.zomato.R
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.zdatakit.restaurantModals.Review

/**
 * The write-review page: hosts [WriteReviewFragment], the editor of [app.review.write.WriteReviewViewModel],
 * handing it the page's extras (the restaurant, the kind of visit, the review edited or the draft
 * reopened). The media picker's answer goes back to the editor; leaving keeps a draft.
 */
class WriteReviewActivity : ZBaseActivity() {

    private val editor: WriteReviewFragment?
        get() = supportFragmentManager.findFragmentById(R.id.write_review_container) as? WriteReviewFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write_review)
        setupToolbar(getString(R.string.write_review_title), true, 0, null)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.write_review_container, WriteReviewFragment().apply { arguments = intent.extras ?: Bundle() })
                .commitNow()
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != WriteReviewFragment.REQUEST_SELECT_MEDIA || resultCode != RESULT_OK || data == null) return
        editor?.onPhotosPicked((data.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>) ?: ArrayList())
    }

    override fun onBackPressed() {
        editor?.saveDraft()
        super.onBackPressed()
    }

    companion object {
        const val RES_ID = "res_id"
        const val TRIGGER_PAGE = "trigger_page"
        const val EXPERIENCE_TYPE = "experience_type"
        const val USER_REVIEW = "user_review"

        /**
         * Opens the editor for restaurant [resId] and the kind of visit [experience] (the view
         * model keeps one draft per restaurant and experience); [review] is the user's review
         * being edited, null for a new one.
         */
        @JvmStatic
        @JvmOverloads
        fun start(activity: Activity, resId: Int, triggerPage: String, experience: String, review: Review? = null) {
            activity.startActivity(
                Intent(activity, WriteReviewActivity::class.java)
                    .putExtra(RES_ID, resId)
                    .putExtra(TRIGGER_PAGE, triggerPage)
                    .putExtra(EXPERIENCE_TYPE, experience)
                    .putExtra(USER_REVIEW, review)
            )
        }
    }
}
