package com.zomato.ui.atomiclib.utils

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.zomato.zimageloader.ZImageLoader

/**
 * A listener for an image load into [imageView]: [progress] shows while loading and hides when
 * done; an image that fails to load is hidden.
 */
fun createImageLoadListener(progress: View?, imageView: ImageView?): ZImageLoader.ImageLoadListener =
    object : ZImageLoader.ImageLoadListener {
        override fun onLoadingStarted(view: View?) {
            progress?.visibility = View.VISIBLE
        }

        override fun onLoadingComplete(view: View?, bitmap: Bitmap?) {
            progress?.visibility = View.GONE
            imageView?.visibility = View.VISIBLE
        }

        override fun onLoadingFailed(view: View?, e: Exception?, target: List<Throwable>?) {
            progress?.visibility = View.GONE
            imageView?.visibility = View.GONE
        }
    }
