package base.kit.theme.resources.color

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat

/**
 * Turns a server color (type such as "red", "grey", "white" and tint 50..900) into a color int.
 * The app's palette resources `sushi_<type>_<tint>` are used when present; otherwise the tint
 * darkens or lightens the type's base color, 500 being the base.
 */
class ColorBuilder(private val context: Context) {

    private var colorType: String? = null
    var tint: Int = 500

    fun setColorType(type: String?) {
        colorType = type
    }

    fun build(): Int {
        val type = colorType ?: return Color.BLACK
        when (type) {
            "white" -> return Color.WHITE
            "black" -> return Color.BLACK
            "transparent" -> return Color.TRANSPARENT
        }
        val id = context.resources.getIdentifier("sushi_${type}_$tint", "color", context.packageName)
        if (id != 0) return ContextCompat.getColor(context, id)
        val base = BASE[type] ?: BASE.getValue("grey")
        return shade(base, tint)
    }

    private fun shade(base: Int, tint: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(base, hsv)
        val t = tint.coerceIn(50, 900)
        if (t < 500) {
            val f = (500 - t) / 500f
            hsv[1] = hsv[1] * (1 - f)
            hsv[2] = hsv[2] + (1 - hsv[2]) * f
        } else {
            hsv[2] = hsv[2] * (1 - (t - 500) / 500f * 0.7f)
        }
        return Color.HSVToColor(hsv)
    }

    companion object {
        private val BASE = mapOf(
            "red" to 0xFFEF4F5F.toInt(), "grey" to 0xFF9C9C9C.toInt(), "blue" to 0xFF2A76E3.toInt(),
            "green" to 0xFF24963F.toInt(), "yellow" to 0xFFF3C117.toInt(), "orange" to 0xFFF47D38.toInt(),
            "purple" to 0xFF8D5CE6.toInt(), "pink" to 0xFFE8518B.toInt(), "teal" to 0xFF11A3A3.toInt(),
            "brown" to 0xFF9B6A4C.toInt(), "indigo" to 0xFF5263D8.toInt(), "cider" to 0xFFD99A2B.toInt(),
            "lime" to 0xFF7CB342.toInt(), "gold" to 0xFFC5A35B.toInt()
        )
    }
}
