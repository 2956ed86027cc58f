/*
 * Gson type token capturing ZiaStepperActionContent for reflective JSON parsing at runtime.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.ZiaStepperActionContent

class ZiaStepperActionTypeToken : TypeToken<ZiaStepperActionContent>()
