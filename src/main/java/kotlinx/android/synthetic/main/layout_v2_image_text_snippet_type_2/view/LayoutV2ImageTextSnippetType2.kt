/*
 * View extension getters for v2 image text snippet type 2, from the image container and border
 * through the image views, two tags, title, rating and subtitles to a bottom separator; each read
 * searches the receiver's subtree by id again.
 */
package kotlinx.android.synthetic.main.layout_v2_image_text_snippet_type_2.view

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.lib.R

/** Views of layout_v2_image_text_snippet_type_2, looked up by id. */
val View.imageContainer: FrameLayout get() = findViewById(R.id.imageContainer)
/**
 * A FrameLayout rather than an image type; the image itself is reached through image_view.
 */
val View.image_border: FrameLayout get() = findViewById(R.id.image_border)
val View.image_view: ZRoundedImageView get() = findViewById(R.id.image_view)
val View.left_image: ZRoundedImageView get() = findViewById(R.id.left_image)
val View.topTag: ZTag get() = findViewById(R.id.topTag)
val View.bottom_tag: ZTag get() = findViewById(R.id.bottom_tag)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.ratingSnippet: RatingSnippetItem get() = findViewById(R.id.ratingSnippet)
val View.verticalSubtitlesLL: LinearLayout get() = findViewById(R.id.verticalSubtitlesLL)
val View.vertical_subtitle: ZTextView get() = findViewById(R.id.vertical_subtitle)
/**
 * A plain View, so only View members are available through it.
 */
val View.bottomSeperator: View get() = findViewById(R.id.bottomSeperator)
