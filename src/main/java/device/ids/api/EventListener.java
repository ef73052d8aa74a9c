package device.ids.api;

import org.json.JSONObject;

/**
 * Receives the ids events and the records of sent events.
 */
public interface EventListener {
    void dispatchEvent(String service, JSONObject ids);

    /**
     * Called for each record of a sent event; the arguments are passed as given.
     */
    void dispatchRecord(String mark1, String mark2, String mark3, long aid, long seq, String source);
}
