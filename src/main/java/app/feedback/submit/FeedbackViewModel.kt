/*
 * Defines what a feedback screen's view model exposes. It offers observable page and submit
 * results wrapped in Resource, overlay state, a header string and the init model. It also offers
 * actions to load data, validate the rendered items and show photos.
 */
package app.feedback.submit

import androidx.lifecycle.LiveData
import com.library.zomato.ordering.feedback.FeedbackInitModel
import com.library.zomato.ordering.feedback.data.FeedbackResponse
import com.library.zomato.ordering.feedback.data.FeedbackValidation
import com.library.zomato.ordering.feedback.data.SubmitFeedbackResponse
import com.zomato.commons.network.Resource
import com.zomato.library.mediakit.photos.photos.model.Photo
import com.zomato.ui.android.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface FeedbackViewModel {
    val feedbackResponse: LiveData<Resource<FeedbackResponse>>
    val headerText: String?
    fun fetchData()
    val overlayLiveData: LiveData<NitroOverlayData>
    val submitResponse: LiveData<Resource<SubmitFeedbackResponse>>
    fun validate(items: List<UniversalRvData?>): FeedbackValidation?
    fun showPhotos(data: List<UniversalRvData?>, photos: ArrayList<Photo>?)
    val initModel: FeedbackInitModel
}
