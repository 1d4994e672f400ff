/*
 * Submits NewUserRegistrationActivity as a signed-in user and reads the New Registration Request
 * collection back. A full form is stored under the user's uid with status Not-Registered, a
 * 91-prefixed phone and googleId, and then ProfileActivity opens. A blank field stops the submit
 * with that field's error, and nothing is stored or started.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.TestSupport;
import com.pelderel.imcayurveda.ui.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewUserRegistrationActivityTest {

    /**
     * The form's fields in order; submit() takes its values in this same order, one per id.
     */
    private static final int[] FIELDS = {R.id.request_name, R.id.request_email, R.id.request_state,
            R.id.request_city, R.id.request_pincode, R.id.request_phone, R.id.request_msg};

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn();
    }

    private NewUserRegistrationActivity submit(String... values) {
        NewUserRegistrationActivity a =
                Robolectric.buildActivity(NewUserRegistrationActivity.class).setup().get();
        for (int i = 0; i < FIELDS.length; i++) {
            ((TextView) a.findViewById(FIELDS[i])).setText(values[i]);
        }
        a.findViewById(R.id.request_btn).performClick();
        // Idles so the write completes before the test reads it back.
        TestSupport.idle();
        return a;
    }

    private QuerySnapshot stored() {
        Task<QuerySnapshot> t =
                FirebaseFirestore.getInstance().collection("New Registration Request").get();
        TestSupport.idle();
        return t.getResult();
    }

    @Test
    public void fullFormStoresRequestAndOpensProfile() {
        NewUserRegistrationActivity a =
                submit("Asha", "a@b.in", "Kerala", "Kochi", "682001", "9876543210", "Hello");
        var doc = stored().getDocuments().get(0);
        assertEquals(TestSupport.UID, doc.getId());
        assertEquals("Not-Registered", doc.get("status"));
        // 9876543210 is stored as 919876543210.
        assertEquals("919876543210", doc.get("phone"));
        assertEquals(TestSupport.UID, doc.get("googleId"));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void blankFieldStopsAtFirstWithItsError() {
        // State is only spaces and city is empty, so whitespace alone counts as blank.
        NewUserRegistrationActivity a = submit("Asha", "a@b.in", "   ", "", "682001", "98", "Hi");
        assertEquals(a.getString(R.string.new_ass_reg_error_state),
                ((TextView) a.findViewById(R.id.request_state)).getError().toString());
        // City is empty too, yet it has no error: the checks stop at the first failure.
        assertNull(((TextView) a.findViewById(R.id.request_city)).getError());
        assertTrue(stored().isEmpty());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
