// Stand-in for Firestore's listener handle, see FirebaseFirestore.
package com.google.firebase.firestore;

/** Returned by addSnapshotListener; remove() stops all later calls to that listener. */
public interface ListenerRegistration {
    void remove();
}
