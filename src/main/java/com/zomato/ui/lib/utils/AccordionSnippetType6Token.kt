/*
 * Gson type token giving parsers the runtime Type of AccordionSnippetType6Data.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data

class AccordionSnippetType6Token: TypeToken<AccordionSnippetType6Data>()
