/*
 * Extension properties on View for layout_accordion_snippet_type_6, using the UI library's R. Each
 * read searches the receiver and its descendants by id, so the receiver should be that layout's
 * root or a view that contains it.
 */
package kotlinx.android.synthetic.main.layout_accordion_snippet_type_6.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView

/** Views of layout_accordion_snippet_type_6, looked up by id. */
val View.snippet_container: LinearLayout get() = findViewById(R.id.snippet_container)
val View.leftImage: ZRoundedImageView get() = findViewById(R.id.leftImage)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.right_icon: ZIconFontTextView get() = findViewById(R.id.right_icon)
val View.tag_view: ZImageTagView get() = findViewById(R.id.tag_view)
/**
 * tag_triangle_view and separator below have the plain View type, so only View methods are
 * available without a cast.
 */
val View.tag_triangle_view: View get() = findViewById(R.id.tag_triangle_view)
val View.separator: View get() = findViewById(R.id.separator)
