/*
 * Stores the udid as a string under the "udid" preferences key.
 */
package device.ids;

public final class UdidAccessor extends IdStore.StringAccessor {
    public UdidAccessor(IdStore store) {
        super(store, "udid");
    }
}
