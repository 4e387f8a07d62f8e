/*
 * Serves several roles through the Object fields b, c and a_3, each method casting them to what it
 * needs. The query path enters at j, which checks that the target's sub-targets are covered by
 * field indexes, runs a unioned SQL scan over index_entries for document keys, loads and filters
 * those documents with f, then either merges them via b or, when i returns true, reruns on
 * saveEvent.f(-1L). Methods a, c, e, d and o handle pointer and text-selection input, using b and
 * a_3 to remember a multi-click selection. The transport callbacks require m before n; g and h
 * support data validation.
 */
package androidx.compose.foundation.text.selection;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Pair;

import androidx.compose.foundation.text.HandleState;

import checks.StringResources;

import collection.PersistentSetIterator;
import collection.PersistentSortedMap;
import collection.PersistentSortedSet;

import com.google.firebase.firestore.core.FieldFilter$Operator;
import com.google.firebase.firestore.core.OrderBy$Direction;
import com.google.firebase.firestore.core.UserData$Source;
import com.google.firebase.firestore.local.IndexManager$IndexType;
import com.google.firebase.firestore.model.FieldIndex$Segment$Kind;

import directional.DirectionalEncoder;

import encoding.ByteBufferOutput;
import encoding.IndexByteEncoder;

import focus.GestureUtils;

import guards.StateChecks;

import app.compose.input.TaggedHolder;

import indexing.IndexValueWriter;

import io.grpc.ChannelLogger$ChannelLogLevel;

import app.lambda.PendingResult;

import layout.LayoutState;

import strings.Repeater;

import values.FieldValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;

// Shared by several unrelated callers; what b, c and a_3 hold depends on the constructor used.
public final class t2 implements n_2, io.grpc.internal.z2_2 {

    /**
     * Holds a PendingResult for the query, validation and source-check paths, a TextRange for
     * selection, a transport for the gRPC callbacks, and the object whose monitor k locks.
     */
    public Object b;

    /**
     * Holds a field path for g, the index manager for j, the w2_2 for c, e and o, the TaggedHolder
     * for a, the transport set for l, m and n, or the ScheduledFuture stored by k.
     */
    public Object c;

    /**
     * Read per role: e sets it after a press with two or more clicks and o clears it once the
     * selection differs from b; m sets it to mark shutdown, which n asserts; k skips storing its
     * future while it is true.
     */
    public boolean a_3;

    /**
     * Used by the validation path: g reads the field path from c, and h reads the source from the
     * PendingResult in b.
     */
    public t2(PendingResult pendingResult, com.google.firebase.firestore.model.j_2 fieldPath, boolean flag) {
        this.b = pendingResult;
        this.c = fieldPath;
        this.a_3 = flag;
    }

    /**
     * Builds a set ordered by saveEvent.b() holding each map value for which saveEvent.g returns
     * true; map keys are ignored, and an empty map gives an empty set.
     */
    public static PersistentSortedSet f(com.google.firebase.firestore.core.s saveEvent, PersistentSortedMap documents) {
        PersistentSortedSet matching = new PersistentSortedSet(Collections.emptyList(), saveEvent.b());
        Iterator iterator = documents.iterator();
        while (iterator.hasNext()) {
            com.google.firebase.firestore.model.k document = (com.google.firebase.firestore.model.k) ((Map.Entry) iterator.next()).getValue();
            if (saveEvent.g(document)) {
                // The set returned by insert is kept, so each later insert builds on it.
                matching = matching.insert(document);
            }
        }
        return matching;
    }

    /**
     * j reruns without the limit when this returns true. It is false when saveEvent.f is -1; true
     * when resultCount differs from the matched set size, for example 10 keys scanned but 9
     * documents matched; otherwise the last document in the set decides.
     */
    public static boolean i(com.google.firebase.firestore.core.s saveEvent, int resultCount, PersistentSortedSet documents,
            com.google.firebase.firestore.model.n_2 readTime) {
        if (saveEvent.f == -1L) {
            return false;
        }
        PersistentSortedMap map = documents.map;
        if (resultCount != map.size()) {
            return true;
        }
        com.google.firebase.firestore.model.k last = (com.google.firebase.firestore.model.k) map.maxKey();
        // An empty set has no last document, so there is nothing to compare and the result stands.
        if (last == null) {
            return false;
        }
        // The last document forces a rerun if its e() or d() holds, or if its c compares above
        // readTime.
        if (last.e() || last.d()) {
            return true;
        }
        return last.c.a(readTime) > 0;
    }

