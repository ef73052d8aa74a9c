package device.ids;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The source of the device ids (a DeviceIdReader) and whether SIM serials may be read.
 */
public class DeviceHolder {
    public final Object idSource;
    /**
     * When true, the SIM serials are not to be read.
     */
    public final boolean simSerialDisabled;

    public DeviceHolder(Object idSource, boolean simSerialDisabled) {
        this.idSource = idSource;
        this.simSerialDisabled = simSerialDisabled;
    }

    /** Puts the value unless it is null or an empty string. */
    public static void putIfPresent(JSONObject json, String key, Object value) throws JSONException {
        // Only Strings are tested for emptiness; an empty JSONArray or a zero is still put.
        if (value != null && !(value instanceof String && TextUtils.isEmpty((String) value))) {
            json.put(key, value);
        }
    }
}
