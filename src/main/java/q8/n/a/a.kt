package q8.n.a

import java.io.InputStream

/**
 * Obfuscated name of ExifInterface (read from a stream; here the framework's): g(tag) is
 * getAttribute, h(tag, default) getAttributeInt, and d(value, ref) turns a GPS rational
 * "deg/1,min/1,sec/100" with its N/S/E/W reference into signed decimal degrees.
 */
class a(stream: InputStream) {
    private val exif = android.media.ExifInterface(stream)

    fun g(tag: String): String? = exif.getAttribute(tag)

    fun h(tag: String, defaultValue: Int): Int = exif.getAttributeInt(tag, defaultValue)

    companion object {
        @JvmStatic
        fun d(rationalString: String, ref: String): Double {
            try {
                val parts = rationalString.split(",")
                fun rational(s: String): Double {
                    val pair = s.trim().split("/")
                    return pair[0].trim().toDouble() / pair[1].trim().toDouble()
                }
                val degrees = rational(parts[0]) + rational(parts[1]) / 60.0 + rational(parts[2]) / 3600.0
                return when (ref) {
                    "S", "W" -> -degrees
                    "N", "E" -> degrees
                    else -> throw IllegalArgumentException()
                }
            } catch (e: IndexOutOfBoundsException) {
                throw IllegalArgumentException()
            } catch (e: NumberFormatException) {
                throw IllegalArgumentException()
            }
        }
    }
}
