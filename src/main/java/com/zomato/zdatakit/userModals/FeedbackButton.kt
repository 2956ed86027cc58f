package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One answer button under a translated review ("Was this translation helpful?"); its id is sent back as the feedback. */
class FeedbackButton(
    @SerializedName("id") @Expose var id: Int = 0,
    @SerializedName("text") @Expose var text: String? = null
) : Serializable
