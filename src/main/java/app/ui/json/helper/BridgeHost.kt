/*
 * Extends AppBridge with the host services that UI code calls. These cover session, device and
 * user identifiers, flags and string lists stored by key, region, city and locale lookups, event
 * tracking, view attachment, app version, animation data and the retry label. Every function is
 * abstract, so the host implementation decides its behaviour.
 */
package app.ui.json.helper

import android.view.View
import app.bridge.AppBridge
import com.zomato.ui.atomiclib.data.image.AnimationData
import java.lang.reflect.Type

interface BridgeHost : AppBridge {
    fun getToken(): String?

    fun getUserId(): String?

    fun getType2(id: String?): Type?

    fun setFlag(key: String?, value: Boolean)

    fun setValues(key: String, value: List<String>)

    fun getFlag(key: String, defaultVal: Boolean): Boolean

    fun getRegion(): String?

    fun getCity(): String?

    fun getLocale(): String?

    fun track(
        pageName: String,
        support: String,
        additional: String?,
        stageLevel: Int,
    )

    fun setName(name: String)

    fun getSessionId(): String

    fun getDeviceId(): String

    fun attachView(view: View?)

    fun getAppVersion(): String?

    fun getAnimationData(): AnimationData?

    /** Label of the retry action shown with an error (the video's error block uses it). */
    fun getRetryText(): String
}
