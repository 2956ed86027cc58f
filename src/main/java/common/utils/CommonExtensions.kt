package common.utils

import android.content.Context
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import chat.utils.StringUtils

/** The object as JSON text, null for null. */
fun Any?.toJson(): String? = StringUtils.toJson(this)

fun Context.getColorFromResource(colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

fun TextView?.setTextColorFromResource(colorRes: Int) {
    this?.setTextColor(ContextCompat.getColor(context, colorRes))
}

/** A short toast; nothing for an empty message. */
fun Context.showToast(message: String?) {
    if (message.isNullOrEmpty()) return
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
