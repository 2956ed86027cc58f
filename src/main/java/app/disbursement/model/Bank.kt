/*
 * A Gson-mapped bank entry whose name and code are read through getters that turn a stored null or
 * empty value into an empty string.
 */
package app.disbursement.model

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Bank {
    @SerializedName("name")
    @Expose
    private var _name: String = ""

    @SerializedName("code")
    @Expose
    private var code: String = ""

    val banksCode: String
        get() = if (TextUtils.isEmpty(code)) "" else code

    val name: String
        get() = if (TextUtils.isEmpty(_name)) "" else _name
}
