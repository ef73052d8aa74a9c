package device.ids.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceUtils {

    /** The hardware serial, or null when it can't be read (API 29+ keeps it from apps). */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getSerial(Context context) {
        try {
            // Build.getSerial replaces Build.SERIAL from API 26; a SecurityException without the
            // permission is caught and gives null.
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (Throwable t) {
            return null;
        }
    }

    /** The device id of the given SIM slot, or null when it can't be read. */
    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getDeviceId(Context context, int slot) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm == null) {
                return null;
            }
            // Per-slot getDeviceId needs API 23; before that only slot 0 can be read, through the
            // slot-less call.
            return Build.VERSION.SDK_INT >= 23 ? tm.getDeviceId(slot) : (slot == 0 ? tm.getDeviceId() : null);
        } catch (Throwable t) {
            return null;
        }
    }

    public static JSONObject buildIdEntry(String id, int slot, String type) throws JSONException {
        // ("123", 1, "imei") gives {"id":"123","slot_index":1,"type":"imei"}.
        return new JSONObject().put("id", id).put("slot_index", slot).put("type", type);
    }

    public static boolean hasItems(JSONArray array) {
        // Null and empty arrays both give false.
        return array != null && array.length() > 0;
    }
}
