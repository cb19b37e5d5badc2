// Stand-in for the app's server (not available here): reads the fields of a request body, multipart/form-data (Retrofit's @Multipart) or x-www-form-urlencoded (@FormUrlEncoded).
package server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Form {
    /** One field: its bytes and, for a file part, the file name. */
    static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** The fields by name; an empty map for a body of another type. */
    static Map<String, Part> read(String contentType, byte[] body) {
        Map<String, Part> parts = new LinkedHashMap<>();
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                parts.put(name, new Part(null, value.getBytes(StandardCharsets.UTF_8)));
            }
            return parts;
        }
        if (!type.startsWith("multipart/form-data")) return parts;
        Matcher bm = BOUNDARY.matcher(contentType);
        if (!bm.find()) throw new IllegalArgumentException("multipart body without boundary");
        byte[] delimiter = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            // "--" after the delimiter closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0) throw new IllegalArgumentException("multipart part without headers' end");
            int next = indexOf(body, delimiter, headersEnd + 4);
            if (next < 0) throw new IllegalArgumentException("multipart body without closing delimiter");
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            // the part's data ends at the CRLF before the next delimiter
            byte[] data = java.util.Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            Matcher nm = NAME.matcher(headers);
            if (nm.find()) {
                Matcher fm = FILE_NAME.matcher(headers);
                parts.put(nm.group(1), new Part(fm.find() ? fm.group(1) : null, data));
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int k = 0; k < needle.length; k++) if (hay[i + k] != needle[k]) continue outer;
            return i;
        }
        return -1;
    }
}
