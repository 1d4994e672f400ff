/*
 * Drives the Donate screen through IndiUpi with a signed-in user. pay() picks an amount position,
 * taps the UPI button and idles so the payment answer is delivered. With no preset answer the
 * status reads FAILURE; IndiUpi.setNextStatusForTests presets the status of the next payment. The
 * tests check the user's details, the status text and which icon resource is shown.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gpfreetech.IndiUpi.IndiUpi;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DonateTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.signIn();
    }

    /**
     * amountPosition indexes R.array.donation_amount, the same array the status amount is checked
     * against.
     */
    private Donate pay(int amountPosition) {
        Donate a = Robolectric.buildActivity(Donate.class).setup().get();
        ((Spinner) a.findViewById(R.id.donar_amount)).setSelection(amountPosition);
        a.findViewById(R.id.id_pay_using_upi_app).performClick();
        // The payment answer arrives on the main looper.
        TestSupport.idle();
        return a;
    }

    private int icon(Donate a) {
        ImageView image = a.findViewById(R.id.donar_status_imageView);
        // getCreatedFromResId gives the drawable resource id the image was set from, so icons are
        // compared by id.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void unpaidAnswerShowsUserAndFailureStatus() {
        Donate a = pay(2);
        assertEquals("Asha Verma", ((TextView) a.findViewById(R.id.donar_name)).getText().toString());
        assertEquals("asha@example.com", ((TextView) a.findViewById(R.id.donar_email)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.donar_status_layout).getVisibility());
        String status = ((TextView) a.findViewById(R.id.donate_status)).getText().toString();
        assertTrue(status, status.contains("Status: FAILURE"));
        String picked = a.getResources().getStringArray(R.array.donation_amount)[2];
        assertTrue(status, status.contains("Amount: " + picked));
        assertEquals(R.drawable.ic_failed, icon(a));
    }

    @Test
    public void retryOnTheSameScreenSendsNewIds() {
        Donate a = pay(0);
        TextView status = a.findViewById(R.id.donate_status);
        String first = status.getText().toString();
        a.findViewById(R.id.id_pay_using_upi_app).performClick();
        TestSupport.idle();
        // A second payment on the same screen must change the status text, so it cannot repeat the
        // first payment's ids.
        assertNotEquals(first, status.getText().toString());
    }

    @Test
    public void successAnswerShowsSuccessIcon() {
        // Set before pay(), because it applies to the next payment.
        IndiUpi.setNextStatusForTests("SUCCESS");
        assertEquals(R.drawable.ic_success, icon(pay(0)));
    }
}
