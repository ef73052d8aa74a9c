/*
 * Lists the IMEI and MEID of each SIM slot as a JSON array string. Each entry is built by
 * DeviceUtils.buildIdEntry with id, slot_index and type.
 */
package device.ids.providers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONArray;

import java.util.concurrent.Callable;

import device.ids.utils.DeviceUtils;

/**
 * The IMEI and MEID of every SIM slot as a JSON array of id entries; null before API 26.
 */
public final class MultiImeiProvider implements Callable<String> {
    public final Context context;

    public MultiImeiProvider(Context context) {
        this.context = context;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    @Override
    public String call() throws Exception {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getImei and getMeid exist from API 26, so older versions, like devices without a
        // telephony service, give null.
        if (tm == null || Build.VERSION.SDK_INT < 26) {
            return null;
        }
        JSONArray ids = new JSONArray();
        // getPhoneCount bounds the slots; a blank IMEI or MEID adds no entry, so each slot gives
        // zero, one or two entries.
        for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
            String imei = tm.getImei(slot);
            if (!TextUtils.isEmpty(imei)) {
                ids.put(DeviceUtils.buildIdEntry(imei, slot, "imei"));
            }
            String meid = tm.getMeid(slot);
            if (!TextUtils.isEmpty(meid)) {
                ids.put(DeviceUtils.buildIdEntry(meid, slot, "meid"));
            }
        }
        // When no slot yields an id, the result is the string "[]", not null.
        return ids.toString();
    }
}
