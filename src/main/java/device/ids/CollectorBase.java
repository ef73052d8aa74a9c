package device.ids;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of the device header: collect adds its entries to the given JSON object and returns
 * whether it finished.
 */
public abstract class CollectorBase {
    public final boolean enabled;
    public final boolean async;

    protected CollectorBase(boolean enabled, boolean async) {
        this.enabled = enabled;
        this.async = async;
    }

    /**
     * May throw JSONException from put, for example for a NaN or infinite Double value.
     */
    public abstract boolean collect(JSONObject header) throws JSONException;
}
