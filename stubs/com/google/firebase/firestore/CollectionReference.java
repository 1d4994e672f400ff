// Stand-in for a Firestore collection: a query over all its documents that also names them, see FirebaseFirestore.
package com.google.firebase.firestore;

import java.security.SecureRandom;
import java.util.LinkedHashMap;

/** A named collection of documents. */
public class CollectionReference extends Query {

    private static final String ID_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    CollectionReference(FirebaseFirestore db, String collection) {
        super(db, collection, new LinkedHashMap<>());
    }

    /** The document with the given id, whether or not it exists yet. */
    public DocumentReference document(String id) {
        if (id == null || id.isEmpty()) {
            throw new IllegalArgumentException("Document id must be a non-empty string");
        }
        return new DocumentReference(db, collection, id);
    }

    /** A new document with a random 20-character id. */
    public DocumentReference document() {
        StringBuilder id = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return document(id.toString());
    }
}
