package com.zomato.commons.network.retrofit

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Makes parsing tolerant of values whose JSON type does not fit the field (e.g. a string where an
 * object is declared): such a value is skipped and read as null instead of failing the whole
 * response. Writing is unchanged.
 */
class InvalidTypeParserFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

            override fun read(reader: JsonReader): T? {
                val element = com.google.gson.internal.Streams.parse(reader)
                return try {
                    delegate.fromJsonTree(element)
                } catch (e: JsonParseException) {
                    null
                } catch (e: IllegalStateException) {
                    null
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
    }
}
