package com.seldedex.ma2.datasource.local

/**
 * The search history kept on the device.
 */
interface ILocalStorage {
    /** Newest first. */
    fun getSearchHistories(): List<String>

    fun saveSearchHistory(query: String)
}
