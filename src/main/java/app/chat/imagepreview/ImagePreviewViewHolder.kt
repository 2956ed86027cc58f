/*
 * Holds one RecyclerView row and looks up its image_preview ImageView once, when the holder is
 * created.
 */
package app.chat.imagepreview

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.R

class ImagePreviewViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.image_preview)
}
