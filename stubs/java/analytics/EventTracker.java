// Stand-in for the analytics SDK's event facade (not served here): keeps the user id and every event it is
// sent, in order, for tests to read. Nothing is uploaded.
package analytics;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class EventTracker {
  public static final EventTracker INSTANCE = new EventTracker();

  public static final class Event {
    public final String name;
    public final JSONObject params;

    Event(String name, JSONObject params) {
      this.name = name;
      this.params = params;
    }
  }

  private final List<Event> events = new ArrayList<>();
  private String userId;

  private EventTracker() {
  }

  public synchronized void track(String name, JSONObject params) {
    events.add(new Event(name, params));
  }

  public synchronized List<Event> getEvents() {
    return new ArrayList<>(events);
  }

  /** The signed-in user the events are counted for. */
  public synchronized void setUserId(String userId) {
    this.userId = userId;
  }

  public synchronized String getUserId() {
    return userId;
  }
}
