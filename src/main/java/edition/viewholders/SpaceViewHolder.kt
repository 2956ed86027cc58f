package edition.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An empty row whose height the space renderer sets. */
class SpaceViewHolder(val root: View) : RecyclerView.ViewHolder(root)
