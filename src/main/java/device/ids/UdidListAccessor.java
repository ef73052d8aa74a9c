/*
 * Stores the udid list as one string under "udid_list" in preferences.
 */
package device.ids;

public final class UdidListAccessor extends IdStore.StringAccessor {
    public UdidListAccessor(IdStore store) {
        super(store, "udid_list");
    }
}
