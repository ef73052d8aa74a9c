/*
 * Scans the network interfaces for the one named wlan0 and formats its hardware address as
 * colon-separated lower-case hex.
 */
package device.ids.providers;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.concurrent.Callable;

/**
 * The Wi-Fi interface's hardware address as "aa:bb:cc:dd:ee:ff", or null without one.
 */
public final class MacAddressProvider implements Callable<String> {
    public static final MacAddressProvider INSTANCE = new MacAddressProvider();

    @Override
    public String call() throws Exception {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            // Only wlan0, matched regardless of case, is read; other interfaces, or a wlan0
            // without an address, are passed over, and a loop that finds none ends in null.
            byte[] address = "wlan0".equalsIgnoreCase(ni.getName()) ? ni.getHardwareAddress() : null;
            if (address != null && address.length > 0) {
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // The colon goes before every byte but the first, and %02x turns negative
                    // bytes unsigned: bytes 0x0A and 0xFF give "0a:ff".
                    mac.append(mac.length() > 0 ? ":" : "").append(String.format("%02x", b));
                }
                return mac.toString();
            }
        }
        return null;
    }
}
