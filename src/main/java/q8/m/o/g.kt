package q8.m.o

import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter

/**
 * Obfuscated name of androidx.databinding.adapters.TextViewBindingAdapter: b is setText.
 */
object g {
    @JvmStatic
    fun b(view: TextView, text: CharSequence?) = TextViewBindingAdapter.setText(view, text)
}
