// Stand-in for Firestore's error type: the exception carried by failed tasks and snapshot errors.
package com.google.firebase.firestore;

/** The error a Firestore call fails with. */
public class FirebaseFirestoreException extends Exception {

    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
