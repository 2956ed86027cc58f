package payments.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import payments.databinding.PaymentMethodLayoutBinding

/** A payment method row, bound through [binding]. */
class PaymentMethodViewHolder(@JvmField val binding: PaymentMethodLayoutBinding) : RecyclerView.ViewHolder(binding.root)
