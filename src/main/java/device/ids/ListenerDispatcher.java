/*
 * Forwards each event and record callback to every listener in the public set. The set is
 * copy-on-write, so listeners added or removed during a dispatch do not affect the loop that is
 * already running.
 */
package device.ids;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

import device.ids.api.EventListener;

public class ListenerDispatcher implements EventListener {

    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public void dispatchEvent(String service, JSONObject ids) {
        for (EventListener l : listeners) {
            l.dispatchEvent(service, ids);
        }
    }

    @Override
    public void dispatchRecord(String mark1, String mark2, String mark3, long aid, long seq, String source) {
        for (EventListener l : listeners) {
            l.dispatchRecord(mark1, mark2, mark3, aid, seq, source);
        }
    }
}
