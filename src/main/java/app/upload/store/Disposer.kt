package app.upload.store

import android.content.Context
import app.commons.upload.listeners.LifecycleObserver
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import app.resources3.ResourceUtils
import java.util.concurrent.CopyOnWriteArraySet

/**
 * App-wide holder the upload and UI code read the application context from (the same context the
 * resource helpers are set up with when the app starts).
 */
object Disposer {
    @JvmStatic
    val context: Context
        get() = ResourceUtils.appContext

    /** Who is told of upload starts and ends. */
    @JvmStatic
    val listeners: MutableSet<LifecycleObserver> = CopyOnWriteArraySet()

    @JvmStatic
    fun addListener(listener: LifecycleObserver) {
        listeners.add(listener)
    }

    @JvmStatic
    fun removeListener(listener: LifecycleObserver) {
        listeners.remove(listener)
    }

    /** Who is told of social actions (follow, unfollow, cover photo change) on users and content. */
    @JvmStatic
    val interactionObservers: MutableSet<app.base.interactions.listeners.LifecycleObserver> = CopyOnWriteArraySet()

    @JvmStatic
    fun register(observer: app.base.interactions.listeners.LifecycleObserver) {
        interactionObservers.add(observer)
    }

    @JvmStatic
    fun unregister(observer: app.base.interactions.listeners.LifecycleObserver) {
        interactionObservers.remove(observer)
    }

    /** Who is told when the signed-in user follows or unfollows someone. */
    @JvmStatic
    val followListeners: MutableSet<app.events.FollowEventListener> = CopyOnWriteArraySet()

    @JvmStatic
    fun register(listener: app.events.FollowEventListener) {
        followListeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: app.events.FollowEventListener) {
        followListeners.remove(listener)
    }

    /**
     * Sends the signed-in user's follow ([follow] 1) or unfollow (0) of [userId]; once the server
     * has it, the follow listeners hear event 300 (follow) or 301 (unfollow) for that user.
     */
    @JvmStatic
    fun updateFollow(userId: Int, follow: Int) {
        com.zomato.commons.network.retrofit.RetrofitHelper.createService(app.main.core.user.network.UserFollowApi::class.java)
            .updateFollow(userId, follow, app.auth.token.NetworkUtils.getVersionMap())
            .enqueue(object : retrofit2.Callback<okhttp3.ResponseBody> {
                override fun onResponse(call: retrofit2.Call<okhttp3.ResponseBody>, response: retrofit2.Response<okhttp3.ResponseBody>) {
                    if (!response.isSuccessful) return
                    val user = com.application.zomato.data.User().apply { id = userId }
                    followListeners.forEach {
                        it.onFollowUpdated(if (follow == 1) 300 else 301, 0, follow, user, -1, follow == 1, "follow")
                    }
                }

                override fun onFailure(call: retrofit2.Call<okhttp3.ResponseBody>, t: Throwable) = Unit
            })
    }

    /** Drops [owner] from whoever it listened to here (a screen's data source being let go). */
    @JvmStatic
    fun release(owner: Any?) {
        listeners.remove(owner)
        interactionObservers.remove(owner)
        followListeners.remove(owner)
    }

    /**
     * A review draft of restaurant [resId] changed for user [userId] ([experience] its kind of
     * visit): [type] 1520 (a new draft) and 1521 (an update) keep [draft] in the device's drafts
     * store, 1523 (the review was sent or left empty) removes the restaurant's draft; then the
     * listeners hear it (the home redraws its side menu).
     */
    @JvmStatic
    fun sendMessage(resId: Int, draft: com.zomato.library.mediakit.model.Draft?, type: Int, userId: String, experience: String?) {
        val store = com.application.zomato.db.DraftDBWrapper(context)
        val uid = userId.toIntOrNull() ?: 0
        when (type) {
            1520, 1521 -> draft?.let { store.save(uid, it) }
            1523 -> store.delete(uid, com.zomato.library.mediakit.model.Draft(null, resId, null, 0f, null).apply { this.experience = experience })
        }
        sendEvent(type, 0, resId, draft, 0, true, null)
    }

    /** Lets [owner] go: its pending work is cancelled. */
    @JvmStatic
    fun dispose(owner: java.io.Closeable) {
        owner.close()
    }

    /**
     * Tells every listener that an upload or profile change of [type] finished ([success], with
     * its [data], [status] and [message]).
     */
    @JvmStatic
    fun sendEvent(type: Int, requestType: Int, id: Int, data: Any?, status: Int, success: Boolean, message: String?) {
        listeners.forEach { it.uploadFinished(type, requestType, id, data, status, success, message) }
    }

    /** The upload service began sending the review of [uploadObject]: listeners hear an upload of type 1 for its restaurant. */
    @JvmStatic
    fun onReviewUploadStart(uploadObject: com.library.zomato.ordering.restaurant.data.UploadObject) {
        listeners.forEach { it.uploadStarted(REVIEW_UPLOAD, uploadObject.resId, null, uploadObject) }
    }

    /** The review of [uploadObject] was sent ([success]; the server's [review]) or not. */
    @JvmStatic
    fun onReviewUploadFinish(
        uploadObject: com.library.zomato.ordering.restaurant.data.UploadObject?,
        review: com.zomato.zdatakit.restaurantModals.Review?,
        success: Boolean
    ) {
        sendEvent(REVIEW_UPLOAD, uploadObject?.requestCode ?: 0, uploadObject?.resId ?: 0, review, 0, success, null)
    }

    /** The upload service began sending the photos of [wrapper]: listeners hear an upload of type 3 for its restaurant. */
    @JvmStatic
    fun onPhotoUploadStart(wrapper: com.application.zomato.data.UploadObjectWrapper) {
        listeners.forEach { it.uploadStarted(PHOTO_BATCH_UPLOAD, wrapper.resId, null, wrapper) }
    }

