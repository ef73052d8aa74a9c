package device.ids;

/**
 * An event waiting in a PendingQueue; its name is kept beside it.
 */
public class Event {
}
