package app.ui.kit.base.snippets.action.button

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An action button row; its button's taps go to [listener]. */
class ActionButtonViewHolder(itemView: View, @JvmField val listener: ActionButtonListener?) :
    RecyclerView.ViewHolder(itemView)
