/*
 * Concrete lifecycle view model that adds an observable drawer-enabled flag, starting false, plus
 * plain fields caching the card pager's items, its card art by string key, the clicked card and
 * the page width.
 */
package com.cysafen.white_label_hce.usecase.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.cysafen.cbp.wallet.common.model.CardInfo

class LifeCycleViewModel : AbstractLifeCycleViewModel() {
    private val _drawerLayoutEnabled = MutableLiveData(false)

    var lifecycleActivityRestored = false
    var viewPagerItemList : List<CardInfo> = emptyList()
    var viewPagerItemCardArtList : Map<String, String?> = emptyMap()
    var cardInfoClicked: CardInfo? = null
    var cardPageWidth: Int = 0

    val drawerLayoutEnabled: LiveData<Boolean>
        get() = _drawerLayoutEnabled

    override fun setDrawerLayoutState(enabled: Boolean) {
        // Uses value rather than postValue, so unlike the base setters it must run on the main
        // thread, and observers see the change at once.
        _drawerLayoutEnabled.value = enabled
    }
}
