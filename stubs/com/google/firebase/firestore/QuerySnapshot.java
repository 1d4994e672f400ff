// Stand-in for a Firestore query result: the matching documents in the order they were first written.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** The documents a query matched when it ran. */
public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {

    private final List<QueryDocumentSnapshot> documents;

    QuerySnapshot(List<QueryDocumentSnapshot> documents) {
        this.documents = Collections.unmodifiableList(new ArrayList<>(documents));
    }

    /** Whether no document matched. */
    public boolean isEmpty() {
        return documents.isEmpty();
    }

    /** The matched documents. */
    public List<DocumentSnapshot> getDocuments() {
        return Collections.unmodifiableList(new ArrayList<DocumentSnapshot>(documents));
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
