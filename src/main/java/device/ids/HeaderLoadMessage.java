/*
 * Builds a log line from a loaded header's state, version and contents.
 */
package device.ids;

public final class HeaderLoadMessage implements Logger.Describable {
    public final HeaderInfo header;

    public HeaderLoadMessage(HeaderInfo header) {
        this.header = header;
    }

    @Override
    public final String getMessage() {
        // The text is built only when the message is read; a null header or header.header field
        // throws here.
        return new StringBuilder("loadHeader, ").append(header.state).append(", ").append(header.version).append(", ").append(header.header.toString())
                .toString();
    }
}
