package core.common.shortcuts.impl

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import core.common.shortcuts.models.ShortcutModel

/**
 * Keeps the app's shortcut models in their own preferences file, as one JSON list. Edits of the
 * store lock on this class.
 */
abstract class BaseShortcutImpl(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val gson = Gson()

    /** The stored models, or null when none were ever saved. */
    fun loadModels(): ArrayList<ShortcutModel>? {
        val json = preferences.getString(KEY_MODELS, null) ?: return null
        return gson.fromJson(json, object : TypeToken<ArrayList<ShortcutModel>>() {}.type)
    }

    fun saveModels(models: List<ShortcutModel>) {
        preferences.edit().putString(KEY_MODELS, gson.toJson(models)).apply()
    }

    companion object {
        const val PREFS_NAME = "app_shortcuts"
        const val KEY_MODELS = "shortcut_models"
    }
}
