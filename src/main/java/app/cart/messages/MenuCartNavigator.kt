/*
 * Declares the navigation calls available to menu and cart code: a login check, customisation
 * sheets, video playback, promo details, opening a restaurant, search and location search, order
 * scheduling, opening screens from a Bundle with or without a request code, closing the screen and
 * running a login action. As an interface it fixes no call order and holds no state, so the
 * implementer decides what each call shows.
 */
package app.cart.messages

import android.os.Bundle
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.location.search.LocationSearchActivityStarterConfig
import com.library.zomato.ordering.loginless.UserLoggedInAction
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.toro.media.PlaybackInfo

interface MenuCartNavigator {

    fun isLoggedIn(): Boolean

    /**
     * All nine customisation calls take the same CustomizationHelperData, so a caller picks the
     * variant by name alone.
     */
    fun showCustomisationP(customisationData: CustomizationHelperData)

    fun showCustomisationG(customisationData: CustomizationHelperData)

    fun showCustomisationA(customisationData: CustomizationHelperData)

    fun showCustomisationC(customisationData: CustomizationHelperData)

    fun showCustomisationX(customisationData: CustomizationHelperData)

    fun showCustomisationR(customisationData: CustomizationHelperData)

    fun showCustomisationS(customisationData: CustomizationHelperData)

    fun showCustomisationQ(customisationData: CustomizationHelperData)

    fun showCustomisationU(customisationData: CustomizationHelperData)

    /**
     * Both playbackInfo and position are nullable, so playback can be asked for with no saved
     * state or list position.
     */
    fun playVideo(videoData: BaseVideoData, playbackInfo: PlaybackInfo?, position: Int?)

    fun showPromoDetails(initModel: PromoDetailsFragment.InitModel)

    fun openRestaurant(resId: Int, res: Restaurant)

    fun showSearchBottomSheet(colorConfig: SearchBottomSheetColorConfig?, searchId: String)

    fun openLocationSearch(activityStarterConfig: LocationSearchActivityStarterConfig, requestCode: Int)

    fun showOrderScheduler(initModel: OrderScheduleSelectorFragment.InitModel?, listener: OrderScheduleSelectorFragment.Listener?)

    /**
     * These four variants take a requestCode as well as the bundle, unlike the openScreen calls
     * below, which take only the bundle.
     */
    fun openScreenForResultN(bundle: Bundle, requestCode: Int)

    fun openScreenForResultT(bundle: Bundle, requestCode: Int)

    fun openScreenForResultF(bundle: Bundle, requestCode: Int)

    fun openScreenForResultG(bundle: Bundle, requestCode: Int)

    fun openScreenM(bundle: Bundle)

    fun openScreenI(bundle: Bundle)

    fun openScreenK(bundle: Bundle)

    fun openScreenT(bundle: Bundle)

    fun openScreenV(bundle: Bundle)

    fun openScreenJ(bundle: Bundle)

    fun closeScreen()

    fun runLoginAction(action: UserLoggedInAction?)
}
