/*
 * Parses "update_action_button" payloads as ButtonData through this Gson token.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.button.ButtonData

class UpdateActionButtonType : TypeToken<ButtonData?>()
