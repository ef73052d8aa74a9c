/*
 * Pairs a service state, volatile so that all threads see updates, with its settings.
 */
package device.ids;

public class ServiceHolder {

    public volatile ServiceState state;
    public Settings settings;
}
