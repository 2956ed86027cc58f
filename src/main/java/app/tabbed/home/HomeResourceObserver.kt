/*
 * Drives the home screen's loading, content and error overlays from the state of a home data
 * request. Each state changes the activity's single shared overlayData and passes it to the
 * overlay with setItem. Only then does it set the visibility of the location snippet, overlay,
 * shimmer and no-content container. Because overlayData is reused, values set in one error, such
 * as noContentViewData, stay on it afterwards. A null resource or any other status leaves the
 * screen unchanged.
 */
package app.tabbed.home

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.network.Resource
import app.http.utils.NetworkUtils
import app.resources3.ResourceUtils
import lib.ui.kit.images.NoContentImages
import com.zomato.ui.android.nocontent.NoContentViewData
import unnamed.NcvRefreshClickListener

class HomeResourceObserver<T>(@JvmField val activity: HomeActivity) : Observer<Resource<HomeData?>?> {
    override fun onChanged(resource: Resource<HomeData?>?) {
        when (resource?.status) {
            // Loading shows the shimmer and no-content container and hides the overlay and
            // location snippet. Progress type 1 and overlay type 2 are pushed before the overlay
            // is hidden.
            Resource.Status.LOADING -> {
                activity.overlayData.progressBarType = 1
                activity.overlayData.overlayType = 2
                HomeActivity.getBinding(activity).overlay.setItem(activity.overlayData)
                HomeActivity.getBinding(activity).locationSnippetContainer.setVisibility(View.GONE)
                HomeActivity.getBinding(activity).overlay.setVisibility(View.GONE)
                HomeActivity.getBinding(activity).shimmerView.setVisibility(View.VISIBLE)
                HomeActivity.getBinding(activity).ncvContainer.setVisibility(View.VISIBLE)
            }
            // Success only hides the no-content container and resets the overlay type to 0. The
            // visibility of the overlay and location snippet is left as it was.
            Resource.Status.SUCCESS -> {
                HomeActivity.getBinding(activity).ncvContainer.setVisibility(View.GONE)
                activity.overlayData.overlayType = 0
                HomeActivity.getBinding(activity).overlay.setItem(activity.overlayData)
            }
            Resource.Status.ERROR -> {
                val homeData: HomeData? = resource?.data
                // TextUtils.isEmpty treats null as empty, so a missing data object or title falls
                // to the generic error branch.
                if (!TextUtils.isEmpty(homeData?.title)) {
                    activity.overlayData.ncvType = -1
                    val builder = NoContentViewData()
                    builder.imageResId = NoContentImages.SET_LOCATION
                    builder.subtitle = homeData?.subTitle ?: ""
                    builder.title = homeData?.title ?: ""
                    builder.buttonText = ResourceUtils.getString(R.string.app_set_location)
                    activity.overlayData.noContentViewData = builder
                    activity.overlayData.setNcvRefreshClickListener(NcvRefreshClickListener(0, this))
                    activity.locationSnippetView?.setTitle("")
                } else {
                    // Generic error: ncvType is 1 when a network is connected and 0 when offline,
                    // and its refresh listener gets code 1 instead of 0.
                    activity.overlayData.ncvType =
                            if (NetworkUtils.isNetworkConnected()) 1 else 0
                    activity.overlayData.setNcvRefreshClickListener(NcvRefreshClickListener(1, this))
                }
                activity.overlayData.sizeType = 1
                activity.overlayData.overlayType = 1
                HomeActivity.getBinding(activity).overlay.setItem(activity.overlayData)
                HomeActivity.getBinding(activity).locationSnippetContainer.setVisibility(View.VISIBLE)
                HomeActivity.getBinding(activity).overlay.setVisibility(View.VISIBLE)
                HomeActivity.getBinding(activity).shimmerView.setVisibility(View.GONE)
                HomeActivity.getBinding(activity).ncvContainer.setVisibility(View.VISIBLE)
            }
            else -> {}
        }
    }
}
