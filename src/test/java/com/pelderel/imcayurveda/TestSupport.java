package com.pelderel.imcayurveda;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

/** Shared steps of the screen tests: an empty database, a signed-in user, data, the main looper. */
public final class TestSupport {

    public static final String UID = "uid-asha";

    private TestSupport() {
    }

    /** Empty database and nobody signed in; call before a test starts any screen. */
    public static void reset() {
        FirebaseFirestore.clearForTests();
        FirebaseAuth.getInstance().signOut();
    }

    public static FirebaseUser signIn() {
        FirebaseUser user = new FirebaseUser(UID, "Asha Verma", "asha@example.com", null);
        FirebaseAuth.getInstance().updateCurrentUser(user);
        idle();
        return user;
    }

    /** Runs what is posted to the main thread: task results, snapshot listeners, ad loads. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a document from key, value pairs. */
    public static void put(String collection, String id, String... keysAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            fields.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(collection).document(id).set(fields);
        idle();
    }

    /** Lays the list out and returns the view of row pos. */
    public static View row(RecyclerView list, int pos) {
        int exact = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, exact), View.MeasureSpec.makeMeasureSpec(4000, exact));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }
}
