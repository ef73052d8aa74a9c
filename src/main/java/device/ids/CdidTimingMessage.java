/*
 * Builds a log line reporting how many milliseconds have passed since a stored start time.
 */
package device.ids;

import android.os.SystemClock;

public final class CdidTimingMessage implements Logger.Describable {
    public final long startTime;

    public CdidTimingMessage(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public final String getMessage() {
        // The elapsed time is measured when the message is read, not when it is built, so
        // startTime must come from the same elapsedRealtime clock.
        return new StringBuilder("TrackerDr# getCdid takes ").append(SystemClock.elapsedRealtime() - startTime).append(" ms").toString();
    }
}
