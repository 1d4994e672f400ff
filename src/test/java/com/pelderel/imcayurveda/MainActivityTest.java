/*
 * Robolectric tests for MainActivity. One test fills "Category" with eight entries through
 * TestSupport and checks the ad layout and the tap into MedicalActivity. The other drives the
 * bottom navigation through leaders, profile, medical and leaders again. Each test resets
 * TestSupport first and calls TestSupport.idle() before looking at results that arrive later.
 */
package com.pelderel.imcayurveda;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelderel.imcayurveda.ui.helper.HelperFragment;
import com.pelderel.imcayurveda.ui.medical.MedicalActivity;
import com.pelderel.imcayurveda.ui.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void categoriesShowBetweenAdsAndTapOpensMedical() {
        // Eight entries is the smallest count that makes the second ad appear.
        for (int i = 1; i <= 8; i++) {
            TestSupport.put("Category", "c" + i, "cat_title", "Cat " + i, "cat_img_url", "");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        RecyclerView list = main.findViewById(R.id.main_cat_recycler);

        // 8 categories plus ads at rows 0 and 8 give 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(((ViewGroup) TestSupport.row(list, 0)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) TestSupport.row(list, 8)).getChildAt(0) instanceof AdView);
        // Cat 7 sits just before the second ad and Cat 8 just after it.
        assertEquals("Cat 7", ((TextView) TestSupport.row(list, 7).findViewById(R.id.medical_item_name)).getText().toString());
        assertEquals("Cat 8", ((TextView) TestSupport.row(list, 9).findViewById(R.id.medical_item_name)).getText().toString());

        // Row 1 holds the first category, and its title becomes the productName extra.
        TestSupport.row(list, 1).findViewById(R.id.medical_item_layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MedicalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Cat 1", next.getStringExtra("productName"));
    }

    @Test
    public void bottomNavShowsLeadersAndOpensProfile() {
        // No categories are put here, so the list starts empty.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.main_bottom_nav);
        View list = main.findViewById(R.id.main_cat_recycler);

        nav.setSelectedItemId(R.id.nav_leaders);
        // commit() only schedules the transaction, so pending work must run before
        // findFragmentById can see the fragment.
        TestSupport.idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HelperFragment);
        assertEquals(View.GONE, list.getVisibility());

        nav.setSelectedItemId(R.id.nav_profile);
        assertEquals(ProfileActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The listener returns false for profile, so the leaders tab stays selected.
        assertEquals(R.id.nav_leaders, nav.getSelectedItemId());

        nav.setSelectedItemId(R.id.nav_medical);
        TestSupport.idle();
        Fragment leaders = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        // Switching back hides the fragment rather than removing it.
        assertTrue(leaders.isHidden());
        assertEquals(View.VISIBLE, list.getVisibility());

        // The same fragment comes back: a removed one would still hear its leader-entry listener.
        nav.setSelectedItemId(R.id.nav_leaders);
        TestSupport.idle();
        assertSame(leaders, main.getSupportFragmentManager().findFragmentById(R.id.main_container));
        assertFalse(leaders.isHidden());
    }
}
