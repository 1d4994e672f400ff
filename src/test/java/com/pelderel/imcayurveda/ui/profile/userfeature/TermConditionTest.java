/*
 * Opens the terms screen with or without a text extra and checks its text view. It must show the
 * given text, or the bundled terms string when the extra is missing or empty, and its floating
 * button must start the suggestion screen.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermConditionTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private TermCondition open(String text) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TermCondition.class);
        // Null leaves the extra out entirely, which is a separate case from an empty string.
        if (text != null) {
            i.putExtra("TermCondotion", text);
        }
        // setup takes the activity through create, start and resume, so the view already holds its
        // final text when shown reads it.
        return Robolectric.buildActivity(TermCondition.class, i).setup().get();
    }

    private static String shown(TermCondition a) {
        return ((TextView) a.findViewById(R.id.text_term)).getText().toString();
    }

    @Test
    public void showsGivenTermsAndFabOpensSuggestion() {
        TermCondition a = open("Camp rules");
        assertEquals("Camp rules", shown(a));
        a.findViewById(R.id.fab).performClick();
        assertEquals(Suggestion.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingOrEmptyTextFallsBackToBundledTerms() {
        String bundled = RuntimeEnvironment.getApplication().getString(R.string.all_term_condition);
        assertEquals(bundled, shown(open(null)));
        assertEquals(bundled, shown(open("")));
    }
}
