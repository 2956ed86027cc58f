/*
 * Turns each picked image path into a queued image message, in list order. On the IO dispatcher it
 * reads the source bytes, decodes a scaled bitmap and builds metadata. It then rotates the bitmap
 * by the EXIF orientation, adds the EXIF location, and writes a JPEG whose path, size and
 * dimensions go into the metadata. A failure is reported, and that image falls back to metadata
 * holding only its original path.
 */
package com.zomato.chatsdk.viewmodels

import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import app.ui.animation2.AttachmentDefaults
import app.ui.animation2.ChatMediaUtils
import chat.support.analytics.ChatErrorReporter
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.init.ChatSdk
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun ChatSDKMainActivityVM.sendImageMessages(
    imageList: ArrayList<String>,
    imageCaption: String?,
    replyData: ReplyData?,
    associatedParentMessageId: String?
) {
    // Each iteration suspends on its IO work before queuing, so messages are queued in list order.
    imageList.forEachIndexed { i, uri ->
        var expandedMedia: MediaMetaData? = null
        // expandedMedia is set only when processing reaches the temp-file write; otherwise it
        // stays null.
        withContext(Dispatchers.IO) {
            val app = ChatSdk.getApplication()
            try {
                // Camera captures are stored under the app's files directory
                val fromCamera = uri.startsWith(app.filesDir.path)
                val fileUri = Uri.parse(uri)
                val tempImageFile: File? = if (fromCamera) File(uri) else null
                // The source is read into memory once, so it can be read for orientation and again
                // for location without reopening it; it is null if no stream opens.
                val fisBytes: ByteArray? =
                    (if (fromCamera) tempImageFile?.let { FileInputStream(tempImageFile) }
                    else app.contentResolver.openInputStream(fileUri))
                        ?.use { it.readBytes() }
                val fis: InputStream? = fisBytes?.let { ByteArrayInputStream(it) }
                var scaledImage: Bitmap
                var mediaMetaData: MediaMetaData?
                if (tempImageFile != null) {
                    scaledImage =
                        q8.b0.a.decodeScaledBitmap(
                            tempImageFile!!.let { Uri.fromFile(tempImageFile) },
                            app,
                            AttachmentDefaults.maxTextLength,
                            null,
                            false
                        )
                    // Camera captures get fresh metadata with a generated jpeg name, and their
                    // created and modified times are both set to now.
                    mediaMetaData =
                        MediaMetaData(
                            display_name =
                                ChatMediaUtils.generateFileName("jpeg")
                        )
                    mediaMetaData!!.created_at = System.currentTimeMillis()
                    mediaMetaData!!.modified_at = mediaMetaData!!.created_at
                    // The capture file can be removed here because its bytes are already held in
                    // fisBytes and the bitmap is decoded.
                    tempImageFile?.delete()
                } else {
                    scaledImage =
                        q8.b0.a.decodeScaledBitmap(
                            fileUri,
                            app,
                            AttachmentDefaults.maxTextLength,
                            null,
                            false
                        )
                    // Gallery images take their metadata, including the display name, from the
                    // content resolver.
                    mediaMetaData =
                        ChatMediaUtils.getMediaMetaData(app.contentResolver, fileUri)
                }

                // Orientation stays 0 when there are no bytes, no tag or an unmapped value, so no
                // rotation happens.
                var orientation = 0
                var exifReadSuccess = true
                try {
                    val exif: android.media.ExifInterface? = fis?.let { android.media.ExifInterface(fis) }
                    if (exif != null) {
                        // EXIF orientation codes mapped to rotation degrees
                        orientation =
                            when (exif.getAttributeInt("Orientation", -1)) {
                                // For example, a tag of 6 yields 90, so the bitmap below is
                                // rotated by 90 degrees.
                                6 -> 90
                                3 -> 180
                                8 -> 270
                                else -> 0
                            }
                    }
                } catch (e: IOException) {
                    exifReadSuccess = false
                }
                if (exifReadSuccess) {
                    fis?.let {
                        try {
                            fis.close()
                        } catch (e: IOException) {
                            // Closing failures are ignored
                        }
                    }
                }
                // A 90 or 270 rotation swaps the bitmap's width and height; for example, 400x300
                // becomes 300x400.
                if (orientation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(orientation.toFloat())
                    scaledImage =
                        Bitmap.createBitmap(
                            scaledImage,
                            0,
                            0,
                            scaledImage.width,
                            scaledImage.height,
                            matrix,
                            true
                        )
                }
                // A fresh stream over the same bytes is used because the EXIF read consumed the
                // first one; latLng[0] is the latitude and latLng[1] the longitude.
                if (fisBytes != null) {
                    val latLng =
                        ChatMediaUtils.readExifLatLng(ByteArrayInputStream(fisBytes))
                    if (latLng != null) {
                        mediaMetaData.latitude = latLng[0]
                        mediaMetaData.longitude = latLng[1]
                    }
                }
                // An empty name is passed when there is no display name; a null temp file skips
                // the write and leaves expandedMedia null.
                val tmpFile =
                    ChatMediaUtils.getTempImageFile(
                        mediaMetaData.display_name ?: ""
                    )
                if (tmpFile != null) {
                    val out = FileOutputStream(tmpFile)
                    scaledImage.compress(Bitmap.CompressFormat.JPEG, 50, out)
                    out.close()
                    // Width, height and size are measured from the written JPEG, so they describe
                    // the rotated, compressed output.
                    val dimensions =
                        ChatMediaUtils.getImageDimensions(tmpFile.path)
                    mediaMetaData.width = dimensions.first
                    mediaMetaData.height = dimensions.second
                    mediaMetaData.size = tmpFile.length()
                    mediaMetaData.output_image_path = tmpFile.path
                    mediaMetaData.source = if (fromCamera) "Camera" else "Gallery"
                    expandedMedia = mediaMetaData!!
                }
            } catch (e: Exception) {
                // The exception is reported and processing continues, so this image is still
                // queued with fallback metadata.
                ChatErrorReporter.logException(e, true)
            }
        }
        // The original path becomes image_path only when the metadata has none.
        expandedMedia?.apply { image_path = image_path ?: uri }
        // Each image gets its own id; for example, with three images only index 2, the lastIndex,
        // receives imageCaption.
        val uniqueId = ChatMediaUtils.generateUniqueId()
        // Only the last image carries the caption
        queueImageMessage(
            expandedMedia ?: MediaMetaData(image_path = uri),
            if (i == imageList.lastIndex) imageCaption else null,
            uniqueId,
            replyData,
            associatedParentMessageId
        )
    }
}
