/*
 * Serves a fixed list of cues as a subtitle timeline with exactly one event, at time 0, and also
 * parses a tag-length byte stream into caption format descriptors. getCues returns the stored list
 * for any time of zero or more and an empty list before that. parseCaptions returns the stored
 * list unless the stream holds a tag 134 record; in that case it returns the descriptors built
 * from that record.
 */
package app.callback;

import com.dorbenor.app.ui.profile.faq.FaqItem;

import app.media.Callback2;
import app.media.CallbackWrapper;
import app.media.MimeTypeUtil;
import app.media.util.ByteReader;
import app.media.util.Checks;
import app.media.util.MediaUtil;
import app.settings3.ClickableItem;
import app.settings3.SettingsGroup;
import app.res.DialogText;
import app.subtitle.SubtitleTimeline;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CaptionDecoder
        implements SubtitleTimeline {
    public final List cues;

    public CaptionDecoder(List n) {
        this.cues = n;
    }

    /**
     * Java picks this overload over the List one when the argument's static type is ArrayList. It
     * stores a read-only view, so callers can't change cues through it, but later changes to the
     * original list still show.
     */
    public CaptionDecoder(ArrayList arrayList) {
        this.cues = Collections.unmodifiableList(arrayList);
    }

    public CaptionDecoder() {
        Iterable object = FaqItem.getEntries();
        // collectionSizeOrDefault sizes the list to the entry count when the entries form a
        // Collection, and to 10 otherwise.
        ArrayList<ClickableItem> arrayList = new ArrayList<ClickableItem>(CollectionsKt.collectionSizeOrDefault(object, 10));
        Iterator iterator = object.iterator();
        while (iterator.hasNext()) {
            FaqItem faqItem = (FaqItem) iterator.next();
            arrayList.add(new ClickableItem(faqItem, new DialogText.Resource(faqItem.title), null, null, true));
        }
        // The cues end up as one SettingsGroup that wraps every converted entry.
        this.cues = CollectionsKt.listOf(new SettingsGroup(null, arrayList, null));
    }

    @Override
    public int getNextEventTimeIndex(long l) {
        // The only event is at time 0, so any time before it yields index 0, and any time at or
        // after it yields -1 for no further event; for example -5 gives 0 and 0 gives -1.
        return l < 0L ? 0 : -1;
    }

    @Override
    public long getEventTime(int n) {
        // Index 0 is the only valid index, matching getEventTimeCount; any other value fails the
        // check.
        Checks.checkArgument(n == 0);
        return 0L;
    }

    @Override
    public List getCues(long l) {
        // Times from 0 onward see the whole list, e.g. getCues(0) and getCues(5000) both return
        // cues, while getCues(-1) returns an empty list.
        List n = l >= 0L ? this.cues : Collections.emptyList();
        return n;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    public List parseCaptions(androidx.compose.foundation.text.selection.l_2 object) {
        ByteReader reader = new ByteReader((byte[]) object.d);
        // Falls back to the stored cues when the stream has no tag 134 record.
        List result = this.cues;
        // Each record is one tag byte, one length byte, then that many body bytes; n4 marks where
        // the body ends.
        while (reader.bytesLeft() > 0) {
            int n = reader.readUnsignedByte();
            int n2 = reader.readUnsignedByte();
            int n3 = reader.position;
            int n4 = n3 + n2;
            // tag 134 lists the caption services
            if (n == 134) {
                ArrayList formats = new ArrayList();
                // Each tag 134 record replaces the result, so if several appear the last one wins.
                result = formats;
                // The low five bits of the first body byte give the service count, at most 31; for
                // example 0xE3 yields 3.
                for (int i = reader.readUnsignedByte() & 31, j = 0; j < i; ++j) {
                    // Each service entry takes six bytes: a three-byte language code read as
                    // UTF-8, a flags byte, one more byte, and one skipped byte.
                    String string = reader.readString(3, StandardCharsets.UTF_8);
                    n = reader.readUnsignedByte();
                    // The top bit of the flags byte picks CEA-708 over CEA-608.
                    n2 = (n & 128) != 0 ? 1 : 0;
                    String mimeType;
                    if (n2 != 0) {
                        // For CEA-708 the low six bits become the accessibility channel, so flags
                        // 0x85 give 5; CEA-608 services always use channel 1.
                        n = n & 63;
                        mimeType = "application/cea-708";
                    } else {
                        n = 1;
                        mimeType = "application/cea-608";
                    }
                    byte by = (byte)reader.readUnsignedByte();
                    reader.skipBytes(1);
                    List object2 = null;
                    if (n2 != 0) {
                        // CEA-708 services get one byte of initialization data: 1 when bit 0x40 of
                        // the third entry byte is set, else 0. CEA-608 services keep null.
                        byte by2 = (byte)(((by & 64) != 0) ? 1 : 0);
                        byte[] sharedBytes = MediaUtil.BYTES;
                        object2 = Collections.singletonList(new byte[]{by2});
                    }
                    Callback2 callback2 = new Callback2();
                    callback2.sampleMimeType = MimeTypeUtil.normalize(mimeType);
                    callback2.language = string;
                    callback2.accessibilityChannel = n;
                    callback2.initializationData = object2;
                    formats.add(new CallbackWrapper(callback2));
                }
            }
            // Jumping to the record end skips unknown tags and any unread body bytes, so the
            // reader stays aligned on the next tag.
            reader.setPosition(n4);
        }
        return result;
    }
}
