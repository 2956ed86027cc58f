/*
 * Holds a Retrofit ShowcaseApi service created per instance; the property is reassignable.
 */
package app.showcase.network

import com.zomato.commons.network.retrofit.RetrofitHelper

class ShowcaseApiHolder {
    var api  = RetrofitHelper.createService(ShowcaseApi::class.java)
}
