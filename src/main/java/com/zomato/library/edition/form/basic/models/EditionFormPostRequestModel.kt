package com.zomato.library.edition.form.basic.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.edition.form.base.models.FormPostRequestModel

/** A filled application form: the value of each field by its id. */
class EditionFormPostRequestModel : FormPostRequestModel() {
    @Expose
    @SerializedName("form_data")
    var mapPostData: HashMap<String, Any>? = null
}
