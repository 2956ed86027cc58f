/*
 * Extension properties on View for item_feed_snippet_type_12, using the ordering module's R. Each
 * read finds its view by id in the receiver's subtree.
 */
package kotlinx.android.synthetic.main.item_feed_snippet_type_12.view

import android.view.View
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.FlowLayout
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem

/** Views of item_feed_snippet_type_12, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.rating_view: RatingSnippetItem get() = findViewById(R.id.rating_view)
val View.tags_container: FlowLayout get() = findViewById(R.id.tags_container)
