/*
 * Returns the telephony device id as a Callable, a form ApiCallCache.invoke takes.
 */
package device.ids.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.concurrent.Callable;

/**
 * TelephonyManager.getDeviceId; it throws without the phone-state permission.
 */
public final class DeviceIdProvider implements Callable<String> {
    public final Context context;

    public DeviceIdProvider(Context context) {
        this.context = context;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    public String call() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager gives null; a refused permission surfaces as the
        // SecurityException from getDeviceId, which call doesn't catch.
        return tm == null ? null : tm.getDeviceId();
    }
}
