package device.ids;

/**
 * The state a ServiceHolder's service is in.
 */
public class ServiceState {
}
