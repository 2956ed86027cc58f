package com.library.zomato.ordering.newpromos.repo.model

import java.io.Serializable

/**
 * A promo's "payment_flow_data": kept with the voucher and handed on unread.
 */
class PromoPaymentInfoContainer : Serializable
