/*
 * Keeps category lists and the search history as JSON strings in the "search" SharedPreferences
 * file, one key per list. Reads decode the string with Gson and give an empty list for an absent
 * key. Writes replace the whole list. One lazily created instance serves every caller and is built
 * from NautilusApp.application, so NautilusApp.initialize must run before the first getInstance.
 */
package com.seldedex.ma2.datasource.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.seldedex.ma2.core.NautilusApp
import com.seldedex.ma2.datasource.api.model.UniSearchCategory
import com.seldedex.ma2.utils.Constants

/**
 * The fetched category lists and the search history, kept in SharedPreferences so that they last
 * across starts.
 */
class LocalStorage private constructor(private val prefs: SharedPreferences) : ILocalStorage {

    private val gson = Gson()

    /** Every top-level category as fetched, the 00115 and 00116 groups included. */
    val allCategories: List<UniSearchCategory>
        get() = read(ALL)
    val threeppyCategories: List<UniSearchCategory> get() = read(THREEPPY)
    val standardProductCategories: List<UniSearchCategory> get() = read(STANDARD_PRODUCT)
    val daisoCategories: List<UniSearchCategory> get() = read(DAISO)

    fun saveAllCategories(categories: List<UniSearchCategory>) = write(ALL, categories)
    fun saveThreeppyCategories(categories: List<UniSearchCategory>) = write(THREEPPY, categories)
    fun saveStandardProductCategories(categories: List<UniSearchCategory>) =
        write(STANDARD_PRODUCT, categories)
    fun saveDaisoCategories(categories: List<UniSearchCategory>) = write(DAISO, categories)

    /**
     * Returns the list as saveSearchHistory last wrote it, e.g. saving "a" onto ["b", "a"] stores
     * ["a", "b"].
     */
    override fun getSearchHistories(): List<String> = read(HISTORY)

    /** The query moves to the front; the oldest fall off past MAX_SEARCH_HISTORY_SIZE. */
    override fun saveSearchHistory(query: String) =
        write(HISTORY, (listOf(query) + getSearchHistories().filter { it != query })
            .take(Constants.MAX_SEARCH_HISTORY_SIZE))

    /**
     * reified T lets the TypeToken carry List<T> to Gson, so each caller gets its own element
     * type.
     */
    private inline fun <reified T> read(key: String): List<T> =
        prefs.getString(key, null)?.let { gson.fromJson<List<T>>(it, object : TypeToken<List<T>>() {}.type) }
            ?: emptyList()

    /**
     * apply updates the in-memory copy at once and writes to disk in the background, so a read
     * right after a write already sees the new list.
     */
    private fun write(key: String, list: List<Any>) = prefs.edit().putString(key, gson.toJson(list)).apply()

    companion object {
        private const val ALL = "all_categories"
        private const val THREEPPY = "threeppy_categories"
        private const val STANDARD_PRODUCT = "standard_product_categories"
        private const val DAISO = "daiso_categories"
        private const val HISTORY = "search_histories"

        private var instance: LocalStorage? = null

        // @Synchronized makes the check and the creation one step, so two threads cannot each
        // build an instance.
        @Synchronized
        fun getInstance(): LocalStorage = instance ?: LocalStorage(
            NautilusApp.application.getSharedPreferences("search", Context.MODE_PRIVATE)
        ).also { instance = it }
    }
}
