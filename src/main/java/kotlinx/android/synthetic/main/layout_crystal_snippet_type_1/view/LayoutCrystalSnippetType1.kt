/*
 * Maps each id in this crystal snippet layout to a typed getter on View. Every read calls
 * findViewById on the receiver, which returns the receiver itself or the first descendant carrying
 * the id. If it is called on a parent that holds several snippets, it returns only the first
 * match, and repeated reads during a bind repeat the tree walk. A mismatch between a declared type
 * and the layout's element shows up only when the getter runs.
 */
package kotlinx.android.synthetic.main.layout_crystal_snippet_type_1.view

import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.R
import com.zomato.ui.lib.organisms.snippets.crystal.ImageTextTag
import com.zomato.ui.lib.organisms.snippets.ratingBar.ZStarRatingBar

/** Views of layout_crystal_snippet_type_1, looked up by id. */
val View.root: LinearLayout get() = findViewById(R.id.root)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
/**
 * Typed as plain View, so callers get only View members through it without a further cast.
 */
val View.image_gradient: View get() = findViewById(R.id.image_gradient)
val View.overlay_icon: ZIconFontTextView get() = findViewById(R.id.overlay_icon)
val View.ll_container: LinearLayout get() = findViewById(R.id.ll_container)
/**
 * ImageTextTag comes from the crystal snippets package rather than the atom library, so this file
 * depends on that package as well.
 */
val View.image_text_tag: ImageTextTag get() = findViewById(R.id.image_text_tag)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle1_container: LinearLayout get() = findViewById(R.id.subtitle1_container)
val View.subtitle1_tag: ZTag get() = findViewById(R.id.subtitle1_tag)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
val View.subtitle3: ZTextView get() = findViewById(R.id.subtitle3)
val View.rating_view: RatingSnippetItem get() = findViewById(R.id.rating_view)
val View.bottom_rating_bar: ZStarRatingBar get() = findViewById(R.id.bottom_rating_bar)
val View.right_button: ZButton get() = findViewById(R.id.right_button)
val View.bottom_button: ZButton get() = findViewById(R.id.bottom_button)
val View.footer_data: ZTextView get() = findViewById(R.id.footer_data)
