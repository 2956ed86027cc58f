/*
 * Hosts the feedback fragment for a FeedbackInitModel passed as the "extra" intent extra, and
 * finishes straight away if that extra is missing. The activity-scoped FeedbackMediaViewModel
 * links this activity and the fragment. Media-picker results are posted into it, back and
 * toolbar-up presses clear its source, and its click and title events are observed here. Touches
 * outside a focused text field clear the focus and hide the keyboard.
 */
package com.library.zomato.ordering.feedback

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import app.feedback.observers.FeedbackMediaViewModel
import app.feedback.observers.FeedbackTitleObserver
import app.ui.base.BaseActivity2
import unnamed.PhotoPreviewClickHandler

class FeedbackActivity : BaseActivity2() {
    private var initModel: FeedbackInitModel? = null
    private var viewModel: FeedbackMediaViewModel? = null

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view is EditText) {
                val outRect = Rect()
                view.getGlobalVisibleRect(outRect)
                // Raw coordinates are screen-based, like the global visible rect, so the check
                // holds wherever the field sits in the layout.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    view.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the media picker
        if (requestCode == 6969 && data != null) {
            // If either extra is missing or has another type, the result is null, and the pair is
            // still posted.
            val result = data.getSerializableExtra("selected_media_photo_list") as? ArrayList<com.zomato.library.mediakit.photos.photos.model.Photo>
            val source = data.getSerializableExtra("extra")
            viewModel?.apply {
                selectionSource.postValue(Pair(result, source))
            }
        } else if (requestCode == WriteReviewFragment.REQUEST_CODE_WRITE_REVIEW) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful write-review result closes the whole feedback screen; any other
                // result code leaves it open.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        viewModel?.apply {
            // Back does not finish the activity here; it only sets clearSource and leaves the next
            // step to whatever observes it.
            clearSource.value = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = getIntent().extras?.getSerializable("extra") as? FeedbackInitModel
        val model = initModel
        if (model != null) {
            viewModel = ViewModelProvider(this, FeedbackMediaViewModel.ViewModelFactory(this))
                .get(FeedbackMediaViewModel::class.java)

            val fragment = FeedbackFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("init_model", model)
            }
            // The fragment is added only on a fresh start; after recreation the fragment manager
            // restores the existing one.
            if (savedInstanceState == null) supportFragmentManager.commit {
                add(android.R.id.content, fragment, "FeedbackActivity")
            }

            setupToolbar(
                model.title,
                true,
                1
            ) {
                viewModel?.apply { clearSource.value = null }
            }
        } else finish()
        // This runs even after finish() has been called; the observers below are then skipped
        // because viewModel stays null.
        setLoading(false)
        viewModel?.photoClickEvents?.observe(this, PhotoPreviewClickHandler<Any>(0, this))
        viewModel?.previewClickEvents?.observe(this, PhotoPreviewClickHandler<Any>(1, this))
        viewModel?.titleEvents?.observe(this, FeedbackTitleObserver(this))
    }

    companion object{
        fun createIntent(context: Context, starter: FeedbackInitModel): Intent {
            val intent = Intent(context, FeedbackActivity::class.java)
            // This key must match the one onCreate reads, or the activity finishes at once.
            intent.putExtra("extra", starter)
            return intent
        }
    }
}
