/*
 * Gson type token for ZFormSnippetDataType1, imported under the alias FormSnippetDataType1.
 */
package com.zomato.ui.lib.utils

import com.google.gson.reflect.TypeToken
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1 as FormSnippetDataType1

class FormSnippetType1Token : TypeToken<FormSnippetDataType1>()
