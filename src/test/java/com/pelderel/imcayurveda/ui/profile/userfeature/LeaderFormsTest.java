/*
 * Covers the two forms a leader fills in, AssociateRegistration and WhatsappGroup. Each test signs
 * in, fills text fields, taps submit, idles and then reads what was stored. A registration goes to
 * LeaderList under the user's uid, and a group goes to the Group collection. Validation stops at
 * the first failing check, which shows when the next field's error stays null, and nothing is
 * written until every check passes. After a valid submit the screen finishes.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import static com.pelderel.imcayurveda.TestSupport.*;
import static com.pelderel.imcayurveda.ui.helper.HelperFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.*;
import com.google.firebase.firestore.*;
import com.pelderel.imcayurveda.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

/** AssociateRegistration and WhatsappGroup. */
@RunWith(RobolectricTestRunner.class)
public class LeaderFormsTest {

    @Before
    public void setUp() { reset(); }

    @Test
    public void registrationWritesUnverifiedLeaderEntryUnlessAFieldIsEmpty() {
        signIn();
        AssociateRegistration a = Robolectric.buildActivity(AssociateRegistration.class).setup().get();
        int[] ids = {R.id.ass_name, R.id.ass_email, R.id.ass_phone, R.id.ass_imcid, R.id.ass_state,
                R.id.ass_city, R.id.ass_pincode, R.id.ass_level};
        // Pincode is left empty so the first submit fails.
        String[] values = {"Asha Verma", "asha@example.com", "9800000002", "IMC7", "Goa", "Panaji", "", "Gold"};
        for (int k = 0; k < ids.length; k++) ((TextView) a.findViewById(ids[k])).setText(values[k]);
        TextView pincode = a.findViewById(R.id.ass_pincode);
        a.findViewById(R.id.ass_btn_reg).performClick();
        idle();
        assertEquals("Enter your pincode", pincode.getError().toString());
        // The failed submit wrote no entry.
        assertFalse(doc("LeaderList", UID).exists());

        pincode.setText("403001");
        a.findViewById(R.id.ass_btn_reg).performClick();
        idle();
        // The phone gains a 91 prefix, guid is the signed-in uid, and verification starts as
        // Not-Verified.
        assertEquals("Asha Verma asha@example.com 919800000002 IMC7 Goa Panaji 403001 Gold uid-asha Not-Verified",
                fields(doc("LeaderList", UID), "name email phone imcid state city pincode aslevel guid verification"));
        assertTrue(a.isFinishing());
        // A fresh leaders screen now shows the unverified label, the same state that
        // HelperFragmentTest checks.
        assertEquals("You are not Verified yet..!",
                ((TextView) leaders().findViewById(R.id.btn_to_helperRegistraton)).getText().toString());
    }

    @Test
    public void groupChecksStopAtFirstFailureAndValidFormAddsGroup() {
        signIn();
        WhatsappGroup w = Robolectric.buildActivity(WhatsappGroup.class).setup().get();
        TextView name = w.findViewById(R.id.whats_gname);
        TextView desc = w.findViewById(R.id.whats_gdesc);
        TextView link = w.findViewById(R.id.whats_glink);
        View reg = w.findViewById(R.id.whats_btn_reg);
        reg.performClick();
        // With the app spinner untouched, this check fails with a toast before any field error is
        // set.
        assertEquals("Select the app your group belongs to", ShadowToast.getTextOfLatestToast());
        assertNull(name.getError());

        ((Spinner) w.findViewById(R.id.spinner_group)).setSelection(2);
        // Spinner position 2 is stored as type WhatsApp, as the final assert shows.
        reg.performClick();
        assertEquals("Enter the group name", name.getError().toString());
        assertNull(desc.getError());
        name.setText("Herbs");
        reg.performClick();
        assertEquals("Enter the group description", desc.getError().toString());
        assertNull(link.getError());
        desc.setText("Daily tips");
        link.setText("chat-abc");
        reg.performClick();
        assertEquals("Enter a link starting with http:// or https://", link.getError().toString());
        // None of the three failed submits wrote anything.
        assertTrue(groups().isEmpty());

        link.setText("https://chat.whatsapp.com/abc");
        reg.performClick();
        idle();
        assertEquals("Herbs Daily tips https://chat.whatsapp.com/abc WhatsApp uid-asha",
                fields(groups().getDocuments().get(0), "name description link type useruid"));
        assertEquals(MainActivity.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
        assertTrue(w.isFinishing());
    }

    /**
     * A missing key prints as null.
     */
    private static String fields(DocumentSnapshot d, String keys) {
        String s = "";
        for (String key : keys.split(" ")) s += d.get(key) + " ";
        return s.trim();
    }

    private static QuerySnapshot groups() {
        // The get task completes only after the main looper is idled.
        var t = FirebaseFirestore.getInstance().collection("Group").get();
        idle();
        return t.getResult();
    }
}
