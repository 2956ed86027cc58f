/*
 * Turns Order, OrderItem and OrderGroup objects into JSON by calling their public bean-style
 * getters instead of reading fields. All three serializers pass their object to one shared
 * routine. That routine derives a property name from each zero-argument get/is method and invokes
 * it. Any non-null result is serialized through the Gson context, so nested values go back through
 * that context's adapters.
 */
package com.library.zomato.ordering.utils

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.library.zomato.ordering.data.Order
import com.library.zomato.ordering.data.OrderGroup
import com.library.zomato.ordering.data.OrderItem
import com.zomato.commons.logging.ZCrashLogger
import java.lang.reflect.Modifier
import java.util.Locale

object OrderCustomSerializerUtility {
    /**
     * Declared as a var, so it can be reassigned; all three serializers delegate to
     * serializeGetters.
     */
    var orderSerializer: JsonSerializer<Order> = JsonSerializer { src, _, context ->
        serializeGetters(src, context)
    }
    var orderItemSerializer: JsonSerializer<OrderItem> = JsonSerializer { src, _, context ->
        serializeGetters(src, context)
    }
    var orderGroupSerializer: JsonSerializer<OrderGroup> = JsonSerializer { src, _, context ->
        serializeGetters(src, context)
    }

    private fun serializeGetters(src: Any, context: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        // Bootstrap classes report a null class loader, so for them only declared methods are
        // scanned; otherwise all public methods, inherited ones included, are scanned.
        val methodArray = if (src::class.java.classLoader != null) src.javaClass.methods else src.javaClass.declaredMethods
        for (m in methodArray) {
            try {
                if (Modifier.isPublic(m.getModifiers())) {
                    // Method property of bean

                    // Try to find method's name
                    val methodName = m.name

                    var name: String
                    if (methodName.startsWith("get")) {
                        name = methodName.substring(3)
                        // getClass and getDeclaringClass are dropped by blanking the name, which
                        // the empty check below then skips.
                        if (name == "Class" || name == "DeclaringClass") {
                            name = ""
                        }
                    } else if (methodName.startsWith("is")) {
                        name = methodName.substring(2)
                    } else {
                        // Not a getter
                        continue
                    }

                    if (name.isEmpty()) {
                        continue
                    }

                    // The letter after the prefix must be uppercase, so methods such as getter or
                    // issue are not taken as properties.
                    if (name[0].isUpperCase()) {

                        // Method has no parameters?
                        val parameterTypes = m.parameterTypes
                        if (parameterTypes.isEmpty()) {
                            // Make method name lowercase, if appropriate
                            if (name.length == 1) {
                                name = name.lowercase(Locale.getDefault())
                            } else if (!name[1].isUpperCase()) {
                                name = name.substring(0, 1)
                                    .lowercase(Locale.ENGLISH) + name.substring(1)
                            }

                            // Get method's value
                            val e = m.invoke(src)
                            if (e != null) {
                                result.add(name, context.serialize(e))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are logged per method, so one throwing getter leaves the other
                // properties in the result.
                ZCrashLogger.logException(e)
            }
        }
        return result
    }
}
