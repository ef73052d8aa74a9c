package device.ids;

import android.content.Context;

import org.json.JSONArray;

/**
 * Where DeviceInfoCollector reads the udid, udid list, serial number and SIM serials from. The
 * static fields cache them for the process; the suffix is appended to every id read.
 */
public class DeviceIdReader {
    /**
     * Static fields start as null and are shared by every reader in the process.
     */
    public static String cachedUdid;
    public static JSONArray cachedUdidList;
    public static String cachedSerialNumber;
    public static String[] cachedSimSerials;

    public final Context context;
    public final Prefs prefs;
    public final IdStore store;
    public final String suffix;

    /**
     * The constructor only stores its arguments; nothing is read here.
     */
    public DeviceIdReader(Context context, Prefs prefs, IdStore store, String suffix) {
        this.context = context;
        this.prefs = prefs;
        this.store = store;
        this.suffix = suffix;
    }
}
