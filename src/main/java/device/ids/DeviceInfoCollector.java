/*
 * Fills a JSON header with device identifiers: the build serial, MAC address, a udid, a list of
 * per-slot ids, a serial number and, unless disabled, SIM serials. Every id after the MAC is read
 * through the DeviceIdReader in holder.idSource. It is passed through that reader's IdStore with a
 * matching accessor, given the reader's suffix and kept in a static field of DeviceIdReader, so
 * later collect calls can reuse it without another platform query. Platform reads go through
 * ApiCallCache, keyed by API name, and a failed read becomes a null or empty value rather than
 * stopping collect.
 */
package device.ids;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import device.ids.api.ConfigProvider;
import device.ids.providers.DeviceIdProvider;
import device.ids.providers.IccidProvider;
import device.ids.providers.MacAddressProvider;
import device.ids.providers.MultiImeiProvider;
import device.ids.utils.DeviceUtils;

public class DeviceInfoCollector extends CollectorBase {
    /**
     * idSource is cast to DeviceIdReader for each id after the MAC, and simSerialDisabled switches
     * the whole SIM block off.
     */
    public final DeviceHolder holder;
    public final Context context;
    /**
     * prefs.config must be non-null, and prefs.preferences keeps the last MAC address that was
     * read.
     */
    public final Prefs prefs;

