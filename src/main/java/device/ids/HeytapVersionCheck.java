/*
 * Decides once, on first use, whether the ID service package is installed with a version code of
 * at least 1.
 */
package device.ids;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

public class HeytapVersionCheck extends LazyValue<Boolean> {
    @Override
    public Boolean compute(Object... args) {
        Boolean ok = false;
        try {
            // The first argument must be a Context; anything else throws and is logged, leaving
            // the result false.
            Context context = (Context) args[0];

            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo("com.heytap.openid", 0);
            if (info != null) {
                long version;
                // getLongVersionCode exists from API 28; older releases only have the int
                // versionCode.
                if (Build.VERSION.SDK_INT >= 28) {
                    version = info.getLongVersionCode();
                } else {
                    version = info.versionCode;
                }
                // Any failure, including the package not being installed, leaves ok false.
                ok = version >= 1L;
            }
        } catch (PackageManager.NameNotFoundException ignored) { // not installed
        } catch (Throwable e) {
            Logger.error(e);
        }
        return ok;
    }
}
