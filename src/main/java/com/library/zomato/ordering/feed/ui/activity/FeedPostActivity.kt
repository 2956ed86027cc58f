package com.library.zomato.ordering.feed.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.tabbed.home.ZBaseActivity
import com.library.zomato.ordering.R
import com.library.zomato.ordering.feed.ui.fragment.FeedPostFragment
import com.library.zomato.ordering.feed.ui.viewmodel.FeedPostViewModel

/**
 * One feed post with its comments, opened with its id under "post_id". Once the post's answer
 * allows comments the comment box shows under the list: it posts a new comment, or the edit of the
 * comment being edited (its text is put in the box).
 */
open class FeedPostActivity : ZBaseActivity(), FeedPostFragment.FeedPostCallbacks {
    companion object {
        fun newIntent(context: Context, postId: String): Intent =
            Intent(context, FeedPostActivity::class.java).putExtra("post_id", postId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_post)
        if (savedInstanceState == null) {
            val fragment = FeedPostFragment().apply {
                arguments = bundleOf("param_post_id" to intent.getStringExtra("post_id"))
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
        }
        // The fragment's view model is the activity's (FeedPostFragment scopes it so).
        val viewModel = ViewModelProvider(this).get(FeedPostViewModel::class.java)
        val input = findViewById<EditText>(R.id.commentEditText)
        viewModel.editing.observe(this) { comment ->
            if (comment != null) {
                input.setText(comment.subtitle1Data?.text)
                input.setSelection(input.text.length)
                input.requestFocus()
            }
        }
        findViewById<Button>(R.id.commentPostButton).setOnClickListener {
            viewModel.postComment(input.text.toString())
            input.text.clear()
        }
    }

    override fun onCloseRequested() = finish()

    /** The fragment hands on whether the post allows comments: the comment box shows then. */
    override fun onLoadingChanged(isLoading: Boolean) {
        findViewById<View>(R.id.commentFieldContainer).visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
