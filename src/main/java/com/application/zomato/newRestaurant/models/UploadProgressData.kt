package com.application.zomato.newRestaurant.models

import app.restaurant.upload.UploadState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The restaurant page's photo-upload row: the upload's current state.
 */
class UploadProgressData(val state: UploadState?) : UniversalRvData
