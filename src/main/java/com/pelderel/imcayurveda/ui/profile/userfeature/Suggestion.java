/*
 * Lets the signed-in user save a suggestion text to Firestore and offers a rate-the-app button.
 * Each save writes a SuggestionModel with the account name and email, the trimmed text and a
 * timestamp to the "Sugesstion" collection under the user's uid. Because it is written with set(),
 * a new save replaces the earlier one. After a successful save the user is sent to
 * ProfileActivity. rateApp tries the store app's market link first and falls back to the web store
 * page.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.profile.ProfileActivity;
import com.pelderel.imcayurveda.ui.profile.profilemodel.SuggestionModel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class Suggestion extends AppCompatActivity {

   FirebaseAuth mAuth;
   FirebaseUser currentUser;
   FirebaseFirestore db;
   TextInputEditText edt_suggestion;
   Button suggestion;
   @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggestion);
       getSupportActionBar().setTitle( getResources().getString(R.string.title_suggestion));
       // Formats with the device's default locale and time zone as day-month-year, then the time
       // on a 24-hour clock with seconds. A single formatter is shared by every save on this
       // screen.
       SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
       suggestion=findViewById(R.id.btn_seggestion);
       findViewById(R.id.btn_rate_app).setOnClickListener(v -> rateApp());
       edt_suggestion=findViewById(R.id.sugestion_user);

       mAuth=FirebaseAuth.getInstance();
       currentUser=mAuth.getCurrentUser();
       db=FirebaseFirestore.getInstance();

       // The name, email and uid are captured once at creation and used by each save.
       String name=currentUser.getDisplayName();
       String email=currentUser.getEmail();
       String uid=currentUser.getUid();
       suggestion.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Read the text at click time so the typed suggestion is saved
               String TestSuggestion=edt_suggestion.getText().toString().trim();
               SuggestionModel suggestionModel=new SuggestionModel();

               suggestionModel.setName(name);
               suggestionModel.setEmail(email);
               // A blank field is rejected, so it cannot replace an earlier suggestion.
               if (TestSuggestion.isEmpty()) {
                   edt_suggestion.setError("Enter your suggestion");
                   return;
               }
               suggestionModel.setSuggestion(TestSuggestion);
               // The timestamp is taken when the save is tapped, not when the write completes.
               suggestionModel.setTime(formatter.format(new Date()));

               // The document id is the uid, so each user has at most one suggestion document, and
               // it holds only the latest text.
               db.collection("Sugesstion").document(uid).set(suggestionModel).addOnSuccessListener(new OnSuccessListener<Void>() {
                   @Override
                   public void onSuccess(Void aVoid) {
                       Toast.makeText(Suggestion.this, "Suggestion Saved Successfully", Toast.LENGTH_SHORT).show();
                       startActivity(new Intent(Suggestion.this,ProfileActivity.class));
                       finish();
                   }
               }).addOnFailureListener(new OnFailureListener() {
                   @Override
                   public void onFailure(@NonNull Exception e) {
                       // On failure the activity stays open with the typed text still in the
                       // field, so the user can tap save again.
                       Toast.makeText(Suggestion.this, "Something Went Wrong "+ e.getMessage(), Toast.LENGTH_SHORT).show();
                   }
               });

           }
       });

    }

    /**
     * Called from the rate button set up in onCreate.
     */
    public void rateApp() {
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // market scheme. That exception triggers the https fallback. If the fallback also
            // finds no app, its exception is not caught here.
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        // Appends the package name as the id query parameter, giving url?id=<this app's package>
        // for either base URL.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        // NO_HISTORY keeps the opened store screen out of the back stack once the user leaves it.
        // MULTIPLE_TASK together with NEW_DOCUMENT opens it as its own task.
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }
}
