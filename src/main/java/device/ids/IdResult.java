/*
 * Holds a single id string, as returned by IdSupplier.getIds.
 */
package device.ids;

public class IdResult {
    public String id;
}
