// Stands in for the app's API server (no such server is reachable here): the files it makes and serves.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The files the server makes (sound and video of a text, images carrying a text, pages, recognition results,
 * uploads), each at a URL under the server's own base; a file is made on first use and kept.
 */
final class Media {

    /** What a file holds that recognition can give back: speech (sound, video), the text of an image, or nothing. */
    enum Kind { SPEECH, IMAGE, OTHER }

    static final class File {
        final String title;
        final String text;
        final Kind kind;
        private final Supplier<byte[]> maker;
        private byte[] bytes;
        /** Request headers the file is only served with (a host guarding its media against other sites). */
        Map<String, String> headers = Map.of();

        File(String title, String text, Kind kind, Supplier<byte[]> maker) {
            this.title = title;
            this.text = text;
            this.kind = kind;
            this.maker = maker;
        }

        synchronized byte[] bytes() {
            if (bytes == null) bytes = maker.get();
            return bytes;
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");
    private static final Map<String, String> TYPES = Map.of("wav", "audio/wav", "mp4", "video/mp4", "png", "image/png",
            "jpg", "image/jpeg", "html", "text/html; charset=utf-8", "json", "application/json; charset=utf-8",
            "m3u8", "application/vnd.apple.mpegurl", "ts", "video/mp2t");

    private final String base;
    private final Map<String, File> files = new ConcurrentHashMap<>();

    Media(String base) {
        this.base = base;
    }

    /** Registers a file at path (no leading '/') and answers its URL. */
    String add(String path, String title, String text, Kind kind, Supplier<byte[]> maker) {
        files.put(path, new File(title, text, kind, maker));
        return base + path;
    }

    String speech(String path, String title, String text, Sound.Voice voice) {
        return add(path, title, text, Kind.SPEECH, () -> Sound.wav(Sound.speech(text, voice, Sound.RATE), Sound.RATE));
    }

    String video(String path, String title, String text, Sound.Voice voice) {
        return add(path, title, text, Kind.SPEECH, () -> Sound.mp4(Sound.speech(text, voice, Sound.RATE), Sound.RATE));
    }

    /**
     * The video of a text as an HLS playlist (path.m3u8) of segments (path-N.ts, slices of path.mp4) named relative
     * to it; all of them are served only with the given request headers.
     */
    String playlist(String path, String title, String text, Sound.Voice voice, Map<String, String> headers) {
        File video = files.get(video(path + ".mp4", title, text, voice).substring(base.length()));
        String name = path.substring(path.lastIndexOf('/') + 1);
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
        for (int n = 0; n < 3; n++) {
            int part = n;
            add(path + "-" + n + ".ts", title, null, Kind.OTHER, () -> {
                byte[] bytes = video.bytes();
                return Arrays.copyOfRange(bytes, bytes.length * part / 3, bytes.length * (part + 1) / 3);
            });
            m3u8.append("#EXTINF:3.0,\n").append(name).append('-').append(n).append(".ts\n");
        }
        byte[] list = m3u8.append("#EXT-X-ENDLIST\n").toString().getBytes(StandardCharsets.UTF_8);
        String url = add(path + ".m3u8", title, text, Kind.SPEECH, () -> list);
        for (int n = 0; n < 3; n++) files.get(path + "-" + n + ".ts").headers = headers;
        files.get(path + ".m3u8").headers = headers;
        video.headers = headers;
        return url;
    }

    String image(String path, String text) {
        return add(path, text, text, Kind.IMAGE, () -> png(text));
    }

    String page(String path, String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head>"
                + "<body><h1>" + escape(title) + "</h1><p>" + escape(body) + "</p></body></html>";
        return add(path, title, null, Kind.OTHER, () -> html.getBytes(StandardCharsets.UTF_8));
    }

    /** The file at a URL of this server, or null. */
    File byUrl(String url) {
        return url != null && url.startsWith(base) ? files.get(url.substring(base.length())) : null;
    }

    /** A file of the kind this server made with exactly these bytes, or null. */
    File find(byte[] content, Kind kind) {
        for (File file : files.values()) {
            if (file.kind == kind && Arrays.equals(file.bytes(), content)) return file;
        }
        return null;
    }

    /** Answers GET/HEAD of a file, with single byte ranges (downloaders resume with them). */
    void serve(HttpExchange exchange) throws IOException {
        File file = files.get(exchange.getRequestURI().getPath().substring(1));
        String method = exchange.getRequestMethod();
        if (file == null || !(method.equals("GET") || method.equals("HEAD"))) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        for (Map.Entry<String, String> header : file.headers.entrySet()) {
            if (!header.getValue().equals(exchange.getRequestHeaders().getFirst(header.getKey()))) {
                exchange.sendResponseHeaders(403, -1);
                exchange.close();
                return;
            }
        }
        byte[] bytes = file.bytes();
        int from = 0;
        int to = bytes.length - 1;
        int status = 200;
        String path = exchange.getRequestURI().getPath();
        exchange.getResponseHeaders().set("Content-Type",
                TYPES.getOrDefault(path.substring(path.lastIndexOf('.') + 1), "application/octet-stream"));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher matcher = RANGE.matcher(range == null ? "" : range.trim());
        if (matcher.matches() && !(matcher.group(1).isEmpty() && matcher.group(2).isEmpty())) {
            if (matcher.group(1).isEmpty()) {
                from = Math.max(0, bytes.length - Integer.parseInt(matcher.group(2)));
            } else {
                from = Integer.parseInt(matcher.group(1));
                if (!matcher.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(matcher.group(2)));
            }
            if (from > to) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                exchange.sendResponseHeaders(416, -1);
                exchange.close();
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        int length = to - from + 1;
        if (method.equals("HEAD") || length == 0) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
        } else {
            exchange.sendResponseHeaders(status, length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes, from, length);
            }
        }
        exchange.close();
    }

    /** A 64x64 PNG striped in a colour of the text, the text itself kept in an iTXt chunk. */
    static byte[] png(String text) {
        int side = 64;
        int colour = text.hashCode() | 0x404040;
        byte[] rows = new byte[side * (1 + side * 3)];
        for (int y = 0, at = 0; y < side; y++) {
            rows[at++] = 0;
            for (int x = 0; x < side; x++) {
                int shade = ((x + y) / 8) % 2 == 0 ? 0 : 1;
                for (int channel = 16; channel >= 0; channel -= 8) {
                    rows[at++] = (byte) (((colour >> channel) & 0xFF) >> shade);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(side).putInt(side).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "iTXt", ("Description\0\0\0\0\0" + text).getBytes(StandardCharsets.UTF_8));
        ByteArrayOutputStream compressed = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
            deflater.write(rows);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        chunk(png, "IDAT", compressed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        png.writeBytes(name);
        png.writeBytes(data);
        png.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
