/*
 * Collects stateless media and messaging helpers for chat. They build ids and file names, read
 * metadata for a content Uri through a ContentResolver query, read image bounds and EXIF
 * coordinates, keep a temp image folder under the app's files directory, and publish typing events
 * over MQTT. getTempImageFile builds on getTempImageDirectory, and getMediaMetaData uses
 * generateFileName for its default name.
 */
package app.ui.animation2

import android.content.ContentResolver
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.response.MqttMessageData
import com.zomato.chatsdk.chatcorekit.network.response.MqttSuperPayload
import com.zomato.chatsdk.chatcorekit.network.response.MqttTypingEvent
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.init.ChatSdk
import chat.support.analytics.ChatErrorReporter
import chat.sdk.session.ChatSession
import app.mqtt.listener.ZMqttClientHolder
import java.io.File
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import kotlin.Pair

object ChatMediaUtils {
    /**
     * Hashes the current millis joined with a random UUID through MD5 and appends each digest byte
     * as hex; if MD5 is not available, it returns a plain random UUID string instead.
     */
    fun generateUniqueId(): String {
        val fileName = (System.currentTimeMillis().toString() + UUID.randomUUID().toString())
        return try {
            val md = MessageDigest.getInstance("MD5")
            md.update(fileName.toByteArray())
            val mdArray = md.digest()
            val sb = StringBuffer()
            for (b in mdArray) sb.append(Integer.toHexString(b.toInt() and 0xFF))
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            UUID.randomUUID().toString()
        }
    }


    fun getMediaMetaData(
        resolver: ContentResolver,
        uri: Uri
    ): MediaMetaData {
        // Starts from a name such as "1712.jpeg" built from the current millis, so the caller
        // still gets a usable name when the query returns null, has no rows or throws.
        val metaData = MediaMetaData(display_name = generateFileName("jpeg"))
        try {
            // use closes the cursor afterwards. Only the first row is read, and every column is
            // optional: a missing one (index -1) leaves its field untouched.
            resolver.query(uri, null, null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                var nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex != -1) {
                    metaData.display_name = cursor.getString(nameIndex)
                }
                nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED)
                if (nameIndex != -1) {
                    // The column holds seconds, which are scaled to milliseconds, so 5 becomes
                    // 5000.
                    metaData.created_at = cursor.getLong(nameIndex) * 1000L
                }
                nameIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED)
                if (nameIndex != -1) {
                    metaData.modified_at = cursor.getLong(nameIndex) * 1000L
                } else {
                    // Falls back to the "last_modified" column when DATE_MODIFIED is absent and
                    // scales it the same way.
                    nameIndex = cursor.getColumnIndex("last_modified")
                    if (nameIndex != -1) {
                        metaData.modified_at = cursor.getLong(nameIndex) * 1000L
                    }
                }
                metaData.image_path = uri.toString()
            }
            }
        } catch (e: Exception) {
            // Any failure is reported and swallowed, and fields set before it keep their values.
            ChatErrorReporter.logException(e, true)
        }
        return metaData
    }

    fun getImageDimensions(imagePath: String): Pair<Int, Int> {
        var options = BitmapFactory.Options()
        // Only the header is decoded and no bitmap is allocated; if the file cannot be decoded,
        // both sizes come back as -1.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        return Pair(options.outWidth, options.outHeight)
    }

    fun readExifLatLng(stream: InputStream): DoubleArray? {
        // This constructor can throw IOException, which this method does not catch.
        val exif = android.media.ExifInterface(stream)
        val latValue = exif.getAttribute("GPSLatitude")
        val latRef = exif.getAttribute("GPSLatitudeRef")
        val lngValue = exif.getAttribute("GPSLongitude")
        val lngRef = exif.getAttribute("GPSLongitudeRef")

        // All four attributes are required; if any is missing, the result is null and no
        // conversion is tried.
        if ((latValue != null) && (latRef != null) && (lngValue != null) && (lngRef != null)) {
            try {
                // Index 0 holds the latitude and index 1 the longitude, each converted from its
                // value together with its reference.
                return doubleArrayOf(q8.n.a.a.convertRationalLatLonToDouble(latValue, latRef), q8.n.a.a.convertRationalLatLonToDouble(lngValue, lngRef))
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "ExifInterface",
                    "Latitude/longitude values are not parsable. " + java.lang.String.format(
                        "latValue=%s, latRef=%s, lngValue=%s, lngRef=%s", latValue, latRef,
                        lngValue, lngRef
                    )
                )
            }
        }
        return null
    }

    fun getTempImageDirectory(): File? {
        val filesDirectory: File? = ChatSdk.instance.getApplication().filesDir
        val chatFolder: File
        if (filesDirectory != null) {
            chatFolder = File(filesDirectory, "chat")
            // mkdir creates only one level, so chat has to exist before temp_images can be made.
            // When a mkdir fails, the nearest folder that exists is returned instead of null.
            if (!chatFolder.exists() && !chatFolder.mkdir()) {
                ChatErrorReporter.logException(Exception("failed to create chat directory"), true)
                return filesDirectory
            } else {
                val tempFile = File(chatFolder, "temp_images")
                if (!tempFile.exists() && !tempFile.mkdir()) {
                    ChatErrorReporter.logException(
                        Exception("failed to create temp_images directory"),
                        true
                    )
                    return chatFolder
                } else {
                    return tempFile
                }
            }
        } else {
            return null
        }
    }

    fun getTempImageFile(fileName: String): File? {
        val tempDir = getTempImageDirectory()
        // Builds the path without creating the file, and gives null when no directory is
        // available.
        return tempDir?.let { File(tempDir.path + File.separator + fileName) }
    }

    fun generateFileName(ext: String): String {
        return System.currentTimeMillis().toString() + "." + ext
    }


    fun sendTypingEvent(status: MessageInputSnippet.TypingStatus, typingTopic: String) {
        val zChatSDKSession = ChatSession
        // Maps by ordinal, so the first declared TypingStatus sends "start" and the second sends
        // "end". This runs before the MQTT check, so any other value throws even when MQTT is off.
        val typingStatus = when (status.ordinal) {
            0 -> "start"
            1 -> "end"
            else -> throw NoWhenBranchMatchedException()
        }
        if (zChatSDKSession.isMqttEnabled()) {
            val mTopic = typingTopic
            // Nothing is sent when MQTT is disabled or the topic is empty.
            if (mTopic.length != 0) {
                // The typing event is tagged "typingEvents" and serialized; that string becomes
                // the data of an outer payload stamped with the current millis as text, which is
                // serialized again.
                val msg: String? =
                    q8.b0.a.toJson(
                        MqttSuperPayload(
                            timestamp = System.currentTimeMillis().toString(),
                            data = q8.b0.a.toJson(
                                MqttMessageData(
                                    MqttTypingEvent(
                                        type = typingStatus,
                                        userId = zChatSDKSession.getUserId(),
                                        clientId = zChatSDKSession.getClientId(),
                                        name = zChatSDKSession.getApi().userName
                                    ),
                                    "typingEvents"
                                )
                            )
                        ))
                if (msg != null) {
                    // A null api is reported and rethrown as ChatSdkInitializationException, so a
                    // call made before the session is initialized fails rather than being skipped.
                    val api = try {
                        ChatSession.api!!
                    } catch (nullPointerException: NullPointerException) {
                        ChatErrorReporter.logException(nullPointerException, true)
                        throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
                    }
                    // Publishes the message to that single topic through the client held for the
                    // api's context.
                    ZMqttClientHolder.getInstance(api.context)
                        .publish(listOf(mTopic), msg)
                }
            }
        }
    }
}
