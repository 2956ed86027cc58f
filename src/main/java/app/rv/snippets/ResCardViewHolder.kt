/*
 * Looks up the card's child views once, when the holder is created, so binding code can set them
 * without repeated findViewById searches. Every field is declared non-null, so the inflated layout
 * must contain all of these IDs.
 */
package app.rv.snippets

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.snippets.ZMenuRating
import com.zomato.ui.lib.R
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * The fields are read-only view references; the holder itself keeps no bound data or listeners.
 */
class ResCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ZRoundedImageView = itemView.findViewById(R.id.image)
    val imageBig: ZRoundedImageView = itemView.findViewById(R.id.image_big)
    val leftImage: ZRoundedImageView = itemView.findViewById(R.id.leftImage)
    val subtitle: ZTextView = itemView.findViewById(R.id.subtitle)
    val title: ZTextView = itemView.findViewById(R.id.title)
    val subtitle2: ZTextView = itemView.findViewById(R.id.subtitle2)
    val actionButton1: ZButton = itemView.findViewById(R.id.action_button_1)
    val actionButton2: ZButton = itemView.findViewById(R.id.action_button_2)
    val voteToggleButton: ZButton = itemView.findViewById(R.id.voteToggleButton)
    val rating: ZMenuRating = itemView.findViewById(R.id.rating)
    val separator: ZSeparator = itemView.findViewById(R.id.separator)
    val tagView: ZImageTagView = itemView.findViewById(R.id.tag_view)
    val bottomButton: ZButton = itemView.findViewById(R.id.bottom_button)
}
