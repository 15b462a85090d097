/*
 * Base for fragments that switch the activity's drawer layout state on while started and off once
 * stopped, through the shared lifecycle view model.
 */
package com.cysafen.white_label_hce.common.fragment

import androidx.fragment.app.activityViewModels

import com.cysafen.white_label_hce.common.manager.AbstractConnectivityFragment
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel

/**
 * Home for common lifecycle properties
 */
abstract class LifeCycleDrawerLayoutFragment: AbstractConnectivityFragment() {

    /**
     * Activity-scoped, so every fragment of this base shares one drawer state.
     */
    val activityViewModel: LifeCycleViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        activityViewModel.setDrawerLayoutState(true)
    }

    override fun onStop() {
        super.onStop()
        activityViewModel.setDrawerLayoutState(false)
    }

}
