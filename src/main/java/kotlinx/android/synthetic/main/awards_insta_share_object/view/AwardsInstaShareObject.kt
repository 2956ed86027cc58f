/*
 * Extension properties on View that find each child of the awards_insta_share_object layout by id,
 * using the UI library's R. Each read searches the receiver and its descendants again, so call
 * them on that layout's root or on a view that contains it.
 */
package kotlinx.android.synthetic.main.awards_insta_share_object.view

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of awards_insta_share_object, looked up by id. */
val View.bgImage: ImageView get() = findViewById(R.id.bgImage)
val View.stickerImage: ImageView get() = findViewById(R.id.stickerImage)
val View.root_container: FrameLayout get() = findViewById(R.id.root_container)
val View.headerImage: ImageView get() = findViewById(R.id.headerImage)
val View.resImage: ImageView get() = findViewById(R.id.resImage)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle1: ZTextView get() = findViewById(R.id.subtitle1)
val View.subtitle2: ZTextView get() = findViewById(R.id.subtitle2)
