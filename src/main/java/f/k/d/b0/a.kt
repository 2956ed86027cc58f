package f.k.d.b0

import com.google.gson.reflect.TypeToken

/** Obfuscated name of Gson's TypeToken: subclasses capture their type argument. */
abstract class a<T> : TypeToken<T>()
