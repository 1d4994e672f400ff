// Stand-in for Firestore's snapshot listener callback, see FirebaseFirestore.
package com.google.firebase.firestore;

/** Receives snapshots from addSnapshotListener; called on the main thread. */
public interface EventListener<T> {

    /**
     * Called with the latest snapshot (error null), or with a null value and an error. Both are
     * nullable; the androidx annotation is left out so the stubs need only the Android jar.
     */
    void onEvent(T value, FirebaseFirestoreException error);
}
