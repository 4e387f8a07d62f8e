/*
 * A URL value type built from an l_2, holding the host, the effective port and the full text form.
 * Equality, hash and toString all come from the full URL string.
 */
package app.net.url;

import androidx.compose.foundation.text.selection.l_2;

public final class Url {
    public final String host;
    public final int port;
    public final String url;

    public Url(l_2 l_2Var) {
        String str = (String) l_2Var.c;
        this.host = (String) l_2Var.d;
        int i = l_2Var.b;
        // When no port is given (-1), http gets 80 and https gets 443. Any other scheme keeps -1.
        if (i == -1) {
            if (str.equals("http")) {
                i = 80;
            } else {
                i = str.equals("https") ? 443 : -1;
            }
        }
        this.port = i;
        this.url = l_2Var.toString();
    }

    /**
     * Returns the value of one hex digit, or -1 for a non-hex character. Lowercase subtracts 'W'
     * (87), so 'a' gives 10, and uppercase subtracts '7' (55), so 'A' gives 10.
     */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'W';
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return c - '7';
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Two Urls are equal only when their full strings match, so the same host and port with
        // different paths are not equal.
        return (obj instanceof Url) && ((Url) obj).url.equals(this.url);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.url;
    }
}
