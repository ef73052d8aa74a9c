/*
 * Supplies a generator that returns a new random UUID string on each call.
 */
package device.ids;

import java.util.UUID;

public class UuidHolder {
    public static Generator<String> uuidGenerator = new Generator<String>() {
        @Override
        public String compute(Object... objects) {
            return UUID.randomUUID().toString();
        }
    };
}
