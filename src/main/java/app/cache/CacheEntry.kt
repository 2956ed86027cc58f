package app.cache

/**
 * One row of the response cache: the response of [url], parsed as [type] and stored as the
 * serialized [data], written at [timestamp] (ms) and kept for [timeLive] seconds (-1: kept).
 */
class CacheEntry(
    @JvmField val url: String,
    @JvmField val type: String,
    @JvmField val timeLive: Long,
    @JvmField val timestamp: Long,
    @JvmField val zomatoId: Long,
    @JvmField val data: ByteArray?
)
