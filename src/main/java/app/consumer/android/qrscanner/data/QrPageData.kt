package app.consumer.android.qrscanner.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The scanner sheet's texts: collapsed title/subtitle, the code field's hint and the submit button. */
class QrPageData {
    @SerializedName("title") @Expose var title: String? = null
    @SerializedName("subtitle") @Expose var subtitle: String? = null
    @SerializedName("input_hint") @Expose var inputHint: String? = null
    @SerializedName("button_text") @Expose var buttonText: String? = null
}
