package app.menu.cart.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.R
import com.library.zomato.ordering.menucart.rv.data.MenuBrandingData
import com.zomato.zimageloader.ZImageLoader

/** The menu's branding footer: an optional top title, the brand image and its line of text. */
class MenuBrandingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val topTitle: TextView = itemView.findViewById(R.id.item_title)
    private val text: TextView = itemView.findViewById(R.id.item_subtitle)
    private val image: ImageView = itemView.findViewById(R.id.item_image)

    /** Each part is hidden when its value is empty. */
    fun bindData(data: MenuBrandingData?) {
        show(topTitle, data?.topTitle)
        show(text, data?.text)
        image.visibility = if (data?.image.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!data?.image.isNullOrEmpty()) ZImageLoader.loadImage(image, null, data?.image)
    }

    private fun show(view: TextView, value: String?) {
        view.text = value
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
