/*
 * Switches the call's audio route when a wired headset is plugged in or unplugged, or when a
 * Bluetooth link connects or drops. Each case passes a device name string to
 * CallManager.selectAudioDevice.
 */
package voicecall.receivers

import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zomato.voicecallsdk.helpers.CallManager

class HeadsetReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // Both the context and the intent are needed for any routing, so a missing one makes this
        // a no-op.
        if (context == null || intent == null) return
        when (intent.action) {
            Intent.ACTION_HEADSET_PLUG -> {
                // A missing state extra reads as 0, which routes audio to the earpiece.
                when (intent.getIntExtra("state", 0)) {
                    0 -> { //disconnected
                        handleBluetoothDisconnectedAction(context)
                    }
                    1 -> { //connected/plugged
                        handleHeadsetPlugAction(context)
                    }
                    else -> {
                        // Any value other than 0 or 1 is treated like unplugging and also falls
                        // back to the earpiece.
                        handleBluetoothDisconnectedAction(context)
                    }
                }
            }

            // A Bluetooth ACL connection routes audio to Bluetooth, and a disconnection routes it
            // to the earpiece; other actions are ignored.
            BluetoothDevice.ACTION_ACL_CONNECTED -> {
                handleBluetoothConnectedAction(context)
            }

            BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                handleBluetoothDisconnectedAction(context)
            }
        }
    }

    private fun handleBluetoothConnectedAction(context: Context) {
        CallManager.selectAudioDevice(context, "Bluetooth")
    }

    private fun handleBluetoothDisconnectedAction(context: Context) {
            CallManager.selectAudioDevice(context, "Earpiece")
    }

    private fun handleHeadsetPlugAction(context: Context) {
        CallManager.selectAudioDevice(context, "Wired Headset")
    }
}
