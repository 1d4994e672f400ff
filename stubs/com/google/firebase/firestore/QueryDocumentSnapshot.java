// Stand-in for a Firestore query result entry: a snapshot of a document that exists, see FirebaseFirestore.
package com.google.firebase.firestore;

import java.util.Map;

/** A snapshot of one document in a query result; it always exists. */
public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        super(id, data);
    }
}
