/*
 * Three typed getters for the title, subtitle and button of text button type 3, each an uncached
 * findViewById on the receiver.
 */
package kotlinx.android.synthetic.main.layout_text_button_type_3.view

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_text_button_type_3, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.button: ZButton get() = findViewById(R.id.button)
