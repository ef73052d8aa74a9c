package device.ids;

import android.content.SharedPreferences;

import device.ids.api.ConfigProvider;

/**
 * The collector's configuration and the preferences it keeps values in.
 */
public class Prefs {
    public final ConfigProvider config;
    public final SharedPreferences preferences;

    /**
     * Both fields are fixed at construction.
     */
    public Prefs(ConfigProvider config, SharedPreferences preferences) {
        this.config = config;
        this.preferences = preferences;
    }
}
