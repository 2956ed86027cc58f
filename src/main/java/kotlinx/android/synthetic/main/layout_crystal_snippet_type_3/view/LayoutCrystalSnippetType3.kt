/*
 * Typed View getters for crystal snippet type 3, with ids taken from the ordering module's R class
 * rather than the UI library's; each read performs a fresh findViewById on the receiver.
 */
package kotlinx.android.synthetic.main.layout_crystal_snippet_type_3.view

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView

/** Views of layout_crystal_snippet_type_3, looked up by id. */
val View.left_title: ZTextView get() = findViewById(R.id.left_title)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.subtitle_tag: ZTag get() = findViewById(R.id.subtitle_tag)
val View.right_text: ZTextView get() = findViewById(R.id.right_text)