    /**
     * Scans the TaggedHolder's primary list in order for the first change whose a matches
     * pointerId through s.d and returns that change's h flag; with no match, including an empty
     * list, it returns false.
     */
    public boolean a(long pointerId) {
        List list = (List) ((TaggedHolder) this.c).primary;
        int size = list.size();
        androidx.compose.ui.input.pointer.v_2 change = null;
        for (int index = 0; index < size; index++) {
            androidx.compose.ui.input.pointer.v_2 candidate = (androidx.compose.ui.input.pointer.v_2) list.get(index);
            if (androidx.compose.ui.input.pointer.s.d(candidate.a, pointerId)) {
                change = candidate;
                break;
            }
        }
        if (change != null) {
            return change.h;
        }
        return false;
    }

    /**
     * Fetches documents for saveEvent from the PendingResult in b starting at offset, then inserts
     * every document of the given set keyed by its a, so the result holds both groups.
     */
    public PersistentSortedMap b(PersistentSortedSet documents, com.google.firebase.firestore.core.s saveEvent,
            com.google.firebase.firestore.model.b_2 offset) {
        PersistentSortedMap results = ((PendingResult) this.b).getMatchingDocuments(saveEvent, offset, null);
        PersistentSetIterator iterator = (PersistentSetIterator) documents.iterator();
        // The loop tests the iterator's underlying source but advances through the
        // PersistentSetIterator's own next.
        while (((Iterator) iterator.source).hasNext()) {
            com.google.firebase.firestore.model.k document = (com.google.firebase.firestore.model.k) iterator.next();
            results = results.insert(document.a, document);
        }
        return results;
    }

    /**
     * Returns false without changing anything unless manager.j() holds, the current text is
     * non-empty and manager.d has a layout result; otherwise updates the selection through o with
     * isStartHandle false and reports the event handled.
     */
    @Override
    public boolean c(long position, e0_2 adjustment) {
        w2_2 manager = (w2_2) this.c;
        if (!manager.j() || manager.m().a.b.length() == 0 || manager.d == null || manager.d.layoutResult() == null) {
            return false;
        }
        o(manager.m(), position, false, adjustment);
        return true;
    }

    @Override
    public void d() {
        if (this.a_3) {
            w2_2.a((w2_2) this.c, (androidx.compose.ui.text.TextRange) this.b);
        }
    }

    /**
     * Uses the same guard as c; then requests focus when manager.k exists, records the press
     * position in manager.n, resets manager.s to -1 and calls h(true) before computing the
     * selection from that stored position.
     */
    @Override
    public boolean e(long position, e0_2 adjustment, int clickCount) {
        w2_2 manager = (w2_2) this.c;
        if (!manager.j() || manager.m().a.b.length() == 0 || manager.d == null || manager.d.layoutResult() == null) {
            return false;
        }
        GestureUtils focus = manager.k;
        if (focus != null) {
            GestureUtils.request(focus);
        }
        manager.n = position;
        manager.s = -1;
        manager.h(true);
        long selection = o(manager.m(), manager.n, true, adjustment);
        // o runs first and compares against the previous b, so the new range stored here and the
        // set a_3 survive for a later d.
        if (clickCount >= 2) {
            this.a_3 = true;
            this.b = new androidx.compose.ui.text.TextRange(selection);
        }
        return true;
    }

    /**
     * Builds an IllegalArgumentException from the "Invalid data. " prefix, the message and a
     * suffix naming the field; the suffix is empty when c holds no path or the path's h() is true.
     */
    public IllegalArgumentException g(String message) {
        com.google.firebase.firestore.model.j_2 fieldPath = (com.google.firebase.firestore.model.j_2) this.c;
        String suffix = fieldPath != null && !fieldPath.h() ? " (found in field " + fieldPath.c() + ")" : "";
        return new IllegalArgumentException(com.google.protobuf.e1.j("Invalid data. ", message, suffix));
    }

