/*
 * Gson token for VoipResponse, the payload type of "voip" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.data.VoipResponse

class VoipResponseType : TypeToken<VoipResponse?>()
