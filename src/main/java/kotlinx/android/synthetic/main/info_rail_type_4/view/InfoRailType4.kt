/*
 * Extension properties on View for info_rail_type_4. Each read finds its view by id in the
 * receiver's subtree.
 */
package kotlinx.android.synthetic.main.info_rail_type_4.view

import android.view.View
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of info_rail_type_4, looked up by id. */
val View.title: ZTextView get() = findViewById(R.id.title)
val View.image: ZRoundedImageView get() = findViewById(R.id.image)
