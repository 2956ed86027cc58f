/*
 * Gson deserializer that builds a UserActionButton from a JSON object holding a type string and a
 * data payload. The type picks which BaseUserActionButtonData subclass the payload is parsed into,
 * using the shared Gson from GsonHelper. The type string is copied onto the result unchanged, so
 * callers can branch on it later.
 */
package com.library.zomato.ordering.data

import app.http.GsonHelper
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class UserActionButtonDeserializer : JsonDeserializer<UserActionButton?> {
    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): UserActionButton? {
        val jobject = json as JsonObject
        var actionButtonData: BaseUserActionButtonData? = null

        // With no type key there is nothing to choose a data class by, so the whole button becomes
        // null rather than an empty button.
        if (!jobject.has(UserActionButton.TYPE)) {
            return null
        }

        val dataJson = jobject[UserActionButton.DATA]
        val typeJson = jobject[UserActionButton.TYPE]
        val type = typeJson.asString


        // Exact string match against UserActionButton constants; for example, a type equal to
        // TYPE_VOTE leads to VoteActionButtonData. A type matching none of the eight branches
        // leaves actionButtonData null.
        if (type == UserActionButton.TYPE_BOOKMARK) {
            // The anonymous TypeToken subclass captures the concrete class as a Type for fromJson,
            // and every branch repeats this pattern with its own class.
            val classType = object : TypeToken<BookmarkUserActionButtonData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<BookmarkUserActionButtonData>(dataJson, classType)
        } else if (type == UserActionButton.TYPE_REVIEW) {
            val classType = object : TypeToken<ReviewUserActionButtonData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<ReviewUserActionButtonData>(dataJson, classType)
        } else if (type == UserActionButton.TYPE_PHOTO) {
            val classType = object : TypeToken<PhotoUserActionButtonData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<PhotoUserActionButtonData>(dataJson, classType)
        } else if (type == UserActionButton.TYPE_DIRECTION) {
            val classType = object : TypeToken<DirectionActionButtonData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<DirectionActionButtonData>(dataJson, classType)
        } else if (type == UserActionButton.TYPE_SHARE) {
            val classType = object : TypeToken<ShareUserActionButtonData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<ShareUserActionButtonData>(dataJson, classType)
        } else if (type == UserActionButton.TYPE_CALL) {
            val classType = object : TypeToken<CallUserActionData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<CallUserActionData>(dataJson, classType)
        } else if (type == UserActionButton.TYPE_REPORT) {
            val classType = object : TypeToken<ReportActionButtonData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<ReportActionButtonData>(dataJson, classType)
        } else if (type == UserActionButton.TYPE_VOTE) {
            val classType = object : TypeToken<VoteActionButtonData>() {}.type
            actionButtonData = GsonHelper.getGson().fromJson<VoteActionButtonData>(dataJson, classType)
        }

        // A button is still returned for an unrecognised type, with that type and null data.
        val actionButton = UserActionButton()
        actionButton.type = type
        actionButton.data = actionButtonData
        return actionButton
    }
}
