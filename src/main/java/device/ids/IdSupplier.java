package device.ids;

import android.content.Context;

/**
 * A source of the advertising id on some devices.
 */
public interface IdSupplier {
    IdResult getIds(Context context);

    /**
     * Lets callers check support before calling getIds.
     */
    boolean isSupported(Context context);
}
