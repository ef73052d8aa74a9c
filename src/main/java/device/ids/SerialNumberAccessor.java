/*
 * Stores the serial number as a string under "serial_number" in preferences.
 */
package device.ids;

public final class SerialNumberAccessor extends IdStore.StringAccessor {
    public SerialNumberAccessor(IdStore store) {
        super(store, "serial_number");
    }
}
