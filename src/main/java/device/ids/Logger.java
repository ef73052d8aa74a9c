package device.ids;

import android.util.Log;

/**
 * Logging for the device id parts. Describable messages are formatted only when read.
 */
public final class Logger {
    public static final String TAG = "DeviceIds";

    /** A log message built lazily. */
    public interface Describable {
        String getMessage();
    }

    public static void log(String message, Throwable t) {
        // Debug level, with the throwable's stack trace.
        Log.d(TAG, message, t);
    }

    public static void warn(String message, Throwable t) {
        Log.w(TAG, message, t);
    }

    public static void error(Throwable t) {
        // The message is the throwable's toString; String.valueOf gives "null" for a null
        // throwable.
        Log.e(TAG, String.valueOf(t), t);
    }
}
