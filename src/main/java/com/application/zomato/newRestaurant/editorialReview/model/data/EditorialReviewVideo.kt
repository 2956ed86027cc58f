package com.application.zomato.newRestaurant.editorialReview.model.data

import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A video row of the editorial review. */
class EditorialReviewVideo(val videoData: BaseVideoData) : UniversalRvData
