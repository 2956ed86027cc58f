/*
 * Captures Map<String, String> as a Gson TypeToken, so the full generic type survives erasure when
 * parsing.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.google.gson.reflect.TypeToken

class StringMapTypeToken : TypeToken<Map<String, String>>()
