/*
 * Checks the device.ids collectors under Robolectric. The first test fakes a build serial, two
 * IMEIs and two SIM subscriptions, and builds the reader, its id store and the info collector over
 * one SharedPreferences file. It expects collect to fill the JSON header, then a second collect to
 * reread the build serial while serial_number and udid keep their first values. The other tests
 * expect the signature hash to be the hex MD5 of the signing certificate, both open-id providers
 * to report no support and no id, and the dispatcher to hand each event and record to every
 * listener.
 */
package device.ids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.Signature;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import device.ids.api.ConfigProvider;
import device.ids.api.EventListener;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void collectFillsTheDeviceHeaderAndKeepsIdsCached() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_WIFI_STATE);
        ShadowBuild.setSerial("SER123");
        ShadowTelephonyManager phone = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceId("860000000000011");
        phone.setPhoneCount(2);
        phone.setImei(0, "860000000000011");
        phone.setImei(1, "860000000000029");
        shadowOf((SubscriptionManager) app.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE))
                .setActiveSubscriptionInfos(
                        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setIccId("89860000000000000011").buildSubscriptionInfo(),
                        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(2).setIccId("89860000000000000029").buildSubscriptionInfo());
        // The anonymous ConfigProvider overrides nothing, so only its own defaults apply.
        Prefs prefs = new Prefs(new ConfigProvider() {}, app.getSharedPreferences("device_ids", Context.MODE_PRIVATE));
        DeviceIdReader reader = new DeviceIdReader(app, prefs, new IdStore(prefs.preferences), "");
        DeviceInfoCollector collector = new DeviceInfoCollector(app, prefs, new DeviceHolder(reader, false), null);

        JSONObject header = new JSONObject();
        assertTrue(collector.collect(header));
        assertEquals("SER123", header.getString("build_serial"));
        // Only that mc is present and non-empty is checked; its value is not fixed by this setup.
        assertFalse(header.getString("mc").isEmpty());
        assertEquals("860000000000011", header.getString("udid"));
        // Two slots with an IMEI each give two udid_list entries, and index 1 holds the second
        // slot's IMEI.
        JSONArray udids = header.getJSONArray("udid_list");
        assertEquals(2, udids.length());
        assertEquals("860000000000029", udids.getJSONObject(1).getString("id"));
        assertEquals("SER123", header.getString("serial_number"));
        JSONArray sims = header.getJSONArray("sim_serial_number");
        // Index 1 holds the second subscription's ICCID, so the SIM list follows the order the
        // subscriptions were given in.
        assertEquals("89860000000000000029", sims.getJSONObject(1).getString("sim_serial_number"));

        // The build serial is read again; the serial number and the udid come from the cache.
        ShadowBuild.setSerial("SER999");
        phone.setDeviceId("860000000000037");
        JSONObject again = new JSONObject();
        // This second call's result is not checked; only the header it fills is.
        collector.collect(again);
        assertEquals("SER999", again.getString("build_serial"));
        assertEquals("SER123", again.getString("serial_number"));
        assertEquals("860000000000011", again.getString("udid"));
    }

    @Test
    public void signatureHashIsTheMd5OfTheSigningCertificate() throws Exception {
        // Any bytes serve as a certificate; the expected hash is computed from the same array.
        byte[] certificate = {1, 2, 3};
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(certificate)};
        JSONObject header = new JSONObject();

        assertTrue(new SignatureHashProvider(app).collect(header));
        // MD5 yields 16 bytes; BigInteger with signum 1 reads them as positive, and %032x pads to
        // 32 hex digits, so a digest starting with byte 0x0a still renders its leading 0.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(certificate)));
        assertEquals(md5, header.getString("sig_hash"));
    }

    @Test
    public void openIdProvidersReportUnsupportedOnThisDevice() {
        OaidReflectProvider reflect = new OaidReflectProvider();
        HeytapIdProvider heytap = new HeytapIdProvider(reflect);

        assertFalse(reflect.isSupported(app));
        assertFalse(heytap.isSupported(app));
        // Even when unsupported, getIds returns an object, whose id is null.
        assertNull(heytap.getIds(app).id);
    }

    @Test
    public void dispatcherFansEachEventOutToEveryListener() throws Exception {
        final List<String> calls = new ArrayList<>();
        ListenerDispatcher dispatcher = new ListenerDispatcher();
        // Each listener captures its own name, so the recorded lines show which listener got which
        // call.
        for (final String name : new String[]{"first", "second"}) {
            dispatcher.listeners.add(new EventListener() {
                @Override
                public void dispatchEvent(String service, JSONObject ids) {
                    calls.add(name + " " + service + " " + ids.optString("oaid"));
                }

                @Override
                public void dispatchRecord(String mark1, String mark2, String mark3, long aid, long seq, String source) {
                    calls.add(name + " record " + seq);
                }
            });
        }

        dispatcher.dispatchEvent("oaid", new JSONObject().put("oaid", "A1"));
        dispatcher.dispatchRecord("a", "b", "c", 1, 7, "s");
        // Two calls to two listeners give four entries; containsAll ignores order, so the order in
        // which listeners are called is not checked.
        assertEquals(4, calls.size());
        assertTrue(calls.containsAll(Arrays.asList("first oaid A1", "second oaid A1", "first record 7", "second record 7")));
    }
}
