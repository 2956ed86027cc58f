/*
 * Moves an email and password between Android components as a Parcelable, with value equality over
 * both fields. writeToParcel and the Parcel constructor must keep the same field order. CREATOR
 * lets the framework rebuild instances.
 */
package com.zomato.loginkit.model

import android.os.Parcel
import android.os.Parcelable

class LoginData(val email: String, val password: String) : Parcelable {

    /**
     * Reads in the order writeToParcel writes: email first, then password; changing either side
     * alone swaps the two values.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(email)
        writeString(password)
    }

    override fun describeContents() = 0

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginData) return false

        if (email != other.email) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = email.hashCode()
        // Uses the usual 31-multiplier combine, so an equal email and password give an equal hash,
        // which keeps it consistent with equals.
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String =
        "LoginData(email=$email, password=$password)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginData> = object : Parcelable.Creator<LoginData> {
            override fun createFromParcel(source: Parcel): LoginData = LoginData(source)
            override fun newArray(size: Int): Array<LoginData?> = arrayOfNulls(size)
        }
    }
}
