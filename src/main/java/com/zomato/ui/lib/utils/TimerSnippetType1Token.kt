/*
 * Gson type token giving parsers the runtime Type of TimerSnippetDataType1.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.timer.type1.TimerSnippetDataType1

class TimerSnippetType1Token: TypeToken<TimerSnippetDataType1>()
