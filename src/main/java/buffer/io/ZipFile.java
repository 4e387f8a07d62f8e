package buffer.io;

import java.io.Closeable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.zip.ZipException;

import resource.ResourceHandle;
import zip.ZipArchiveSource;
import zip.ZipEntry2;

/**
 * Closeable whose behaviour depends on {@link #kind}: 0 is attached to a buffer, 1 wraps a ZIP
 * archive source, 2 wraps a {@link ResourceHandle}.
 */
public final class ZipFile implements Closeable {
    /**
     * Kind 0 can be closed only while attached. A second close throws because source is then null.
     */
    @Override
    public void close() {
        switch (kind) {
            case 0:
                if (source == null) {
                    throw new IllegalStateException("not attached to a buffer");
                }
                source = null;
                return;
            case 1:
                ((ZipArchiveSource) source).getClass();
                return;
            default:
                ((ResourceHandle) source).close();
                return;
        }
    }

    public ZipFile(ResourceHandle source) {
        kind = 2;
        this.source = source;
    }

    public ZipFile(ZipArchiveSource source, LinkedHashMap entries) {
        kind = 1;
        this.source = source;
        this.entries = entries;
    }

    public ZipFile() {
        kind = 0;
    }

    public final int kind;
    public Closeable source;
    public LinkedHashMap entries;

    /**
     * Reads the end of central directory record, then every central directory header, and groups
     * the entries by name. Throws ZipException if the archive is shorter than 22 bytes or the
     * signature does not match.
     */
    public static ZipFile open(ZipArchiveSource file) throws ZipException {
        com.google.firebase.messaging.v_2 stream = new com.google.firebase.messaging.v_2(file);
        ArrayList entries = new ArrayList();
        // Seek to the end of central directory record at the end of the archive.
        ZipArchiveSource parser = (ZipArchiveSource) stream.b;
        if (parser.buffer.limit() < 22L) { // Minimum size of the end of central directory record.
            throw new ZipException("The archive is not a ZIP archive.");
        }
        // This assumes there is no trailing archive comment, so the record sits exactly 22 bytes
        // before the end. For example, a 1000-byte archive is read from offset 978.
        parser.seek(parser.buffer.limit() - 22L);
        ByteBuffer bytes = (ByteBuffer) stream.c;
        ((Buffer) bytes).rewind();
        // The buffer is rewound before the read so it fills from position 0, then flipped so the
        // signature check reads those bytes.
        parser.read(bytes);
        ((Buffer) bytes).flip();
        if (bytes.getLong()
                != 101010256L) { // End of central directory signature.
            throw new ZipException("The archive is not a ZIP archive.");
        }

        // Skip to the stored position and seek there.
        stream.r(8);
        parser.seek(
                stream.g()
        );

        // Parse the header information for the central directory.
        while (stream.g()
                == 33639248L) { // Central directory file header signature.
            stream.r(16);
            stream.g();
            stream.r(
                    4);
            // These lengths are read in header order, name, extra and comment, and they size the
            // name read and the skip below.
            int fileNameLength = stream.h();
            int extraLength = stream.h();
            int commentLength = stream.h();
            stream.r(8);
            // This is the local header offset, used later to revisit the entry.
            long local_header_offset = stream.g();

            // Read file name, with length from previous step.
            byte[] fileNameBytes = new byte[fileNameLength];
            parser.read(ByteBuffer.wrap(fileNameBytes));
            String fileName = new String(fileNameBytes, Charset.forName("UTF-8"));

            // Skip the extra field and file comments.
            stream.r(
                    extraLength + commentLength);

            ZipEntry2 result = new ZipEntry2();
            result.offset = local_header_offset;
            result.name = fileName;

            // Entries with the same name are all kept; the grouping below puts them in one list.
            entries.add(result);
        }

        // Group the entries by file name.
        LinkedHashMap entriesByName = new LinkedHashMap();
        for (Object entry2 : entries) {
            ZipEntry2 entry = (ZipEntry2) entry2;
            // Go to the file name length field of the local file header for this entry.
            parser.seek(
                    entry.offset + 26L);

            // Read the file name and extra field lengths; they are not used.
            stream.h();
            String fileName = entry.name;
            stream.h();
            String newKey = fileName;
            List value;
            if (entriesByName.containsKey(newKey)) {
                value = (List) entriesByName.get(newKey);
            } else {
                value = new ArrayList();
                entriesByName.put(newKey, value);
            }
            value.add(entry);
        }
        return new ZipFile(file, entriesByName);
    }
}
