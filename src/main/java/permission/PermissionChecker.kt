/*
 * Collects permission names with addPermission; request then answers at once when all are granted.
 * Otherwise it registers a one-off launcher under a key unique to this checker and launches the
 * system prompt. It then splits the answer into granted and denied lists for the callback.
 */
package permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions: addPermission() for each, then request(callback). Permissions already
 * granted call back at once; otherwise the system asks the user and the answer comes back through
 * the activity's result registry.
 */
class PermissionChecker(private val activity: ComponentActivity) {
    private val permissions = ArrayList<String>()

    fun addPermission(permission: String): PermissionChecker {
        permissions.add(permission)
        return this
    }

    fun request(callback: PermissionCallback) {
        if (permissions.all { isGranted(activity, it) }) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        // identityHashCode ties the key to this checker, so two checkers on one activity don't
        // share a registry entry.
        val key = "permission.PermissionChecker#" + System.identityHashCode(this)
        // lateinit lets the result callback refer to the launcher that register returns.
        lateinit var launcher: ActivityResultLauncher<Array<String>>
        // Registering on the registry directly, with no lifecycle owner, works after the activity
        // has started; unregistering inside the callback releases it after one use.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            // A permission missing from the result map counts as denied.
            val granted = permissions.filterTo(ArrayList()) { result[it] == true }
            val denied = permissions.filterTo(ArrayList()) { it !in granted }
            // Denied is reported before granted. On a partial grant both run: camera granted and
            // audio denied gives onDenied([audio]) then onGranted([camera], false).
            if (denied.isNotEmpty()) callback.onDenied(denied, PermissionHelper.isPermanentDenied(activity, denied))
            if (granted.isNotEmpty()) callback.onGranted(granted, denied.isEmpty())
        }
        launcher.launch(permissions.toTypedArray())
    }

    companion object {
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
