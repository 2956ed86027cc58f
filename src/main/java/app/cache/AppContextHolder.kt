package app.cache

import app.modules.core.tracking.AnimationState

/** A tracker state that belongs to the application (app.prefs.JumboPrefs then reads the app's context). */
interface AppContextHolder : AnimationState
