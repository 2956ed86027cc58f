package com.zomato.library.mediakit.photos.photos.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.media.binding.MediaSelectBinding
import app.media.select.viewmodel.SelectMediaViewModel
import com.application.zomato.tabbed.home.ZBaseActivity
import com.zomato.library.mediakit.R
import com.zomato.library.mediakit.photos.photos.model.Photo

/**
 * The media picker: a grid of the device's photos (its media store, newest first) under the album
 * row; a tap selects or unselects a photo, and the action button, shown while photos are selected,
 * goes on to the preview (MediaPreviewActivity) with the picking page's source. The preview's answer
 * is handed back to the caller as "selected_media_photo_list" (and "extra"), under its request code.
 * Without the permission to read the photos the page shows an empty state whose button asks for it.
 */
class SelectMediaActivity : ZBaseActivity() {

    private lateinit var viewModel: SelectMediaViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: MediaSelectBinding = DataBindingUtil.setContentView(this, R.layout.media_select)
        viewModel = SelectMediaViewModel(this, Host(this), intent.extras ?: Bundle())
        binding.setPresenter(viewModel)
        binding.executePendingBindings()
        if (hasPermission()) showPhotos()
    }

    override fun onResume() {
        super.onResume()
        viewModel.mediaLoader.setActive(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.mediaLoader.setActive(false)
    }

    override fun onDestroy() {
        if (viewModel.previewEnabled) contentResolver.unregisterContentObserver(viewModel.mediaLoader.contentObserver)
        viewModel.onDestroy()
        super.onDestroy()
    }

    private fun hasPermission() = ContextCompat.checkSelfPermission(this, PERMISSION) == PackageManager.PERMISSION_GRANTED

    private fun showPhotos() {
        if (viewModel.previewEnabled) return
        viewModel.setPreviewEnabled(true)
        viewModel.registerMediaObserver()
        viewModel.mediaLoader.setActive(true)
        viewModel.mediaLoader.load()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) showPhotos()
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == REQUEST_PREVIEW || requestCode == REQUEST_UPLOAD_PREVIEW) && resultCode == Activity.RESULT_OK) {
            val picked = data?.getSerializableExtra("selected_media_photo_list") as? ArrayList<Photo>
            finishWith(picked ?: viewModel.mediaLoader.getSelectedPhotos())
        }
    }

    @Suppress("DEPRECATION")
    fun finishWith(photos: ArrayList<Photo>) {
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra("selected_media_photo_list", photos).putExtra("extra", intent.getSerializableExtra("extra"))
        )
        finish()
    }

    /** What the picker's view model asks of its page. */
    interface Callback

    /** The picker page's answers to its view model: asking for the photos, handing back the pick, the preview step. */
    abstract class CallbackImpl(@JvmField val activity: SelectMediaActivity) : Callback {

        /** Without the permission to read photos, asks for it; else hands back the pick ([forAction]: from an action). */
        fun onDone(forAction: Boolean) {
            if (!activity.hasPermission()) {
                activity.requestPermissions(arrayOf(PERMISSION), REQUEST_PERMISSION)
            } else if (!activity.viewModel.submitSelection(forAction)) {
                activity.finishWith(activity.viewModel.mediaLoader.getSelectedPhotos())
            }
        }

        fun submitSelection(photos: ArrayList<com.zomato.library.mediakit.photos.photos.model.Photo>) = activity.finishWith(photos)

        /** Opens the preview of [photos]; its answer comes back to the page. */
        fun showPreview(photos: ArrayList<com.zomato.library.mediakit.photos.photos.model.Photo>) {
            activity.startActivityForResult(
                Intent(activity, MediaPreviewActivity::class.java)
                    .putExtras(activity.intent.extras ?: Bundle())
                    .putExtra("selected_media_photo_list", photos),
                REQUEST_PREVIEW
            )
        }
    }

    /** The page as its view model's host. */
    class Host(activity: SelectMediaActivity) : CallbackImpl(activity)

    companion object {
        const val REQUEST_PREVIEW = 6969
        const val REQUEST_UPLOAD_PREVIEW = 2
        const val REQUEST_PERMISSION = 77
        val PERMISSION = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
