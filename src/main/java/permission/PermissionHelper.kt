package permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat

object PermissionHelper {
    /** After a denial: true when the system will no longer ask for one of these permissions. */
    fun isPermanentDenied(activity: Activity, permissions: List<String>): Boolean = permissions.any {
        // Before any request the rationale check is false too, which would read as a permanent
        // denial; call this only after a denial.
        !PermissionChecker.isGranted(activity, it) && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }

    /** The app's page in the system settings, where the user can grant [permissions] by hand. */
    fun getSettingIntent(context: Context, permissions: List<String>?): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
}
