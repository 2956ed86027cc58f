/*
 * Captures AuthActionData so Gson can parse the "auth" action payload.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.data.action.AuthActionData

class AuthType : TypeToken<AuthActionData?>()
