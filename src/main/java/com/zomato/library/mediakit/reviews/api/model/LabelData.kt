package com.zomato.library.mediakit.reviews.api.model

import review.network.data.ReviewSectionData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * LabelData.
 * A TextData that is also ReviewSectionData.
 */
class LabelData(defaultText: String = ""): TextData(defaultText), ReviewSectionData
