/*
 * Carries five id strings and a JSON payload, set once in the constructor.
 */
package device.ids;

import org.json.JSONObject;

/**
 * Immutable record of the ids passed when saving register info. getMessage formats it for
 * logging.
 */
public final class RegisterInfo implements Logger.Describable {
    public final String appId;
    public final String oaid;
    public final String vaid;
    public final String aaid;
    public final String extra;

    public RegisterInfo(String appId, String oaid, String vaid, String aaid, String extra, JSONObject payload) {
        this.appId = appId;
        this.oaid = oaid;
        this.vaid = vaid;
        this.aaid = aaid;
        this.extra = extra;
        this.payload = payload;
    }

    public final JSONObject payload;

    @Override
    public final String getMessage() {
        // Null fields print as "null", e.g. "saveRegisterInfo, 1, o, v, a, null, {}".
        return "saveRegisterInfo, " + appId + ", " + oaid +", "+vaid+", "+aaid+", "+ extra +", "+ payload;
    }
}
