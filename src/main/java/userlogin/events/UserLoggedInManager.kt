/*
 * Holds one process-wide registry of login-change subscribers: SearchActionListener callbacks
 * managed through UserLoggedInRegistry, and untyped listeners. Both live in copy-on-write lists,
 * so iteration can run alongside adds and removes, and adding skips an entry already present.
 */
package userlogin.events

import java.util.concurrent.CopyOnWriteArrayList

class UserLoggedInManager private constructor() : UserLoggedInRegistry {
    @JvmField
    val loggedInCallbacks = CopyOnWriteArrayList<SearchActionListener>()
    private val listeners = CopyOnWriteArrayList<Any>()

    override fun removeCallback(callback: SearchActionListener) {
        loggedInCallbacks.remove(callback)
    }

    override fun addCallback(callback: SearchActionListener) {
        if (!loggedInCallbacks.contains(callback)) {
            loggedInCallbacks.add(callback)
        }
    }

    companion object {
        @Volatile
        private var instance: UserLoggedInManager? = null

        /**
         * The volatile fast path skips the lock once the instance exists, and the recheck inside
         * the lock stops two racing threads from each constructing one.
         */
        fun getInstance(): UserLoggedInManager {
            instance ?: synchronized(UserLoggedInManager::class) {
                if (instance == null) {
                    instance = UserLoggedInManager()
                }
            }
            return instance!!
        }
    }

    /** Registers an object told of login changes (kept once). */
    fun addListener(listener: Any) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }
}
