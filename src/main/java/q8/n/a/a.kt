package q8.n.a

/**
 * What is left of an obfuscated ExifInterface: convertRationalLatLonToDouble(value, ref) turns a GPS rational
 * "deg/1,min/1,sec/100" with its N/S/E/W reference into signed decimal degrees (ExifInterface
 * keeps its own converter private).
 */
class a private constructor() {
    companion object {
        @JvmStatic
        fun convertRationalLatLonToDouble(rationalString: String, ref: String): Double {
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
