// Stand-in for a Firestore document reference: names one document in FirebaseFirestore's in-memory database.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

/** One document (collection name and id), whether or not it exists. */
public class DocumentReference {

    private final FirebaseFirestore db;
    final String collection;
    final String id;

    DocumentReference(FirebaseFirestore db, String collection, String id) {
        this.db = db;
        this.collection = collection;
        this.id = id;
    }

    /**
     * Replaces the document with the object's fields: a Map's entries, or else its bean
     * properties (getX()/isX() gives field "x").
     */
    public Task<Void> set(Object data) {
        return db.set(this, data);
    }

    /** Changes one field; the task fails when the document does not exist. */
    public Task<Void> update(String field, Object value) {
        return db.update(this, field, value);
    }

    /** Calls the listener with the document now and again after every write that changes it. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return db.listen(this, listener);
    }
}