    /** Photos of [wrapper] were sent ([success], the [photos] as stored) or some were not. */
    @JvmStatic
    fun onPhotoUploadFinish(
        wrapper: com.application.zomato.data.UploadObjectWrapper,
        photos: ArrayList<com.zomato.zdatakit.restaurantModals.ZPhotoDetails>?,
        success: Boolean
    ) {
        sendEvent(PHOTO_BATCH_UPLOAD, 0, wrapper.resId, photos, 0, success, null)
    }

    /**
     * One upload item per photo of [photos] (its uri and caption) for restaurant [resId] named
     * [resName], attached to review [reviewId] (-1 for none) and to feedback [feedbackId]; null
     * when there is nothing to upload.
     */
    @JvmStatic
    fun buildUploadObjects(
        photos: List<com.zomato.library.mediakit.photos.photos.model.Photo>?,
        resId: Int,
        resName: String?,
        reviewId: Int,
        feedbackId: Int
    ): List<com.library.zomato.ordering.restaurant.data.UploadObject>? {
        if (photos.isNullOrEmpty()) return null
        return photos.filter { !it.imageUri.isNullOrEmpty() }.map { photo ->
            com.library.zomato.ordering.restaurant.data.UploadObject().apply {
                this.resId = resId
                this.resName = resName
                imageUri = photo.imageUri
                caption = photo.caption
                revId = reviewId
                this.feedbackId = feedbackId
            }
        }.takeIf { it.isNotEmpty() }
    }

    /**
     * Hands [uploads] (photos of restaurant [resId] named [resName], sent from page [source]) to
     * the app's upload service as one batch of photo uploads.
     */
    @JvmStatic
    fun uploadPhotos(
        resId: Int,
        resName: String?,
        source: String,
        uploads: List<com.library.zomato.ordering.restaurant.data.UploadObject>
    ) {
        if (uploads.isEmpty()) return
        val batch = com.application.zomato.data.UploadObjectWrapper(
            ArrayList(uploads), resId, resName, source, (System.currentTimeMillis() % Int.MAX_VALUE).toInt()
        )
        val intent = android.content.Intent()
            .setClassName(context, UPLOAD_SERVICE)
            .putExtra("EXTRA_UPLOAD_TYPE", PHOTO_BATCH_UPLOAD)
            .putExtra("EXTRA_UPLOAD_OBJECT", batch)
        context.startService(intent)
    }

    /** The app's upload service and its upload types for a review and for a batch of photos. */
    private const val UPLOAD_SERVICE = "com.application.zomato.upload.UploadService"
    const val REVIEW_UPLOAD = 1
    const val PHOTO_BATCH_UPLOAD = 3

    /**
     * Saves the profile's fields, given in this order: name, phone, email, description, city, city
     * id, handle. The answer goes to the listeners as event 1001 with an Intent carrying "message"
     * and "vanity_url".
     */
    @Suppress("DEPRECATION")
    class UpdateProfileTask(private val listener: Any?) : android.os.AsyncTask<String, Void, android.content.Intent>() {
        private var success = false

        override fun doInBackground(vararg params: String?): android.content.Intent {
            val result = android.content.Intent()
            try {
                val body = com.zomato.commons.network.retrofit.RetrofitHelper.createZomatoService(ProfileUpdateService::class.java)
                    .updateProfile(params.getOrNull(0), params.getOrNull(1), params.getOrNull(2), params.getOrNull(3),
                        params.getOrNull(4), params.getOrNull(5), params.getOrNull(6), app.auth.token.NetworkUtils.getCommonParams())
                    .execute().body()
                success = body?.status == "success"
                result.putExtra("message", body?.message)
                result.putExtra("vanity_url", body?.vanityUrl ?: params.getOrNull(6))
            } catch (e: Exception) {
                result.putExtra("message", e.message)
            }
            return result
        }

        override fun onPostExecute(result: android.content.Intent) {
            sendEvent(1001, 0, 0, result, 0, success, result.getStringExtra("message"))
        }
    }

    /**
     * Uploads the photo at the given uri as the profile photo. The answer goes to the listeners as
     * event 1002 with an Intent carrying "thumbUrl", "thumbExists", "largeUrl" and "message".
     */
    @Suppress("DEPRECATION")
    class UploadTask(private val listener: Any?) : android.os.AsyncTask<String, Void, android.content.Intent>() {
        private var success = false

        override fun doInBackground(vararg params: String?): android.content.Intent {
            val result = android.content.Intent()
            try {
                val uri = android.net.Uri.parse(params.getOrNull(0) ?: "")
                val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: ByteArray(0)
                val part = okhttp3.MultipartBody.Part.createFormData("photo", "photo.jpg",
                    bytes.toRequestBody("image/jpeg".toMediaTypeOrNull()))
                val body = com.zomato.commons.network.retrofit.RetrofitHelper.createZomatoService(ProfileUpdateService::class.java)
                    .uploadPhoto(part).execute().body()
                success = body?.status == "success"
                result.putExtra("message", body?.message)
                result.putExtra("thumbUrl", body?.thumbUrl)
                result.putExtra("thumbExists", !body?.thumbUrl.isNullOrEmpty())
                result.putExtra("largeUrl", body?.largeUrl)
            } catch (e: Exception) {
                result.putExtra("message", e.message)
            }
            return result
        }

        override fun onPostExecute(result: android.content.Intent) {
            sendEvent(1002, 0, 0, result, 0, success, result.getStringExtra("message"))
        }
    }
}
