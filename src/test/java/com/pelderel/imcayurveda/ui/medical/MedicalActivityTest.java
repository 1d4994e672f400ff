/*
 * Opens MedicalActivity the way a user would. setUp seeds one category whose title, Jwar, is also
 * the name of the collection holding its entries. It then taps that category's row in MainActivity
 * and builds MedicalActivity from the started intent. One entry has no advisor fields and one has
 * an advisoruid. The tests check that each entry lands in a different list, that the plain list
 * puts an ad first, and which extras and texts reach DetailMedicalActivity.
 */
package com.pelderel.imcayurveda.ui.medical;

import static com.pelderel.imcayurveda.TestSupport.row;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.pelderel.imcayurveda.MainActivity;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MedicalActivityTest {

    private MedicalActivity medical;

    @Before
    public void setUp() {
        TestSupport.reset();
        // The entries below go into a collection named after this title.
        TestSupport.put("Category", "c1", "cat_title", "Jwar", "cat_img_url", "");
        TestSupport.put("Jwar", "e1", "name", "Sardi", "photo", "", "lakshan", "Cough",
                "sujhav", "Rest", "upchar", "Tulsi", "note", "Warm water");
        // The advisoruid puts this entry in the fire list rather than the plain one.
        TestSupport.put("Jwar", "e2", "name", "Khansi", "photo", "", "advisoruid", "uid-ravi",
                "advisorname", "Dr Ravi");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        // row() measures and lays out the list first, so a holder exists at position 1 before it
        // is clicked.
        row(main.findViewById(R.id.main_cat_recycler), 1).findViewById(R.id.medical_item_layout).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        medical = Robolectric.buildActivity(MedicalActivity.class, open).setup().get();
        TestSupport.idle();
    }

    /**
     * Taps the row at pos in the given list and returns the activity that tap started, or null.
     */
    private Intent tap(int listId, int pos) {
        row(medical.findViewById(listId), pos).findViewById(R.id.medical_item_layout).performClick();
        return shadowOf(medical).getNextStartedActivity();
    }

    @Test
    public void entryShowsAfterAdAndOpensDetail() {
        RecyclerView list = medical.findViewById(R.id.medical_recycler);
        // Two items for one entry: position 0 holds an ad view and Sardi sits at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((ViewGroup) row(list, 0)).getChildAt(0) instanceof AdView);
        assertEquals("Sardi", ((TextView) row(list, 1).findViewById(R.id.medical_item_name)).getText().toString());

        Intent detail = tap(R.id.medical_recycler, 1);
        assertEquals(DetailMedicalActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Sardi", detail.getStringExtra("name"));
        assertEquals("Cough", detail.getStringExtra("lakshan"));
        assertEquals("Rest", detail.getStringExtra("sujhav"));
        assertEquals("Tulsi", detail.getStringExtra("upchar"));
        assertEquals("Warm water", detail.getStringExtra("note"));
        // An entry without an advisor carries this fixed text as advisore.
        assertEquals("Rog avam nidan", detail.getStringExtra("advisore"));
    }

    @Test
    public void advisorEntryShowsInFireListWithAdvisorName() {
        RecyclerView fire = medical.findViewById(R.id.medical_fire_recycler);
        // Only the advisor entry is here, at position 0 with no ad before it.
        assertEquals(1, fire.getAdapter().getItemCount());
        assertEquals("Khansi", ((TextView) row(fire, 0).findViewById(R.id.medical_item_name)).getText().toString());

        Intent detail = tap(R.id.medical_fire_recycler, 0);
        assertEquals("Khansi", detail.getStringExtra("name"));
        assertEquals("Dr Ravi", detail.getStringExtra("advisore"));
    }

    @Test
    public void detailShowsEveryFieldAndNameAsTitle() {
        // Built from the real intent that the list tap produced.
        DetailMedicalActivity detail = Robolectric.buildActivity(DetailMedicalActivity.class,
                tap(R.id.medical_recycler, 1)).setup().get();
        int[] ids = {R.id.detail_medical_name, R.id.detail_medical_lakshan, R.id.detail_medical_sujhav,
                R.id.detail_medical_upchar, R.id.detail_medical_note, R.id.detail_medical_advisore};
        String[] texts = {"Sardi", "Cough", "Rest", "Tulsi", "Warm water", "Rog avam nidan"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(texts[i], ((TextView) detail.findViewById(ids[i])).getText().toString());
        }
        // The entry name also becomes the action bar title.
        assertEquals("Sardi", detail.getSupportActionBar().getTitle());
    }
}
