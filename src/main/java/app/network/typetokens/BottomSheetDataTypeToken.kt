/*
 * Gson type token that gives BottomSheetDataTypeV1 as the target for deserialization.
 */
package app.network.typetokens

import com.google.gson.reflect.TypeToken
import com.zomato.chatsdk.chatcorekit.network.response.BottomSheetDataTypeV1

class BottomSheetDataTypeToken : TypeToken<BottomSheetDataTypeV1>()