    /**
     * Classifies the UserData$Source held in the PendingResult's value by ordinal: 0, 1 and 2 give
     * true, 3 and 4 give false, and any other ordinal is passed with its name to
     * StringResources.fail.
     */
    public boolean h() {
        PendingResult pendingResult = (PendingResult) this.b;
        UserData$Source source = (UserData$Source) pendingResult.value;
        switch (source.ordinal()) {
            case 0:
            case 1:
            case 2:
                return true;
            case 3:
            case 4:
                return false;
            default:
                StringResources.fail("Unexpected case for UserDataSource: %s", source.name());
                // The throw ends the default branch so every path of the switch returns or throws.
                throw null;
        }
    }

    // Returns null when the query cannot be served from the local indexes.
    public PersistentSortedMap j(com.google.firebase.firestore.core.s saveEvent) {
        // When saveEvent.h() is true no index lookup is attempted.
        if (saveEvent.h()) {
            return null;
        }
        com.google.firebase.firestore.core.y_2 target = saveEvent.i();
        com.google.firebase.firestore.local.r_2 indexManager = (com.google.firebase.firestore.local.r_2) this.c;
        // The target is split by f into sub-targets; each must have its own field index, found
        // through c, for the query to use indexes.
        List subTargets = indexManager.f(target);
        IndexManager$IndexType indexType = IndexManager$IndexType.FULL;
        Iterator iterator = subTargets.iterator();
        while (iterator.hasNext()) {
            com.google.firebase.firestore.core.y_2 subTarget = (com.google.firebase.firestore.core.y_2) iterator.next();
            com.google.firebase.firestore.model.a_2 fieldIndex = indexManager.c(subTarget);
            // A single sub-target without an index makes the coverage NONE, and j returns null.
            if (fieldIndex == null) {
                indexType = IndexManager$IndexType.NONE;
                break;
            }
            // Coverage test example: filters on a and b plus an array-contains filter on tags,
            // ordered by a, give fields {a, b} and arraySegments 1, so 3 segments are needed and a
            // 2-segment index marks the result PARTIAL.
            int segmentCount = fieldIndex.c.size();
            HashSet fields = new HashSet<>();
            int arraySegments = 0;
            Iterator filterIterator = subTarget.c.iterator();
            while (filterIterator.hasNext()) {
                for (com.google.firebase.firestore.core.i_2 filter : (List<com.google.firebase.firestore.core.i_2>) ((com.google.firebase.firestore.core.j_2) filterIterator.next()).c()) {
                    com.google.firebase.firestore.model.e_2 field = filter.c;
                    FieldFilter$Operator operator = filter.a_3;
                    // Filters and order-bys on the field j_2.b add nothing to the count.
                    if (!field.equals(com.google.firebase.firestore.model.j_2.b)) {
                        if (!operator.equals(FieldFilter$Operator.ARRAY_CONTAINS) && !operator.equals(FieldFilter$Operator.ARRAY_CONTAINS_ANY)) {
                            fields.add(filter.c);
                        } else {
                            // Set to 1 rather than incremented, so several array filters still
                            // count as one segment.
                            arraySegments = 1;
                        }
                    }
                }
            }
            for (com.google.firebase.firestore.core.r_2 orderBy : (List<com.google.firebase.firestore.core.r_2>) subTarget.b) {
                if (!orderBy.b.equals(com.google.firebase.firestore.model.j_2.b)) {
                    fields.add(orderBy.b);
                }
            }
            if (segmentCount < fields.size() + arraySegments) {
                indexType = IndexManager$IndexType.PARTIAL;
            }
        }
        // A limited target split into more than one sub-target is downgraded from FULL to PARTIAL.
        if (target.f != -1L && subTargets.size() > 1 && indexType == IndexManager$IndexType.FULL) {
            indexType = IndexManager$IndexType.PARTIAL;
        }
        if (indexType.equals(IndexManager$IndexType.NONE)) {
            return null;
        }
        // A limited query with only partial coverage is retried as saveEvent.f(-1L), and the
        // recursive call repeats the coverage check on it.
        if (saveEvent.f != -1L && indexType.equals(IndexManager$IndexType.PARTIAL)) {
            return j(saveEvent.f(-1L));
        }
        com.google.firebase.firestore.local.r_2 manager = (com.google.firebase.firestore.local.r_2) this.c;
        StringResources.hardAssert(manager.h, "IndexManager not started");
        ArrayList subQueries = new ArrayList<>();
        ArrayList bindings = new ArrayList<>();
        ArrayList indexedTargets = new ArrayList<>();
        // Pairs each sub-target with its index; a missing index nulls the list, which leaves
        // documentKeys null for the assertion after the scan.
        for (Object item : manager.f(target)) {
            com.google.firebase.firestore.core.y_2 subTarget = (com.google.firebase.firestore.core.y_2) item;
            com.google.firebase.firestore.model.a_2 fieldIndex = manager.c(subTarget);
            if (fieldIndex == null) {
                indexedTargets = null;
                break;
            }
            indexedTargets.add(Pair.create(subTarget, fieldIndex));
        }
        ArrayList documentKeys = null;
        if (indexedTargets != null) {
            for (Object entry : indexedTargets) {
                Pair pair = (Pair) entry;
                com.google.firebase.firestore.core.y_2 subTarget = (com.google.firebase.firestore.core.y_2) pair.first;
                com.google.firebase.firestore.model.a_2 fieldIndex = (com.google.firebase.firestore.model.a_2) pair.second;
                // With an array segment, the first filter on that field with ordinal 6 yields a
                // one-element list and ordinal 7 yields the elements of the filter's array value;
                // each of those values later gets its own copies of the range statements.
                com.google.firebase.firestore.model.d_2 arraySegment = fieldIndex.a();
                List arrayValues = null;
                if (arraySegment != null) {
                    for (Object item : subTarget.d(arraySegment.a)) {
                        com.google.firebase.firestore.core.i_2 filter = (com.google.firebase.firestore.core.i_2) item;
                        FieldValue value = filter.b;
                        int ordinal = filter.a_3.ordinal();
                        if (ordinal == 6) {
                            arrayValues = Collections.singletonList(value);
                            break;
                        }
                        if (ordinal == 7) {
                            arrayValues = value.arrayValue().valuesList();
                            break;
                        }
                    }
                }
                // Walks the index segments in order, recording values of filters with ordinal 2 or
                // 8; the first filter with ordinal 3 or 9 is recorded too and stops the whole
                // walk, and only then is notInValues set, to all values gathered so far.
                LinkedHashMap notInMap = new LinkedHashMap<>();
                Collection notInValues = null;
                search:
                for (Object item : fieldIndex.b()) {
                    com.google.firebase.firestore.model.j_2 fieldPath = ((com.google.firebase.firestore.model.d_2) item).a;
                    for (Object filterItem : subTarget.d(fieldPath)) {
                        com.google.firebase.firestore.core.i_2 filter = (com.google.firebase.firestore.core.i_2) filterItem;
                        FieldValue value = filter.b;
                        int ordinal = filter.a_3.ordinal();
                        if (ordinal == 2 || ordinal == 8) {
                            notInMap.put(fieldPath, value);
                        } else if (ordinal == 3 || ordinal == 9) {
                            notInMap.put(fieldPath, value);
                            notInValues = notInMap.values();
                            break search;
                        }
                    }
                }
                // Lower bound takes one value per segment from startAt, using a() for ascending
                // and c() for descending segments; it is inclusive only if every segment's bound
                // is inclusive.
                com.google.firebase.firestore.core.c_2 startAt = subTarget.g;
                ArrayList lowerValues = new ArrayList<>();
                boolean lowerInclusive = true;
                for (Object item : fieldIndex.b()) {
                    com.google.firebase.firestore.model.d_2 segment = (com.google.firebase.firestore.model.d_2) item;
                    Pair bound = segment.b.equals(FieldIndex$Segment$Kind.ASCENDING) ? subTarget.a(segment, startAt) : subTarget.c(segment, startAt);
                    lowerValues.add((FieldValue) bound.first);
                    lowerInclusive &= (Boolean) bound.second;
                }
                com.google.firebase.firestore.core.c_2 lowerBound = new com.google.firebase.firestore.core.c_2(lowerValues, lowerInclusive);
                com.google.firebase.firestore.core.c_2 endAt = subTarget.h;
                ArrayList upperValues = new ArrayList<>();
                boolean upperInclusive = true;
                // The upper bound mirrors the lower one from endAt, with a() and c() swapped by
                // direction.
                for (Object item : fieldIndex.b()) {
                    com.google.firebase.firestore.model.d_2 segment = (com.google.firebase.firestore.model.d_2) item;
                    Pair bound = segment.b.equals(FieldIndex$Segment$Kind.ASCENDING) ? subTarget.c(segment, endAt) : subTarget.a(segment, endAt);
                    upperValues.add((FieldValue) bound.first);
                    upperInclusive &= (Boolean) bound.second;
                }
                android.support.v4.media.session.a_2.w("r", "Using index '%s' to execute '%s' (Arrays: %s, Lower bound: %s, Upper bound: %s)",
                        fieldIndex, subTarget, arrayValues, lowerBound, new com.google.firebase.firestore.core.c_2(upperValues, upperInclusive));
                Object[] lowerEncoded = com.google.firebase.firestore.local.r_2.b(fieldIndex, subTarget, lowerBound.b);
                String lowerOperator = lowerBound.a ? ">=" : ">";
                Object[] upperEncoded = com.google.firebase.firestore.local.r_2.b(fieldIndex, subTarget, upperValues);
                String upperOperator = upperInclusive ? "<=" : "<";
                Object[] notInEncoded = com.google.firebase.firestore.local.r_2.b(fieldIndex, subTarget, notInValues);
                int indexId = fieldIndex.a;
                int arrayCount = arrayValues != null ? arrayValues.size() : 1;
                // Statement count is the larger bound encoding count times the array value count;
                // for example 2 lower and 2 upper encodings with 3 array values give 6 statements.
                int statementCount = Math.max(lowerEncoded.length, upperEncoded.length) * arrayCount;
                StringBuilder statement = new StringBuilder("SELECT document_key, directional_value FROM index_entries WHERE index_id = ? AND uid = ? AND array_value = ? AND directional_value ");
                statement.append(lowerOperator);
                statement.append(" ? AND directional_value ");
                statement.append(upperOperator);
                statement.append(" ? ");
                StringBuilder unionQuery = Repeater.repeat(statementCount, statement, " UNION ");
                // A NOT IN filter wraps the union in an outer select that drops rows whose
                // directional_value matches any encoded value; its placeholders follow all
                // statement arguments.
                if (notInEncoded != null) {
                    StringBuilder notInQuery = new StringBuilder("SELECT document_key, directional_value FROM (");
                    notInQuery.append(unionQuery);
                    notInQuery.append(") WHERE directional_value NOT IN (");
                    notInQuery.append(Repeater.repeat(notInEncoded.length, "?", ", "));
                    notInQuery.append(")");
                    unionQuery = notInQuery;
                }
                // Statements are grouped by array value: with 6 statements and 3 array values,
                // boundsPerArray is 2, so statement 3 binds array value 3 / 2 = 1 and bound pair 3
                // % 2 = 1; without array values every statement binds r_2.k.
                int boundsPerArray = statementCount / (arrayValues != null ? arrayValues.size() : 1);
                // Five bind arguments per statement, followed by the NOT IN values.
                Object[] bindArgs = new Object[statementCount * 5 + (notInEncoded != null ? notInEncoded.length : 0)];
                int offset = 0;
                for (int statementIndex = 0; statementIndex < statementCount; statementIndex++) {
                    bindArgs[offset] = Integer.valueOf(indexId);
                    bindArgs[offset + 1] = manager.c;
                    byte[] arrayValueBytes;
                    if (arrayValues != null) {
                        FieldValue arrayValue = (FieldValue) arrayValues.get(statementIndex / boundsPerArray);
                        // Each array value is encoded ascending and terminated, and only the
                        // written length of the output buffer is copied.
                        IndexByteEncoder encoder = new IndexByteEncoder();
                        DirectionalEncoder directionalEncoder = encoder.forKind(FieldIndex$Segment$Kind.ASCENDING);
                        IndexValueWriter.writeValue(arrayValue, directionalEncoder);
                        directionalEncoder.writeTerminator();
                        ByteBufferOutput output = encoder.output;
                        arrayValueBytes = Arrays.copyOf(output.bytes, output.length);
                    } else {
                        arrayValueBytes = com.google.firebase.firestore.local.r_2.k;
                    }
                    bindArgs[offset + 2] = arrayValueBytes;
                    int boundIndex = statementIndex % boundsPerArray;
                    bindArgs[offset + 3] = lowerEncoded[boundIndex];
                    bindArgs[offset + 4] = upperEncoded[boundIndex];
                    offset += 5;
                }
                if (notInEncoded != null) {
                    for (Object notInValue : notInEncoded) {
                        bindArgs[offset] = notInValue;
                        offset++;
                    }
                }
                // The SQL and its arguments are packed into one array and split again: element 0
                // becomes this sub-target's query, the rest join the shared bindings.
                ArrayList queryAndArgs = new ArrayList<>();
                queryAndArgs.add(unionQuery.toString());
                queryAndArgs.addAll(Arrays.asList(bindArgs));
                Object[] array = queryAndArgs.toArray();
                subQueries.add(String.valueOf(array[0]));
                bindings.addAll(Arrays.asList(array).subList(1, array.length));
            }
            StringBuilder orderedQuery = new StringBuilder();
            // Sub-target queries are unioned, sorted by directional value then document key in the
            // direction of the target's last order-by, and reduced to distinct keys; target.b must
            // be non-empty for that lookup.
            orderedQuery.append(TextUtils.join(" UNION ", subQueries));
            orderedQuery.append("ORDER BY directional_value, document_key ");
            List orderBys = target.b;
            String direction = ((com.google.firebase.firestore.core.r_2) orderBys.get(orderBys.size() - 1)).a.equals(OrderBy$Direction.ASCENDING) ? "asc " : "desc ";
            orderedQuery.append(direction);
            String query = com.google.protobuf.e1.j("SELECT DISTINCT document_key FROM (", orderedQuery.toString(), ")");
            long limit = target.f;
            // A target.f of -1 adds no LIMIT clause.
            if (limit != -1L) {
                query = query + " LIMIT " + limit;
            }
            // Bindings from all sub-targets together must stay below 1000.
            StringResources.hardAssert(bindings.size() < 1000, "Cannot perform query with more than 999 bind elements");
            PendingResult sqlQuery = manager.a_3.g0(query);
            sqlQuery.bind(bindings.toArray());
            documentKeys = new ArrayList<>();
            Cursor cursor = sqlQuery.runQuery();
            // On a read failure the cursor is closed, any close error is attached as suppressed,
            // and the original error is rethrown; on success the cursor is closed after the loop.
            try {
                while (cursor.moveToNext()) {
                    // Only column 0, the document key path string, is read from each row.
                    com.google.firebase.firestore.model.m_2 path = com.google.firebase.firestore.model.m_2.k(cursor.getString(0));
                    documentKeys.add(new com.google.firebase.firestore.model.h_2(path));
                }
            } catch (Throwable error) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                }
                throw error;
            }
            cursor.close();
            android.support.v4.media.session.a_2.w("r", "Index scan returned %s documents", Integer.valueOf(documentKeys.size()));
        }
        // Null here means the second pass found a sub-target with no index.
        StringResources.hardAssert(documentKeys != null, "index manager must return results for partial and full indexes.");
        PendingResult pendingResult = (PendingResult) this.b;
        PersistentSortedMap documents = pendingResult.getDocuments(documentKeys);
        com.google.firebase.firestore.local.r_2 indexes = (com.google.firebase.firestore.local.r_2) this.c;
        ArrayList fieldIndexes = new ArrayList<>();
        // Collects every index found for the target's sub-targets, and r_2.e derives from them the
        // offset used both for the rerun test and for fetching the remaining documents.
        for (com.google.firebase.firestore.core.y_2 subTarget : (List<com.google.firebase.firestore.core.y_2>) indexes.f(target)) {
            com.google.firebase.firestore.model.a_2 fieldIndex = indexes.c(subTarget);
            if (fieldIndex != null) {
                fieldIndexes.add(fieldIndex);
            }
        }
        com.google.firebase.firestore.model.b_2 offset = com.google.firebase.firestore.local.r_2.e(fieldIndexes);
        PersistentSortedSet matching = f(saveEvent, documents);
        // i compares the number of scanned keys with the number of matched documents and checks
        // the last match against the offset's a; if it returns true the query reruns as
        // saveEvent.f(-1L), otherwise the matches are merged by b with documents read from that
        // offset.
        return i(saveEvent, documentKeys.size(), matching, offset.a) ? j(saveEvent.f(-1L)) : b(matching, saveEvent, offset);
    }

    /**
     * The check of a_3 and the store into c happen under b's monitor, so the future is kept only
     * while a_3 is still false.
     */
    public void k(ScheduledFuture scheduledFuture) {
        synchronized (this.b) {
            if (!this.a_3) {
                this.c = scheduledFuture;
            }
        }
    }

    /**
     * Hands the transport set, the transport and inUse to an h1_2 task run on the set's executor k
     * instead of the calling thread.
     */
    public void l(boolean inUse) {
        io.grpc.internal.t1_2 transportSet = (io.grpc.internal.t1_2) this.c;
        io.grpc.internal.p1_2 transport = (io.grpc.internal.p1_2) this.b;
        transportSet.k.execute(new androidx.lifecycle.h1_2(transportSet, transport, inUse));
    }

    /**
     * Logs the shutdown with the transport's e() and the status formatted by t1_2.i, sets a_3 so
     * that n may run, then queues a k2_2 task carrying this listener and the status.
     */
    public void m(io.grpc.i1_2 status) {
        io.grpc.internal.t1_2 transportSet = (io.grpc.internal.t1_2) this.c;
        Object[] args = {((io.grpc.internal.p1_2) this.b).e(), io.grpc.internal.t1_2.i(status)};
        transportSet.i.m(ChannelLogger$ChannelLogLevel.INFO, "{0} SHUTDOWN with {1}", args);
        this.a_3 = true;
        transportSet.k.execute(new io.grpc.internal.k2_2(17, this, status));
    }

    /**
     * Throws unless m has already set a_3; then logs, removes the transport's id from
     * transportSet.g.c and queues an in-use false update before looking at transportSet.j.
     */
    public void n() {
        StateChecks.checkState("transportShutdown() must be called before transportTerminated().", this.a_3);
        io.grpc.internal.t1_2 transportSet = (io.grpc.internal.t1_2) this.c;
        io.grpc.internal.p1_2 transport = (io.grpc.internal.p1_2) this.b;
        Object[] args = {transport.e()};
        transportSet.i.m(ChannelLogger$ChannelLogLevel.INFO, "{0} Terminated", args);
        transportSet.g.c.remove(Long.valueOf(transport.e().c));
        com.google.firebase.concurrent.l_2 executor = transportSet.k;
        executor.execute(new androidx.lifecycle.h1_2(transportSet, transport, false));
        Iterator iterator = transportSet.j.iterator();
        // With an empty j, an r1 task for this listener is queued and the method returns.
        if (!iterator.hasNext()) {
            executor.execute(new io.grpc.internal.r1(this, 1));
            return;
        }
        if (iterator.next() == null) {
            transport.getAttributes();
            throw null;
        }
        throw new ClassCastException();
    }

    /**
     * Computes the selection for position and handle side through w2_2.c, clears a_3 when it
     * differs from the TextRange remembered in b, and sets the handle state to Cursor when
     * w0_2.c(selection) is true, otherwise to Selection.
     */
    public long o(androidx.compose.ui.text.input.TextFieldValue value, long position, boolean isStartHandle, e0_2 adjustment) {
        w2_2 manager = (w2_2) this.c;
        long selection = w2_2.c(manager, value, position, isStartHandle, false, adjustment, false);
        if (!androidx.compose.ui.text.w0_2.a(selection, (androidx.compose.ui.text.TextRange) this.b)) {
            this.a_3 = false;
        }
        manager.p(androidx.compose.ui.text.w0_2.c(selection) ? HandleState.Cursor : HandleState.Selection);
        return selection;
    }

    /**
     * Only b is set; c stays null and a_3 false.
     */
    public t2(Object owner) {
        this.b = owner;
    }

    public t2() {}
}
