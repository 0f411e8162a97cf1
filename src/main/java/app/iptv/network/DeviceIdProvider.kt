package app.iptv.network

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.google.gson.Gson
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The device's identity towards the activation backend, and its session: the device id, the
 * session token the backend issued (in the app's prefs), and the heartbeat that keeps it alive.
 */
class DeviceIdProvider(private val context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("iptv_prefs", Context.MODE_PRIVATE)
    val gson = Gson()

    /** Receives messages for the user. */
    var listener: ((String) -> Unit)? = null

    /** The heartbeat loop, while it runs. */
    var primaryJob: Job? = null
    var secondaryJob: Job? = null

    /** Android's id for this device, or a random one kept in the prefs when it has none. */
    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it.isNotEmpty() }
            ?: prefs.getString("iptv_device_id", null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString("iptv_device_id", it).apply() }

    fun getDeviceId(): String = deviceId()

    /** Starts the heartbeat loop in [scope], replacing one already running. */
    fun startPolling(scope: CoroutineScope) {
        primaryJob?.cancel()
        primaryJob = scope.launch { HeartbeatLoop(this@DeviceIdProvider) }
    }

    fun start(scope: CoroutineScope) = startPolling(scope)

    suspend fun sendHeartbeat() = HeartbeatJob(this)
}
