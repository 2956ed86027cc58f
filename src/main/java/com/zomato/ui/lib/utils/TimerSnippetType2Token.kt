/*
 * Gson type token giving parsers the runtime Type of TimerSnippetDataType2.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2

class TimerSnippetType2Token : TypeToken<TimerSnippetDataType2>()
