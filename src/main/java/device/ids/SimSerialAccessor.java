/*
 * Stores the SIM serial array in IdStore's preferences as one comma-joined string and splits it
 * back on read.
 */
package device.ids;

import android.text.TextUtils;

/**
 * The SIM serials, saved comma-joined.
 */
public final class SimSerialAccessor extends IdStore.Accessor<String[]> {
    public SimSerialAccessor(IdStore store) {
        super(store, "sim_serial_number");
    }

    @Override
    public String[] read() {
        String joined = store.preferences.getString(key, null);
        // An absent or empty string reads as null, which isEmpty treats as empty, so
        // IdStore.resolve uses its fallback; "a,b" reads as {"a", "b"}.
        return TextUtils.isEmpty(joined) ? null : joined.split(",");
    }

    @Override
    public void write(String[] value) {
        store.preferences.edit().putString(key, TextUtils.join(",", value)).apply();
    }

    @Override
    public boolean isEmpty(String[] value) {
        return value == null || value.length == 0;
    }
}
