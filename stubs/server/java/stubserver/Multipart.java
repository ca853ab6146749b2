/* Part of the backend stand-in (stubs/server; see StubServer): the app's backend can't be had. */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A multipart/form-data body split into its parts by name (RFC 7578), as file/upload receives it. */
final class Multipart {

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))");
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    private Multipart() {
    }

    /** The bytes of each part of body by part name; IllegalArgumentException, with a readable message, when it is not multipart. */
    static Map<String, byte[]> parse(byte[] body, String contentType) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/form-data")) {
            throw new IllegalArgumentException("file/upload takes a multipart/form-data body");
        }
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) throw new IllegalArgumentException("The multipart Content-Type has no boundary");
        byte[] delimiter = ("--" + (m.group(1) != null ? m.group(1) : m.group(2))).getBytes(StandardCharsets.ISO_8859_1);
        byte[] crlf = {'\r', '\n'};
        byte[] headerEnd = {'\r', '\n', '\r', '\n'};

        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(body, delimiter, 0);
        if (at < 0) throw new IllegalArgumentException("The multipart body has no part");
        while (true) {
            at += delimiter.length;
            if (at + 2 <= body.length && body[at] == '-' && body[at + 1] == '-') return parts;
            int headersStart = indexOf(body, crlf, at);
            int headersEnd = headersStart < 0 ? -1 : indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) throw new IllegalArgumentException("A multipart part has no end of headers");
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int next = indexOf(body, concat(crlf, delimiter), dataStart);
            if (next < 0) throw new IllegalArgumentException("The multipart body ends inside a part");
            Matcher name = NAME.matcher(headers);
            if (name.find()) parts.put(name.group(1), Arrays.copyOfRange(body, dataStart, next));
            at = next + 2;
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
