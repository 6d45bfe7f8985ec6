/*
 * Holds two badge visibility flags, both false at first, each exposed read-only as LiveData while
 * only this class can change them.
 */
package com.seldedex.ma2.app

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldedex.ma2.base.BaseViewModel

class MainViewModel : BaseViewModel() {
    private val _isVisibleBadge = MutableLiveData(false)
    val isVisibleBadge: LiveData<Boolean> = _isVisibleBadge

    private val _isVisibleTabBadge = MutableLiveData(false)
    val isVisibleTabBadge: LiveData<Boolean> = _isVisibleTabBadge

    fun visibleNotificationBadge(visible: Boolean) {
        // postValue can be called from any thread. The value arrives later on the main thread, and
        // if several posts come first, only the last is kept.
        _isVisibleBadge.postValue(visible)
    }
    fun visibleNoticeTabBadge(visible: Boolean) {
        _isVisibleTabBadge.postValue(visible)
    }
}
