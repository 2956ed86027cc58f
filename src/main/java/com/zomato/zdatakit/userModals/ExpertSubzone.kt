package com.zomato.zdatakit.userModals

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A subzone where a user is an expert: its id, name and the user's level there. */
class ExpertSubzone : Serializable {
    @Expose
    @SerializedName("subzone_id")
    var subzoneId: Int = 0

    @Expose
    @SerializedName("subzone_name")
    var subzoneName: String? = null

    @Expose
    @SerializedName("level")
    var level: Int = 0

    class Container : Serializable {
        @Expose
        @SerializedName("expert_subzone")
        var eSubzone: ExpertSubzone? = null
    }
}
