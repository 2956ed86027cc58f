/*
 * Extension properties on View for the header_snippet_type_6 layout, using the UI library's R.
 * Each read searches the receiver's subtree by id, and nothing is cached.
 */
package kotlinx.android.synthetic.main.header_snippet_type_6.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of header_snippet_type_6, looked up by id. */
val View.bg_image: ZRoundedImageView get() = findViewById(R.id.bg_image)
/**
 * gradient has the plain View type, so only View methods are available without a cast.
 */
val View.gradient: View get() = findViewById(R.id.gradient)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.bottom_container: LinearLayout get() = findViewById(R.id.bottom_container)
val View.bottom_title: ZTextView get() = findViewById(R.id.bottom_title)
val View.button: ZButton get() = findViewById(R.id.button)
