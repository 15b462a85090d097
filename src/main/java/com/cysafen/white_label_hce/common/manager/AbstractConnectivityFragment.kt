/*
 * Base fragment that keeps its screen aware of network state. On view creation it fetches the host
 * activity's shared view model, LifeCycleViewModel or EnrolmentViewModel, and registers itself as
 * that view model's connectivity listener. On each resume it pushes the current state at once
 * instead of waiting for a change. Each update is forwarded, together with the host activity, to
 * ConnectivityReceiver.manageActionRequiringInternet.
 */
package com.cysafen.white_label_hce.common.manager

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.cysafen.white_label_hce.common.listeners.IConnectivityEventListener
import com.cysafen.white_label_hce.common.receiver.ConnectivityReceiver
import com.cysafen.white_label_hce.common.viewmodel.AbstractSDKViewModel
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentActivity
import com.cysafen.white_label_hce.usecase.enrolment.EnrolmentViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.LifeCycleViewModel
import com.cysafen.white_label_hce.usecase.lifecycle.activity.LifeCycleActivity

abstract class AbstractConnectivityFragment : Fragment(), IConnectivityEventListener {

    private lateinit var viewModel: AbstractSDKViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any other host activity leaves the view model uninitialized
        when(activity) {
            is LifeCycleActivity -> {
                viewModel = ViewModelProvider(activity as LifeCycleActivity)[LifeCycleViewModel::class.java]
            }
            is EnrolmentActivity -> {
                viewModel = ViewModelProvider(activity as EnrolmentActivity)[EnrolmentViewModel::class.java]
            }
        }
        // The host must be LifeCycleActivity or EnrolmentActivity. With any other host viewModel
        // is never set, and this lateinit access throws.
        viewModel.setConnectivityEventListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment is detached and context is null.
        context?.let { ctx ->
        onNetworkConnectivityUpdated(ConnectivityReceiver.isConnectedOrConnecting(ctx))
        }

    }

    override fun onNetworkConnectivityUpdated(isConnected: Boolean) {
        ConnectivityReceiver.manageActionRequiringInternet(activity, isConnected)
    }
}
