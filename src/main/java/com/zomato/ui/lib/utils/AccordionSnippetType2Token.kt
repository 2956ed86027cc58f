/*
 * Gson type token giving parsers the runtime Type of AccordionSnippetType2Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType2Data

class AccordionSnippetType2Token: TypeToken<AccordionSnippetType2Data>()
