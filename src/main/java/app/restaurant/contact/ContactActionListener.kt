/*
 * Callbacks a contact flow uses to drive its host view through loading, error, submission and the
 * next page.
 */
package app.restaurant.contact

import com.application.zomato.newRestaurant.models.data.v14.RestaurantContactNextPageData

interface ContactActionListener {
    fun dismiss()
    fun showContent()
    fun showError()
    fun setLoading(loading: Boolean)
    fun onSubmit()
    fun showNextPage(data: RestaurantContactNextPageData)
    fun setVisible(visible: Boolean)
}
