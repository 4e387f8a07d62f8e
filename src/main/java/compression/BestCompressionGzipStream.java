/*
 * A GZIP stream over an in-memory byte buffer that raises its Deflater to level 9, the strongest
 * standard compression level, trading speed for smaller output.
 */
package compression;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

public final class BestCompressionGzipStream extends GZIPOutputStream {

    public BestCompressionGzipStream(final ByteArrayOutputStream baos) throws IOException {
        super(baos);
        // def is the inherited Deflater. It is set before the caller writes any data, so all
        // compressed data uses level 9.
        this.def.setLevel(9);
    }
}
