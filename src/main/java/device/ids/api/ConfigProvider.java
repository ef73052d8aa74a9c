package device.ids.api;

/**
 * The host's configuration for device id collection. Collection only needs one to be given.
 */
public interface ConfigProvider {
}
