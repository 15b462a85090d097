/*
 * Adapts Android's ServiceConnection to two replaceable lambdas, so a caller binding the SDK
 * service gets the IBinder on connect and can react on disconnect; the setters swap either handler
 * after construction.
 */
package cysafen.white_label_hce.common.connection

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

class SDKServiceConnection(
    private var onSDKServiceConnectedUnit: (binder: IBinder) -> Unit = {},
    private var onSDKServiceDisconnectedUnit: () -> Unit = {}
) : ServiceConnection
{
    fun setOnSKDServiceConnected(onSDKServiceConnected: (IBinder) -> Unit) {
        onSDKServiceConnectedUnit = onSDKServiceConnected
    }

    fun setOnSDKServiceDisconnectedUnit(onSDKServiceDisconnected: () -> Unit) {
        onSDKServiceDisconnectedUnit = onSDKServiceDisconnected
    }

    // Forwards only the binder; the component name is dropped.
    override fun onServiceConnected(name: ComponentName?, service: IBinder) {
        onSDKServiceConnectedUnit(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        onSDKServiceDisconnectedUnit()
    }
}
