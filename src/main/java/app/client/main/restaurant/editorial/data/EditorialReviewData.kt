package app.client.main.restaurant.editorial.data

import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReview
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The editorial screen's content: the review and the rows built from it. */
class EditorialReviewData(val review: EditorialReview?, val items: List<UniversalRvData>)
