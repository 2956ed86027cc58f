/*
 * Callback that receives the state string of a tapped promo error row.
 */
package app.cart.billitem

interface CartPromoErrorListener {
    fun onError(state: String?)
}
