package base.application.main.dine.pay.cart.data

import java.io.Serializable

/**
 * The pay-bill cart answer's "zpay_data" block, handed on with the message when paying here is not
 * possible; nothing reads its contents.
 */
class ZPayData : Serializable
