/*
 * Turns each view id of image text snippet type 19 into a View extension getter typed to its
 * widget. The getters search the receiver's subtree on every access and are not bound to this
 * layout. Called on a view inflated from another layout, a getter returns whatever element there
 * carries the same id.
 */
package kotlinx.android.synthetic.main.layout_image_text_snippet_type_19.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.R

/** Views of layout_image_text_snippet_type_19, looked up by id. */
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
val View.linearLayout: LinearLayout get() = findViewById(R.id.linearLayout)
val View.title: ZTextView get() = findViewById(R.id.title)
/**
 * RatingSnippetItem is a snippet type from the atomic library rather than a plain atom widget.
 */
val View.ratingBar: RatingSnippetItem get() = findViewById(R.id.ratingBar)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.subtitle3: ZTextView get() = findViewById(R.id.subtitle3)
val View.image_tag: LinearLayout get() = findViewById(R.id.image_tag)
val View.image_tag_text: ZTextView get() = findViewById(R.id.image_tag_text)
/**
 * A plain View with no narrower type, so only View members reach the caller.
 */
val View.tag_triangle_view: View get() = findViewById(R.id.tag_triangle_view)
val View.leftImage: ZRoundedImageView get() = findViewById(R.id.leftImage)
val View.rightImage: ZRoundedImageView get() = findViewById(R.id.rightImage)
val View.bottomTag: ZTag get() = findViewById(R.id.bottomTag)
val View.rightAction: ZButton get() = findViewById(R.id.rightAction)
