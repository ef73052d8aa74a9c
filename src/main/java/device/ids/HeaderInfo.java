package device.ids;

import org.json.JSONObject;

/**
 * A loaded device header with its state and version.
 */
public class HeaderInfo {
    /**
     * Fields are public and mutable, and start at zero or null until assigned.
     */
    public int state;
    public int version;
    public JSONObject header;
}
