/*
 * Checks that ProfileActivity gates the donate button on sign-in. Signed out, the button toasts
 * and starts nothing, while the learning button still opens LearningActivity; signed in, the
 * donate button opens Donate.
 */
package com.pelderel.imcayurveda.ui.profile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.TestSupport;
import com.pelderel.imcayurveda.ui.profile.userfeature.Donate;
import com.pelderel.imcayurveda.ui.profile.userfeature.LearningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    /**
     * Taps the button and returns the class name of the started activity. It is used only where a
     * start is expected, because a null intent would throw here.
     */
    private String clickAndGetStarted(ProfileActivity profile, int button) {
        profile.findViewById(button).performClick();
        return shadowOf(profile).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void signedOutDonateOnlyToastsButLearningOpens() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.profile_btn_donate).performClick();
        assertEquals("OOOps.....You have to login first..!", ShadowToast.getTextOfLatestToast());
        // Null means the donate tap started no activity.
        assertNull(shadowOf(profile).getNextStartedActivity());
        assertEquals(LearningActivity.class.getName(), clickAndGetStarted(profile, R.id.profile_btn_learning));
    }

    @Test
    public void signedInDonateOpensDonate() {
        // The user signs in before the screen is built.
        TestSupport.signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals(Donate.class.getName(), clickAndGetStarted(profile, R.id.profile_btn_donate));
    }
}
