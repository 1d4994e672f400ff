package com.pelderel.imcayurveda.ui.profile.userfeature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SuggestionTest {

    /**
     * Query string appended to both store links; handle and the assertions must build the same
     * full link for the resolve lookup to match.
     */
    private static final String ID = "?id=com.pelderel.imcayurveda";

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn();
    }

    @Test
    public void sendStoresSuggestionAndOpensProfile() {
        Suggestion a = Robolectric.buildActivity(Suggestion.class).setup().get();
        ((TextView) a.findViewById(R.id.sugestion_user)).setText(" More yoga videos ");
        a.findViewById(R.id.btn_seggestion).performClick();
        TestSupport.idle();
        // The document is read back through a new query whose task completes only through a post
        // to the main thread, so idling again is needed before getResult.
        Task<QuerySnapshot> t = FirebaseFirestore.getInstance().collection("Sugesstion").get();
        TestSupport.idle();
        // Index 0 is enough only while the collection holds this single document.
        DocumentSnapshot doc = t.getResult().getDocuments().get(0);
        assertEquals(TestSupport.UID, doc.getId());
        assertEquals("Asha Verma", doc.get("name"));
        assertEquals("asha@example.com", doc.get("email"));
        assertEquals("More yoga videos", doc.get("suggestion"));
        // Only the shape is checked, because the value depends on the clock: two digits, two
        // digits, four digits, then hours, minutes and seconds. Which of the first two groups is
        // the day is not checked.
        assertTrue(((String) doc.get("time")).matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    private static void handle(String url) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.View";
        // Any component will do. Once activity checks are on, a view intent for exactly this link
        // is started instead of throwing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url + ID)), info);
    }

    @Test
    public void rateOpensMarketOrElseWebStorePage() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "https://play.google.com/store/apps/details";
        handle(web);
        Suggestion a = Robolectric.buildActivity(Suggestion.class).setup().get();
        a.findViewById(R.id.btn_rate_app).performClick();
        // Only the web link resolves at this point, so the market attempt cannot start and the
        // click ends on the web page.
        assertEquals(web + ID, shadowOf(a).getNextStartedActivity().getDataString());

        handle("market://details");
        a.findViewById(R.id.btn_rate_app).performClick();
        Intent market = shadowOf(a).getNextStartedActivity();
        assertEquals("market://details" + ID, market.getDataString());
        // Once the market link resolves, it is the only intent started, with no web fallback after
        // it.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
