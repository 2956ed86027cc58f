/*
 * Gson type token giving parsers the runtime Type of VideoTextSnippetDataType2.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType2

class VideoTextType2Token : TypeToken<VideoTextSnippetDataType2>()
