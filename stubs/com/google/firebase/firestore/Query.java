// Stand-in for a Firestore query: a collection name plus equality filters, run against FirebaseFirestore.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** The documents of one collection whose fields equal the given values. */
public class Query {

    final FirebaseFirestore db;
    final String collection;
    /** Field name to required value; every entry must match. */
    private final Map<String, Object> filters;

    Query(FirebaseFirestore db, String collection, Map<String, Object> filters) {
        this.db = db;
        this.collection = collection;
        this.filters = Collections.unmodifiableMap(filters);
    }

    /** A query that also requires the stored field to equal the value. */
    public Query whereEqualTo(String field, Object value) {
        Map<String, Object> more = new LinkedHashMap<>(filters);
        more.put(field, value);
        return new Query(db, collection, more);
    }

    /** Runs the query once; the task completes on the main thread. */
    public Task<QuerySnapshot> get() {
        return db.get(this);
    }

    /** Calls the listener with the result now and again after every write that changes it. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return db.listen(this, listener);
    }

    /** Whether a document with these fields (null: absent) is in the result. */
    boolean matches(Map<String, Object> data) {
        if (data == null) {
            return false;
        }
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            if (!data.containsKey(filter.getKey())
                    || !Objects.equals(data.get(filter.getKey()), filter.getValue())) {
                return false;
            }
        }
        return true;
    }

    /** Builds the result from a collection's documents, in their stored order. */
    QuerySnapshot run(Map<String, Map<String, Object>> documents) {
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
            if (matches(document.getValue())) {
                result.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
            }
        }
        return new QuerySnapshot(result);
    }
}
