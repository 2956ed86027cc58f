package edition.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.edition.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** A boxed title and subtitle (either may be markdown). */
class TextSnippetBoxViewHolder(val root: View) : RecyclerView.ViewHolder(root) {
    val title: ZTextView = root.findViewById(R.id.tv_edition_snippet_title)
    val subtitle: ZTextView = root.findViewById(R.id.tv_edition_snippet_subtitle)
}
