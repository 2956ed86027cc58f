package app.commons.core.navigation.pages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.menucart.models.ResMenuInitModel

/** Where the ordering pages get their way to a restaurant's page. */
object RestaurantNavigatorHolder {
    val navigator = RestaurantNavigator()
}

class RestaurantNavigator {
    /**
     * The restaurant page of [resId] on its menu; [source] (where it was opened from) and [extras]
     * go along as the page's extras.
     */
    fun getRestaurantIntent(context: Context, resId: Int, source: String?, extras: Bundle?): Intent {
        val bundle = Bundle(extras ?: Bundle()).apply { putString("source", source) }
        return ResMenuCartActivity.newIntent(context, bundle, resId, ResMenuInitModel.Flow.MENU, null)
    }
}
