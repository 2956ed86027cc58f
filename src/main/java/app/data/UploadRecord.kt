package app.data

/**
 * One upload kept on the device until it is sent: its [id] (the upload's id), the user it belongs
 * to, when it was queued (seconds), its [status] (1 a review, 0 photos) and the upload itself,
 * serialized ([data]).
 */
class UploadRecord(
    @JvmField var id: Int,
    @JvmField var userId: Int,
    @JvmField var timestamp: Long,
    @JvmField var status: Int,
    @JvmField var data: ByteArray
)
