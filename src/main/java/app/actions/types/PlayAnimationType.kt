/*
 * Gson token for AnimationData, returned for "play_animation" actions.
 */
package app.actions.types

import com.google.gson.reflect.TypeToken
import com.zomato.ui.atomiclib.data.image.AnimationData

class PlayAnimationType : TypeToken<AnimationData?>()
