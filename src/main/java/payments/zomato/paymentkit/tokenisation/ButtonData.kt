package payments.zomato.paymentkit.tokenisation

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data object to represent a button
 */
data class ButtonData(

    /**
     * Title of the button
     */
    @SerializedName("title") @Expose
    val title: String?=null,

    /**
     * Action for the button
     */
    @SerializedName("action") @Expose
    val action: String?=null,

    /**
     * Color for the button
     */
    @SerializedName("color_hex") @Expose
    val color:String?=null,

    /**
     * Suffix Icon for the button
     */
    @SerializedName("suffix_icon") @Expose
    val icon:String?=null

):Serializable
