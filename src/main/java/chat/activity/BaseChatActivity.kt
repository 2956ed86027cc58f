/*
 * Base activity that logs each lifecycle step to ChatErrorReporter and ties ChatSession's
 * conversation, session and context ids to the screen in the foreground. On pause all three are
 * cleared. On resume the conversation and session ids are read again from the intent extras, and
 * the context id is put back to the value saved at pause. The stop event is force-logged only when
 * the activity is finishing.
 */
package chat.activity

import android.os.Bundle
import android.os.PersistableBundle
import chat.support.analytics.ChatErrorReporter
import chat.sdk.session.ChatSession
import com.zomato.commons.logging.ZCrashLogger
import androidx.appcompat.app.AppCompatActivity

abstract class BaseChatActivity : AppCompatActivity() {

    /**
     * Captured when the activity is constructed, then overwritten at each pause.
     */
    private var pausedContextId = ChatSession.chatCoreData?.contextId
    /**
     * Set only by this activity's own pause, so resume restores the context id only after a
     * matching pause.
     */
    private var contextIdCleared = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ChatErrorReporter.logUiEvent(
            componentName = componentName.shortClassName,
            uiType = ZCrashLogger.UI_TYPE.ACTIVITY,
            uiEventType = ZCrashLogger.UI_EVENT_TYPE.CREATED,
            forceLog = false
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatErrorReporter.logUiEvent(
            componentName = componentName.shortClassName,
            uiType = ZCrashLogger.UI_TYPE.ACTIVITY,
            uiEventType = ZCrashLogger.UI_EVENT_TYPE.DESTROYED,
            forceLog = false
        )
    }

    override fun onPause() {
        super.onPause()
        ChatErrorReporter.logUiEvent(
            componentName = componentName.shortClassName,
            uiType = ZCrashLogger.UI_TYPE.ACTIVITY,
            uiEventType = ZCrashLogger.UI_EVENT_TYPE.PAUSED,
            forceLog = false
        )

        ChatSession.setConversationId(null)
        // Saved before clearing; reversing these steps would save null and lose the id on resume.
        pausedContextId = ChatSession.chatCoreData?.contextId
        contextIdCleared = true
        ChatSession.chatCoreData?.contextId = null
        ChatSession.setSessionId(null)
    }

    override fun onResume() {
        super.onResume()
        ChatErrorReporter.logUiEvent(
            componentName = componentName.shortClassName,
            uiType = ZCrashLogger.UI_TYPE.ACTIVITY,
            uiEventType = ZCrashLogger.UI_EVENT_TYPE.RESUMED,
            forceLog = false
        )
        // contextId is restored to the value this screen held when it was paused. A missing extra
        // sets the field to null.
        with(ChatSession) {
            setConversationId(intent.getStringExtra("EXTRA_CONVERSATION_ID"))
            setSessionId(intent.getStringExtra("EXTRA_SESSION_ID"))
            // On the first resume after creation no pause has happened, so the context id is left
            // as the session holds it.
            if (contextIdCleared) {
                chatCoreData?.contextId = pausedContextId
                contextIdCleared = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ChatErrorReporter.logUiEvent(
            componentName = componentName.shortClassName,
            uiType = ZCrashLogger.UI_TYPE.ACTIVITY,
            uiEventType = ZCrashLogger.UI_EVENT_TYPE.STARTED,
            forceLog = false
        )
    }

    override fun onStop() {
        super.onStop()
        // isFinishing forces the log when the activity is being closed rather than merely hidden.
        ChatErrorReporter.logUiEvent(
            componentName = componentName.shortClassName,
            uiType = ZCrashLogger.UI_TYPE.ACTIVITY,
            uiEventType = ZCrashLogger.UI_EVENT_TYPE.STOPPED,
            forceLog = isFinishing
        )
    }

    /**
     * The persistable-state overload logs the same created event as the plain onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        ChatErrorReporter.logUiEvent(
            componentName = componentName.shortClassName,
            uiType = ZCrashLogger.UI_TYPE.ACTIVITY,
            uiEventType = ZCrashLogger.UI_EVENT_TYPE.CREATED,
            forceLog = false
        )
    }
}
