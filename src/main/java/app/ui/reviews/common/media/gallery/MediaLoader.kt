package app.ui.reviews.common.media.gallery

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.reviews.common.media.gallery.repo.MediaRepository
import java.lang.ref.WeakReference

/**
 * Loads gallery photos for a page from [repository]; [loaderVisibility] is the page's loader
 * visibility (View.VISIBLE while a load runs, View.GONE otherwise; nothing is loading at first).
 */
class MediaLoader(private val context: WeakReference<Context?>, val repository: MediaRepository) {
    private val loaderVisibilityData = MutableLiveData(View.GONE)
    val loaderVisibility: LiveData<Int> = loaderVisibilityData
}
