/*
 * Gson type token capturing TopBannerActionContent for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.TopBannerActionContent

class TopBannerActionTypeToken : TypeToken<TopBannerActionContent>()
