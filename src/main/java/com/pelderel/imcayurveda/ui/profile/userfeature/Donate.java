/*
 * Shows the signed-in user's display name and email, offers donation amounts from a string-array
 * resource in a spinner, and starts a UPI payment through IndiUpi when the pay button is tapped.
 * onCreate does all the wiring: it fills the views, sets the click handler, then assigns the
 * statusListener field that each IndiUpi request is given. Payment results come back through that
 * listener, which makes the status layout visible, writes the response into the status text, and
 * shows a toast and a status picture for each outcome.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.gpfreetech.IndiUpi.IndiUpi;
import com.gpfreetech.IndiUpi.entity.TransactionResponse;
import com.gpfreetech.IndiUpi.listener.PaymentStatusListener;
import com.pelderel.imcayurveda.R;

import java.util.UUID;

/**
 * Expects a signed-in Firebase user, because onCreate reads the display name and email from
 * currentUser right away.
 */
public class Donate extends AppCompatActivity {
    TextView name,email;
    FirebaseAuth mAuth;
    FirebaseUser currentUser;
    FirebaseFirestore db;
    Spinner amount;
    TextView status;
    LinearLayout detail_lay,status_lay;
    ImageView donarStatusPicture;
    IndiUpi indiUpi;
    PaymentStatusListener statusListener;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        getSupportActionBar().setTitle( getResources().getString(R.string.title_donation));
        mAuth=FirebaseAuth.getInstance();
        db=FirebaseFirestore.getInstance();
        currentUser=mAuth.getCurrentUser();

        // Read once at creation. The click handler captures GoogleName, so a later change to the
        // account profile is not seen until the activity is created again.
        String GoogleName=currentUser.getDisplayName();
        String GoogleEmail=currentUser.getEmail();
        amount=findViewById(R.id.donar_amount);
        // The entries come from R.array.donation_amount, and the text of the selected entry goes
        // unchanged into setAmount, so whatever an entry holds is sent as the amount.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.donation_amount, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        amount.setAdapter(adapter);

        status=findViewById(R.id.donate_status);
        name=findViewById(R.id.donar_name);
        email=findViewById(R.id.donar_email);
        detail_lay=findViewById(R.id.donar_detail_layout);
        status_lay=findViewById(R.id.donar_status_layout);
        donarStatusPicture=findViewById(R.id.donar_status_imageView);

        name.setText(GoogleName);
        email.setText(GoogleEmail);

        // Each tap builds the request with new ids and the amount selected at that moment, hands
        // it the status listener below and pays.
        findViewById(R.id.id_pay_using_upi_app).setOnClickListener(view -> {
            // Each tap gets a fresh transaction id from Validator.generateRandom and a new random
            // UUID as reference, so repeated taps give distinct references.
            String id=Validator.generateRandom();
            String RefId = UUID.randomUUID().toString();
            indiUpi = new IndiUpi.Builder()
                    .with(this)
                    .setPayeeVpa("payee@upi.example")
                    .setAmount(amount.getSelectedItem().toString())
                    .setPayeeName(GoogleName)
                    .setDescription("Donation To Software Development Team")
                    .setTransactionId(id)
                    .setTransactionRefId(RefId)
                    .setPayeeMerchantCode("YOUR_MERCHANT_CODE")
                    .build();
            // The lambda reads the statusListener field when the button is tapped, not when the
            // lambda was created, so it gets the listener assigned further down in onCreate.
            indiUpi.setPaymentStatusListener(statusListener);
            indiUpi.pay();
        });

        // The listener is made in onCreate, before the user can tap pay.
        statusListener = new PaymentStatusListener() {
            @Override
            public void onTransactionCompleted(TransactionResponse transactionResponse) {
                // Runs with the full response. The status text ends up as the HTML rendering from
                // toHTMLString, and the plain toString form goes to the log under the tag
                // TransactionResponse.
                status_lay.setVisibility(View.VISIBLE);
                Log.d("TransactionResponse", transactionResponse.toString());
                status.setText(transactionResponse.toString());
                status.setText(Html.fromHtml(transactionResponse.toHTMLString()));
            }

            @Override
            public void onTransactionSuccess(TransactionResponse transactionResponse) {
                // This callback and the outcome callbacks below it only show a toast and set the
                // status picture. The response details are shown only by onTransactionCompleted.
                Toast.makeText(Donate.this, "Payment Success", Toast.LENGTH_SHORT).show();
                donarStatusPicture.setImageResource(R.drawable.ic_success);
            }

            @Override
            public void onTransactionSubmitted() {
                Toast.makeText(Donate.this, "Payment Pending Or Submitted", Toast.LENGTH_SHORT).show();
                donarStatusPicture.setImageResource(R.drawable.ic_success);
            }

            @Override
            public void onTransactionFailed() {
                Toast.makeText(Donate.this, "Payment Failed", Toast.LENGTH_SHORT).show();
                donarStatusPicture.setImageResource(R.drawable.ic_failed);
            }

            @Override
            public void onTransactionCancelled() {
                Toast.makeText(Donate.this, "Cancelled", Toast.LENGTH_SHORT).show();
                donarStatusPicture.setImageResource(R.drawable.ic_failed);
            }
        };
    }

}
