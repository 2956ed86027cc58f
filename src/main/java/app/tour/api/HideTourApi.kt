package app.tour.api

import retrofit2.Call as d
import retrofit2.http.GET as f_2
import java.io.Serializable

interface HideTourApi {

    /**
     * The call takes no parameters, and its reply is typed only as Serializable.
     */
    @f_2("user_mobile/hide_tour")
    fun hideTour():
            d<Serializable>

}
