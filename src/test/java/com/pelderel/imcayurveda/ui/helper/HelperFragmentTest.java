/*
 * Tests the leaders list that MainActivity shows behind its leaders nav item, and the button above
 * it that follows the signed-in user's own LeaderList entry. Each state of that button comes with
 * notification 999; state() checks the notification's title and then taps the button. The static
 * helpers at the bottom seed Ravi's entry, open the list, lay out a RecyclerView, join label texts
 * and read a stored document. HelperDetailTest and LeaderFormsTest reuse these helpers.
 */
package com.pelderel.imcayurveda.ui.helper;

import static com.pelderel.imcayurveda.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.view.View;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.*;
import com.pelderel.imcayurveda.*;
import com.pelderel.imcayurveda.ui.profile.userfeature.AssociateRegistration;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class HelperFragmentTest {

    @Before
    public void setUp() { reset(); }

    @Test
    public void leadersShowAsCardsThatOpenTheirDetail() {
        ravi();
        MainActivity a = leaders();
        View ravi = list(a, R.id.helper_recycler_view).getChildAt(0);
        // The card joins state, city and pincode with bare dashes.
        assertEquals("Ravi Gold ravi@example.com Goa-Panaji-403001", text(ravi, R.id.helper_item_name,
                R.id.helper_item_post, R.id.helper_item_email, R.id.helper_item_loc));
        ravi.findViewById(R.id.helper_item_layout).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(HelperDetail.class.getName() + " Ravi uid-ravi", i.getComponent().getClassName()
                + " " + i.getStringExtra("Verifier_name") + " " + i.getStringExtra("Verifier_guid"));
        // Nobody is signed in, so the leader button stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.btn_to_helperRegistraton).getVisibility());
    }

    @Test
    public void buttonFollowsTheUsersLeaderEntry() throws Exception {
        signIn();
        MainActivity a = leaders();
        Button b = a.findViewById(R.id.btn_to_helperRegistraton);
        // The signed-in uid has no LeaderList entry yet, so the tap inside state() opens the
        // registration form.
        state(b, "Be a Leader..!", "Be a Leader and grow your business..!");
        assertEquals(AssociateRegistration.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The button changes after this write without the screen being reopened, so the list must
        // be watching the entry live.
        put("LeaderList", UID, "verification", "Not-Verified");
        state(b, "You are not Verified yet..!", "You are not verified yet ..!");
        // WhatsApp is not installed yet, so the tap starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        whatsapp();
        b.performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("com.whatsapp", i.getPackage());
        assertTrue(i.getDataString().startsWith(
                "https://api.whatsapp.com/send?phone=+910000000000&text=Hello%2C+I+am+Asha+Verma%0A"));

        put("LeaderList", UID, "verification", "Verified", "joindate", "01-1-2000");
        // The tap inside state() overwrites joindate 01-1-2000 with today's date.
        state(b, "Activate your ID Now...!", "You have To activate your Profile..!");
        idle();
        // The dd-M-yyyy pattern writes the month without a leading zero, which is the shape of the
        // stored value.
        assertEquals(new SimpleDateFormat("dd-M-yyyy").format(new Date()), doc("LeaderList", UID).get("joindate"));
        // After the activation tap the button is hidden.
        assertEquals(View.GONE, b.getVisibility());
    }

    @Test
    public void emptyListStopsTheSpinnerAndSaysSo() {
        MainActivity a = leaders();
        assertEquals(View.GONE, a.findViewById(R.id.helper_progressBar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.listis_empty_list).getVisibility());
    }

    @Test
    public void restartReloadsTheListAndStopsWatchingWhileStopped() {
        ravi();
        signIn();
        var c = Robolectric.buildActivity(MainActivity.class).setup();
        c.get().findViewById(R.id.nav_leaders).performClick();
        idle();
        // After a full stop and restart cycle, the list must hold Ravi once and not twice.
        c.pause().stop().restart().resume();
        list(c.get(), R.id.helper_recycler_view); // a layout pass while the list reloads
        idle();
        assertEquals(1, list(c.get(), R.id.helper_recycler_view).getChildCount());
        c.pause().stop().destroy();
        // This write comes after destroy, so any listener still attached to the dead screen would
        // receive it; the test ends here and passes only if nothing throws.
        put("LeaderList", UID, "verification", "Not-Verified");
    }

    /** Checks the button and notification 999, then taps the button. */
    private static void state(Button b, String text, String title) {
        // The visibility int (0 for VISIBLE) is concatenated with the label, so one assert checks
        // both.
        assertEquals(View.VISIBLE + text, b.getVisibility() + b.getText().toString());
        var n = b.getContext().getSystemService(NotificationManager.class);
        assertEquals(title, shadowOf(shadowOf(n).getNotification(999)).getContentTitle().toString());
        b.performClick();
    }

    static void ravi() {
        put("LeaderList", "uid-ravi", "name", "Ravi", "aslevel", "Gold", "email", "ravi@example.com",
                "state", "Goa", "city", "Panaji", "pincode", "403001", "phone", "919800000001", "guid", "uid-ravi");
    }

    public static MainActivity leaders() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.nav_leaders).performClick();
        idle();
        return a;
    }

    static RecyclerView list(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        // Without a layout pass the RecyclerView has no child views and getChildAt returns null.
        r.layout(0, 0, 1000, 2000);
        return r;
    }

    static String text(View v, int... ids) {
        String s = "";
        // Each label is followed by a space, and trim drops the last one.
        for (int id : ids) s += ((TextView) v.findViewById(id)).getText() + " ";
        return s.trim();
    }

    public static DocumentSnapshot doc(String collection, String id) {
        // A one-slot array is used because the lambda can only capture effectively final locals.
        DocumentSnapshot[] d = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().collection(collection).document(id).addSnapshotListener((s, e) -> d[0] = s);
        // The snapshot callback is posted to the main looper, so d[0] stays null until idle runs
        // it. The listener is never removed.
        idle();
        return d[0];
    }

    /** Installs WhatsApp for https links. */
    static void whatsapp() throws Exception {
        // An activity in package com.whatsapp whose filter takes https VIEW intents, so intents
        // aimed at that package resolve.
        ComponentName c = new ComponentName("com.whatsapp", "W");
        IntentFilter f = new IntentFilter(Intent.ACTION_VIEW);
        f.addCategory(Intent.CATEGORY_DEFAULT);
        f.addDataScheme("https");
        var pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(c);
        pm.addIntentFilterForActivity(c, f);
    }
}
