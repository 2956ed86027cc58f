/*
 * View extension getters for info rail type 5, covering two separator views, images, a title,
 * three subtitle texts, a button and a RecyclerView; each read runs findViewById on the receiver.
 */
package kotlinx.android.synthetic.main.layout_info_rail_type_5.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.R

/** Views of layout_info_rail_type_5, looked up by id. */
val View.top_ticket_clip_separator: View get() = findViewById(R.id.top_ticket_clip_separator)
/**
 * Plain View, as is the top separator, so callers get only View members such as visibility and
 * background.
 */
val View.bottom_ticket_clip_separator: View get() = findViewById(R.id.bottom_ticket_clip_separator)
val View.left_image: ZRoundedImageView get() = findViewById(R.id.left_image)
val View.right_image: ZRoundedImageView get() = findViewById(R.id.right_image)
val View.title: ZTextView get() = findViewById(R.id.title)
val View.subitle1: ZTextView get() = findViewById(R.id.subitle1)
val View.subitle2: ZTextView get() = findViewById(R.id.subitle2)
val View.subitle3: ZTextView get() = findViewById(R.id.subitle3)
val View.button: ZButton get() = findViewById(R.id.button)
/**
 * Only finds the RecyclerView; nothing here sets its adapter or layout manager.
 */
val View.bottom_item_rv: RecyclerView get() = findViewById(R.id.bottom_item_rv)
