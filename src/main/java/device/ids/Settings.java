package device.ids;

/**
 * The settings a ServiceHolder's service runs with.
 */
public class Settings {
}
