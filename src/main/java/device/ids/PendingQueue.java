/*
 * Holds events and names in two separate, independently filled lists.
 */
package device.ids;

import java.util.LinkedList;

public class PendingQueue {
    public final LinkedList<Event> events = new LinkedList<Event>();
    public final LinkedList<String> names = new LinkedList<String>();
}
