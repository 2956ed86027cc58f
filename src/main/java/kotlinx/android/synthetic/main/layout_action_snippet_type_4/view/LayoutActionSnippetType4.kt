/*
 * Gives typed access to the five views of this action snippet layout through View extension
 * getters. None of them caches, so each read searches the receiver's subtree again and casts the
 * match to the declared type.
 */
package kotlinx.android.synthetic.main.layout_action_snippet_type_4.view

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_action_snippet_type_4, looked up by id. */
val View.left_container: FrameLayout get() = findViewById(R.id.left_container)
val View.left_image: ZRoundedImageView get() = findViewById(R.id.left_image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subtitle: ZTextView get() = findViewById(R.id.subtitle)
val View.switchView: SwitchCompat get() = findViewById(R.id.switchView)
