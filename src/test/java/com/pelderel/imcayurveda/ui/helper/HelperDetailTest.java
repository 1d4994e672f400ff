/*
 * Drives HelperDetail, the screen reached by tapping a leader card, along the user's path. open()
 * seeds Ravi's LeaderList entry, shows the leaders list in MainActivity, taps the first card and
 * builds HelperDetail from the intent that tap started. The field d holds that screen, and click()
 * taps one of its views and returns the activity it started, or null. The tests cover the contact
 * buttons, group rows filtered to the leader's uid, link checks when a group is tapped, and the
 * group listener across stop and start.
 */
package com.pelderel.imcayurveda.ui.helper;

import static com.pelderel.imcayurveda.TestSupport.*;
import static com.pelderel.imcayurveda.ui.helper.HelperFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.pelderel.imcayurveda.*;
import com.pelderel.imcayurveda.ui.profile.userfeature.WhatsappGroup;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelperDetailTest {

    /**
     * Set only by open(), which every test calls before it touches d.
     */
    private HelperDetail d;

    @Before
    public void setUp() { reset(); }

    @Test
    public void showsLeaderAndContactsThem() throws Exception {
        open();
        // Unlike the card in the list, the detail screen joins state, city and pincode with spaced
        // dashes.
        assertEquals("Ravi ravi@example.com Goa - Panaji - 403001", text(d.getWindow().getDecorView(),
                R.id.verifier_name, R.id.verifier_email, R.id.verifier_loc));
        // Registers an activity in package com.whatsapp for https VIEW intents, so the WhatsApp
        // intent below has something to resolve to.
        whatsapp();
        Intent i = click(R.id.btn_whatsapp);
        assertEquals("com.whatsapp", i.getPackage());
        // The number is Ravi's stored phone; in the encoded greeting, + stands for a space and %0A
        // for a newline.
        assertTrue(i.getDataString().startsWith(
                "https://api.whatsapp.com/send?phone=919800000001&text=Hello+Ravi%0A%0AI+am+new"));
        i = click(R.id.btn_call);
        assertEquals(Intent.ACTION_DIAL + " tel:919800000001", i.getAction() + " " + i.getData());
        i = click(R.id.btn_msg);
        assertEquals(Intent.ACTION_SENDTO + " smsto:919800000001 Hi I want to Join Imc Business",
                i.getAction() + " " + i.getData() + " " + i.getStringExtra("sms_body"));
        // Nobody is signed in here, so the add-group button only toasts and starts nothing.
        assertNull(click(R.id.fab_whatsapp_button));
        assertEquals("OOOps.....You have to login first..!", ShadowToast.getTextOfLatestToast());
        TextView none = d.findViewById(R.id.whats_group_intive);
        // The visibility int and the text are joined into one string, so a single assert checks
        // both.
        assertEquals(View.VISIBLE + " Leader hasn't updated any whatsapp groups yet.", none.getVisibility() + " " + none.getText());
    }

    @Test
    public void signedInUserSeesTheLeadersGroupsAndCanAddOne() {
        signIn();
        open();
        assertEquals(WhatsappGroup.class.getName(), click(R.id.fab_whatsapp_button).getComponent().getClassName());
        // Written after the screen opened, so these rows can only arrive through the live
        // listener.
        groups();
        RecyclerView r = list(d, R.id.recycler_whtsapGroup);
        assertEquals(View.GONE, d.findViewById(R.id.whats_group_intive).getVisibility());
        // Two rather than three, because g3 belongs to another uid.
        assertEquals(2, r.getAdapter().getItemCount());
        assertEquals("Herbs", text(r.getChildAt(0), R.id.whats_groupname));
    }

    @Test
    public void tappingAGroupOpensOnlyHttpLinks() {
        groups();
        open();
        RecyclerView r = list(d, R.id.recycler_whtsapGroup);
        r.getChildAt(0).findViewById(R.id.whats_card_layout).performClick();
        Intent i = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://chat.whatsapp.com/abc", i.getAction() + " " + i.getData());
        r.getChildAt(1).findViewById(R.id.whats_card_layout).performClick();
        // g2's link, yoga-chat, has no http scheme, so the tap is refused.
        assertEquals("Invalid Url", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void stoppedScreenWatchesGroupsAgainWhenItStarts() {
        var c = open();
        c.pause().stop();
        groups();
        // Groups written while the screen was stopped have not reached the adapter.
        assertEquals(0, ((RecyclerView) d.findViewById(R.id.recycler_whtsapGroup)).getAdapter().getItemCount());
        c.restart().resume();
        // Lets the re-attached listener deliver its first snapshot.
        idle();
        assertEquals(2, list(d, R.id.recycler_whtsapGroup).getAdapter().getItemCount());
    }

    private static void groups() {
        put("Group", "g1", "useruid", "uid-ravi", "name", "Herbs", "link", "https://chat.whatsapp.com/abc");
        // g2 has no name and its link has no scheme; g3 belongs to another leader and should never
        // show on Ravi's screen.
        put("Group", "g2", "useruid", "uid-ravi", "link", "yoga-chat");
        put("Group", "g3", "useruid", "uid-mira", "link", "diet-chat");
    }

    private ActivityController<HelperDetail> open() {
        ravi();
        MainActivity a = leaders();
        list(a, R.id.helper_recycler_view).getChildAt(0).findViewById(R.id.helper_item_layout).performClick();
        var c = Robolectric.buildActivity(HelperDetail.class, shadowOf(a).getNextStartedActivity()).setup();
        d = c.get();
        idle();
        return c;
    }

    private Intent click(int id) {
        d.findViewById(id).performClick();
        return shadowOf(d).getNextStartedActivity();
    }
}
