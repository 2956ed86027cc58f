package payments.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.ui.databinding.PaymentPageHeaderBinding

/** The list's pay header row, bound through [binding]. */
class PaymentPageHeaderViewHolder(@JvmField val binding: PaymentPageHeaderBinding) : RecyclerView.ViewHolder(binding.root)