    @SuppressLint("HardwareIds")
    @Override
    public boolean collect(JSONObject header) throws JSONException {
        header.put("build_serial", DeviceUtils.getSerial(context));

        // Throws NullPointerException before any id is read when the config is missing; the value
        // itself is not used here.
        Objects.requireNonNull(prefs.config);
        // Stays null unless the SIM block produces an array, and sim_serial_number is written only
        // when it is non-null.
        String[] simSerials = null;
        DeviceHolder.putIfPresent(header, "aliyun_uuid", null);

        Objects.requireNonNull(prefs.config);
        String macAddress;
        try {
            // First source for the MAC; any throwable, including one from the cache, is logged and
            // counts as no value.
            macAddress = ApiCallCache.getInstance(context).invoke("NetworkInterface.getHardwareAddress", MacAddressProvider.INSTANCE);
        } catch (Throwable t) {
            Logger.log("U SHALL NOT PASS!", t);
            macAddress = null;
        }
        if (TextUtils.isEmpty(macAddress)) {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null && wifiManager.getConnectionInfo() != null) {
                    macAddress = wifiManager.getConnectionInfo().getMacAddress();
                }
            } catch (Throwable t) {
                Logger.log("U SHALL NOT PASS!", t);
            }
        }
        // the stored address is used when the current one can't be read
        SharedPreferences preferences = prefs.preferences;
        String savedMac = preferences.getString("mac_address", null);
        if (!TextUtils.isEmpty(macAddress)) {
            // Writes only when the address changed, so reading the same address again does not
            // rewrite preferences; apply saves asynchronously.
            if (!TextUtils.equals(savedMac, macAddress)) {
                preferences.edit().putString("mac_address", macAddress).apply();
            }
            header.put("mc", macAddress);
        } else if (!TextUtils.isEmpty(savedMac)) {
            header.put("mc", savedMac);
        }

        DeviceIdReader udidReader = (DeviceIdReader) holder.idSource;
        Objects.requireNonNull(udidReader);
        String udid;
        // The cached udid is reused only when it is non-empty, so an empty earlier result causes a
        // fresh read on the next call.
        if (!TextUtils.isEmpty(DeviceIdReader.cachedUdid)) {
            udid = DeviceIdReader.cachedUdid;
        } else {
            try {
                Objects.requireNonNull(udidReader.prefs.config);
                Context readerContext = udidReader.context;
                String deviceId;
                if (readerContext != null) {
                    try {
                        // Without a reader context the device id stays null and resolve gets only
                        // null inputs.
                        deviceId = ApiCallCache.getInstance(readerContext).invoke("TelephonyManager.getDeviceId", new DeviceIdProvider(readerContext));
                    } catch (Throwable t) {
                        Logger.error(t);
                        deviceId = null;
                    }
                } else {
                    deviceId = null;
                }
                IdStore store = udidReader.store;
                udid = store.resolve(null, deviceId, new UdidAccessor(store));
                if (!TextUtils.isEmpty(udid)) {
                    // The suffix is added only to a non-empty result, e.g. "abc" with suffix "_1"
                    // gives "abc_1"; the result is cached even when empty.
                    udid = udid + udidReader.suffix;
                }
                DeviceIdReader.cachedUdid = udid;
            } catch (Exception ex) {
                Logger.error(ex);
                udid = null;
            }
        }
        DeviceHolder.putIfPresent(header, "udid", udid);

        DeviceIdReader listReader = (DeviceIdReader) holder.idSource;
        Objects.requireNonNull(listReader);
        // Unlike the udid, the list is reused whenever the cached array is non-null, even when it
        // has no entries.
        JSONArray udids = DeviceIdReader.cachedUdidList;
        if (udids == null) {
            try {
                Objects.requireNonNull(listReader.prefs.config);
                Context readerContext = listReader.context;
                JSONArray array;
                try {
                    // The provider returns JSON array text; an empty result gives an empty array,
                    // while any throwable, including a parse error, gives null and triggers the
                    // two-slot fallback.
                    String imeis = ApiCallCache.getInstance(readerContext).invoke("TelephonyManager.getMultiImei", new MultiImeiProvider(readerContext));
                    if (TextUtils.isEmpty(imeis)) {
                        array = new JSONArray();
                    } else {
                        array = new JSONArray(imeis);
                    }
                } catch (Throwable t) {
                    Logger.log("Failed to get meid 0", t);
                    array = null;
                }
                if (array == null) {
                    // fall back to the ids of the first two slots
                    Context fallbackContext = listReader.context;
                    array = new JSONArray();
                    // The fallback always holds exactly two entries, for slots 0 and 1, each with
                    // type "unknown".
                    array.put(DeviceUtils.buildIdEntry(DeviceUtils.getDeviceId(fallbackContext, 0), 0, "unknown"));
                    array.put(DeviceUtils.buildIdEntry(DeviceUtils.getDeviceId(fallbackContext, 1), 1, "unknown"));
                }
                IdStore store = listReader.store;
                // The array goes to the store as JSON text and the result is parsed back, so a
                // non-array result throws into the outer catch, leaving udids null and nothing
                // cached.
                String resolved = store.resolve(null, array.toString(), new UdidListAccessor(store));
                udids = new JSONArray(resolved);
                if (!TextUtils.isEmpty(listReader.suffix)) {
                    String suffix = listReader.suffix;
                    if (udids.length() != 0) {
                        // Each object's id gets the suffix, e.g. {"id":"123"} with suffix "x"
                        // becomes {"id":"123x"}; entries that are not objects or have empty ids
                        // are left as they are.
                        for (int i = 0; i < udids.length(); i++) {
                            JSONObject entry = udids.optJSONObject(i);
                            if (entry != null) {
                                String id = entry.optString("id");
                                if (!TextUtils.isEmpty(id)) {
                                    entry.remove("id");
                                    entry.put("id", id + suffix);
                                }
                            }
                        }
                    }
                }
                DeviceIdReader.cachedUdidList = udids;
            } catch (Exception ex) {
                Logger.error(ex);
                udids = null;
            }
        }
        if (DeviceUtils.hasItems(udids)) {
            header.put("udid_list", udids);
        }

        DeviceIdReader serialReader = (DeviceIdReader) holder.idSource;
        Objects.requireNonNull(serialReader);
        String serialNumber;
        // Same reuse rule as the udid: only a non-empty cached serial skips the read.
        if (!TextUtils.isEmpty(DeviceIdReader.cachedSerialNumber)) {
            serialNumber = DeviceIdReader.cachedSerialNumber;
        } else {
            try {
                // Uses the reader's context, not the collector's context that build_serial used
                // above.
                String serial = DeviceUtils.getSerial(serialReader.context);
                IdStore store = serialReader.store;
                serialNumber = store.resolve(null, serial, new SerialNumberAccessor(store));
                if (!TextUtils.isEmpty(serialNumber)) {
                    serialNumber = serialNumber + serialReader.suffix;
                }
                DeviceIdReader.cachedSerialNumber = serialNumber;
            } catch (Exception ex) {
                Logger.error(ex);
                serialNumber = null;
            }
        }
        DeviceHolder.putIfPresent(header, "serial_number", serialNumber);

        if (!holder.simSerialDisabled) {
            DeviceIdReader simReader = (DeviceIdReader) holder.idSource;
            Objects.requireNonNull(simReader);
            String[] serials = DeviceIdReader.cachedSimSerials;
            // A null or a zero-length cache both mean a fresh read, so a device with no SIM ids is
            // queried again on every call.
            if (serials == null || serials.length <= 0) {
                try {
                    Context readerContext = simReader.context;
                    String[] iccids = new String[0];
                    if (readerContext != null) {
                        try {
                            String joined = ApiCallCache.getInstance(readerContext).invoke("SubscriptionInfo.getIccid", new IccidProvider(readerContext));
                            if (!TextUtils.isEmpty(joined)) {
                                // The ids arrive joined by commas, e.g. "a,b" gives two entries;
                                // an empty or failed read leaves a zero-length array.
                                iccids = joined.split(",");
                            }
                        } catch (Throwable t) {
                            Logger.error(t);
                        }
                    }
                    IdStore store = simReader.store;
                    serials = store.resolve(null, iccids, new SimSerialAccessor(store));
                    if (serials == null) {
                        serials = new String[0];
                    }
                    // Every entry gets the suffix, including empty strings that the split
                    // produced.
                    for (int i = 0; i < serials.length; i++) {
                        serials[i] = serials[i] + simReader.suffix;
                    }
                    DeviceIdReader.cachedSimSerials = serials;
                    // If anything above throws, simSerials stays null and no SIM key is written.
                    simSerials = serials;
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            } else {
                simSerials = serials;
            }
            if (simSerials != null) {
                JSONArray simSerialNumbers = new JSONArray();
                for (String sn : simSerials) {
                    // Each serial becomes its own object, e.g. ["s1"] gives
                    // [{"sim_serial_number":"s1"}]; an empty array still writes an empty list.
                    JSONObject sim = new JSONObject().put("sim_serial_number", sn);
                    simSerialNumbers.put(sim);
                }
                header.put("sim_serial_number", simSerialNumbers);
            }
        }
        return true;
    }

    public DeviceInfoCollector(Context context,
                        Prefs prefs,
                        DeviceHolder holder,
                        ConfigProvider configProvider) {
        super(true, false);
        this.context = context;
        this.prefs = prefs;
        this.holder = holder;
    }
}
