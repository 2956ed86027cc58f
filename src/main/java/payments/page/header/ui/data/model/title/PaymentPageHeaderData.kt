package payments.page.header.ui.data.model.title

import androidx.databinding.BaseObservable

/**
 * The page header of a payments-styled page: a title and the line under it.
 */
class PaymentPageHeaderData(
    val title: String?,
    val subtitle: String?
) : BaseObservable()
