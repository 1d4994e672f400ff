/*
 * Reads the current FirebaseAuth user once in onCreate to fill the name and email views, then
 * wires five buttons to the user-feature screens. Learning opens for anyone. The other four go
 * through startIfSignedIn, which looks up the user again at click time and shows a toast instead
 * of opening the screen when nobody is signed in.
 */
package com.pelderel.imcayurveda.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.profile.userfeature.Donate;
import com.pelderel.imcayurveda.ui.profile.userfeature.LearningActivity;
import com.pelderel.imcayurveda.ui.profile.userfeature.NewUserRegistrationActivity;
import com.pelderel.imcayurveda.ui.profile.userfeature.Suggestion;
import com.pelderel.imcayurveda.ui.profile.userfeature.TermCondition;

/**
 * Shows the signed-in user's name and email and buttons to the user feature screens.
 */
public class ProfileActivity extends AppCompatActivity {

    TextView t_name, t_email;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().setTitle(R.string.nav_profile);

        t_name = findViewById(R.id.profile_name);
        t_email = findViewById(R.id.profile_email);
        FirebaseUser currentUser = FirebaseAuth.getInstance().getCurrentUser();
        // With no user, the name view gets the not-signed-in text and the email view keeps
        // whatever the layout gives it.
        if (currentUser == null) {
            t_name.setText(R.string.profile_not_signed_in);
        } else {
            // A FirebaseUser can have a null display name or email; setText then shows an empty
            // view.
            t_name.setText(currentUser.getDisplayName());
            t_email.setText(currentUser.getEmail());
        }

        findViewById(R.id.profile_btn_donate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIfSignedIn(Donate.class);
            }
        });

        findViewById(R.id.profile_btn_learning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LearningActivity is started without the sign-in check.
                startActivity(new Intent(ProfileActivity.this, LearningActivity.class));
            }
        });

        findViewById(R.id.profile_btn_registration).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIfSignedIn(NewUserRegistrationActivity.class);
            }
        });

        findViewById(R.id.profile_btn_suggestion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIfSignedIn(Suggestion.class);
            }
        });

        // TermCondition itself needs no user, but its button opens Suggestion.
        findViewById(R.id.profile_btn_terms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startIfSignedIn(TermCondition.class);
            }
        });
    }

    /**
     * The target reads the signed-in user in onCreate, so it is opened only when there is one.
     */
    private void startIfSignedIn(Class<?> target) {
        // Looked up on each tap rather than reusing the onCreate value, so the answer reflects the
        // user at the moment of the tap.
        if (FirebaseAuth.getInstance().getCurrentUser() == null) {
            Toast.makeText(this, "OOOps.....You have to login first..!", Toast.LENGTH_SHORT).show();
        } else {
            // The Intent carries no extras.
            startActivity(new Intent(this, target));
        }
    }
}
