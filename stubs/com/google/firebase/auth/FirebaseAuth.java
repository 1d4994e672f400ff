// Stand-in for Firebase sign-in: remembers which user, if any, is signed in; there is no real sign-in service.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** The process-wide sign-in state; it starts signed out. */
public class FirebaseAuth {

    private static FirebaseAuth instance;

    private FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    /** The signed-in user, or null when signed out. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs the given user in at once; the returned task is already complete. */
    public synchronized Task<Void> updateCurrentUser(FirebaseUser user) {
        if (user == null) {
            throw new IllegalArgumentException("User must not be null; use signOut()");
        }
        currentUser = user;
        return Tasks.forResult(null);
    }

    /** Signs the current user out. */
    public synchronized void signOut() {
        currentUser = null;
    }
}
