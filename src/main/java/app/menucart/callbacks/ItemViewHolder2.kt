/*
 * Holds the views of an item layout, each looked up by id once when the holder is built, and
 * declares the listener interface that ItemClickDelegate calls on a click. The button field is
 * typed as ZTextView, so that id must resolve to one.
 */
package app.menucart.callbacks

import android.view.View
import android.widget.ImageView
import com.library.zomato.ordering.R
import com.zomato.ui.atomiclib.atom.ZTextView

class ItemViewHolder2(itemView: View) {
    var imageView: ImageView = itemView.findViewById(R.id.image)
    var text1: ZTextView = itemView.findViewById(R.id.text1)
    var text2: ZTextView = itemView.findViewById(R.id.text2)
    var text3: ZTextView = itemView.findViewById(R.id.text3)
    var text4: ZTextView = itemView.findViewById(R.id.text4)
    var text5: ZTextView = itemView.findViewById(R.id.text5)
    var button: ZTextView = itemView.findViewById(R.id.button)

    interface ItemClickListener {
        fun onItemClick()
    }
}
