/*
 * Turns one JSON object into an EvlaVikResponseData whose snippetData is parsed into a class
 * chosen by its snippet type. The type string, layout_config and snippet_config are read first.
 * Then an effective snippet type is picked and matched to a Gson type token. Finally the payload
 * stored under the key carrying that type's exact name is parsed with that token.
 */
package com.application.zomato.zomatoWallet.commons.data

import app.resources2.ResourceHelper
import app.http.GsonHelper
import app.wallet.typetokens.ActionSnippetType2Type
import app.wallet.typetokens.ImageTextSnippetListType30
import app.wallet.typetokens.ImageTextSnippetListType43
import app.wallet.typetokens.TextSnippetType1Type
import app.wallet.typetokens.WalletCompositeViewType
import app.wallet.typetokens.V2ImageTextSnippetListType30
import app.wallet.typetokens.WalletImageTextViewType
import app.wallet.typetokens.WalletUserDetailsBannerType
import app.wallet.typetokens.WalletUserDetailsDocumentViewType
import app.wallet.typetokens.WalletUserDetailsInputType
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import java.lang.reflect.Type
import java.util.Locale

class EvlaVikJsonDeserializer : JsonDeserializer<EvlaVikResponseData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): EvlaVikResponseData {

        // A null json leaves every read below null, so the result has all four fields null. An
        // element that is not an object makes asJsonObject throw.
        val jsonObj = json?.asJsonObject
        val typeKey = jsonObj?.get(EvlaVikResponseData.TYPE_KEY)
        val snippetTypeKey: String? = GsonHelper.getGson()
            ?.fromJson(typeKey, String::class.java)

        val layoutConfig =
            GsonHelper.getGson()?.fromJson(jsonObj?.get(EvlaVikResponseData.LAYOUT_CONFIG_KEY), LayoutData::class.java)
        // snippet_config is parsed with the Gson from ResourceHelper.bridge rather than
        // GsonHelper. If bridge is null, snippetConfig stays null.
        val snippetConfig = ResourceHelper.bridge?.getGson()
            ?.fromJson(jsonObj?.get(EvlaVikResponseData.SNIPPET_CONFIG_KEY), SnippetConfig::class.java)

        // layout_config's snippetType wins over the top-level type. For example, type "x" with
        // layout_config.snippet_type "top_banner" gives "top_banner", yet the returned type field
        // still holds "x".
        val finalSnippetType = layoutConfig?.snippetType ?: snippetTypeKey

        // Matching ignores case, so "Top_Banner" selects WalletUserDetailsBannerType. Any name not
        // listed gives null, and no payload is parsed.
        val type: Type? = when (finalSnippetType?.lowercase(Locale.getDefault())) {
            "transaction_details_view" ->
                WalletCompositeViewType().type
            "textfield_type1" ->
                WalletUserDetailsInputType().type
            "textfield_type2" -> WalletUserDetailsDocumentViewType().type
            "transaction_top_view" ->
                WalletImageTextViewType().type

            "top_banner" -> WalletUserDetailsBannerType().type
            "action_snippet_type_2" -> ActionSnippetType2Type().type
            "text_snippet_type_1" -> TextSnippetType1Type().type
            "image_text_snippet_type_30" -> ImageTextSnippetListType30().type
            "v2_image_text_snippet_type_30" -> V2ImageTextSnippetListType30().type
            "image_text_snippet_type_43" -> ImageTextSnippetListType43().type
            else -> null
        }

        // The snippet payload sits under a key named after its snippet type
        val snippetData = if (type != null && finalSnippetType != null) {
            // The lookup key keeps finalSnippetType's original case, so "Top_Banner" reads the
            // "Top_Banner" key and not "top_banner".
            GsonHelper.getGson()?.fromJson<Any>(json?.asJsonObject?.get(finalSnippetType), type)
        } else {
            null
        }

        return EvlaVikResponseData(
            type = snippetTypeKey,
            layoutData = layoutConfig,
            snippetConfig = snippetConfig,
            snippetData = snippetData,
        )
    }

}
