/*
 * Displays one image full screen as the target of a shared-element enter transition. onCreate
 * postpones the enter transition, reads the image path and transition name from intent extras,
 * gives that name to the preview view, then starts the image load. Both the success and the
 * failure callbacks resume the transition, so a failed load still lets the screen appear. The
 * close icon goes through back navigation.
 */
package com.zomato.chatsdk.activities

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import chat.activity.BaseChatActivity
import com.zomato.chatsdk.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.zimageloader.ZImageLoader

class ExpandedImageActivity : BaseChatActivity() {

    var imagePath: String? = null
    var transitionName: String? = null

    companion object {
        private const val EXTRA_IMAGE_URL = "image_path"
        private const val EXTRA_TRANSITION_NAME = "transition_name"
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Postponed before the image is requested so the transition waits for the bitmap instead
        // of animating into an empty view.
        supportPostponeEnterTransition()

        val intent = intent
        imagePath = intent?.extras?.getString(EXTRA_IMAGE_URL)
        transitionName = intent?.extras?.getString(EXTRA_TRANSITION_NAME)

        setContentView(R.layout.fragment_expanded_image)

        findViewById<ZIconFontTextView>(R.id.close_icon).setOnClickListener {
            onBackPressed()
        }

        findViewById<ZRoundedImageView>(R.id.image_preview).transitionName = transitionName
        ZImageLoader.loadImage(
            findViewById<ZRoundedImageView>(R.id.image_preview),
            null,
            imagePath,
            5,
            object : ZImageLoader.ImageLoadListener {
                override fun onLoadingStarted(view: View?) {}

                override fun onLoadingComplete(view: View?, resource: Bitmap?) {
                    startPostponedEnterTransition()
                }

                override fun onLoadingFailed(view: View?, e: Exception?, target: List<Throwable>?) {
                    startPostponedEnterTransition()
                }

            }
        )
    }
}
