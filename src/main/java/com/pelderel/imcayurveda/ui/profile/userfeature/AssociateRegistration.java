/*
 * Registers the signed-in user as a leader. onCreate reads the current FirebaseAuth user once,
 * takes its uid and photo address, and binds eight text fields. The register button trims every
 * field and checks them in order, then builds an ExpertModel from the text, the uid, the photo and
 * a fixed verification state, and writes it to LeaderList under the uid. The screen closes only
 * after Firestore reports the write done; a failure shows the exception message and leaves the
 * form filled. The user is read before any click, so a user must be signed in when the screen
 * opens.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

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
import com.pelderel.imcayurveda.ui.profile.profilemodel.ExpertModel;

/**
 * Collects a leader's details and stores them as a LeaderList document keyed by the signed-in
 * user's uid, waiting for verification.
 */
public class AssociateRegistration extends AppCompatActivity {
    // Country dial code put in front of phone numbers; NewUserRegistrationActivity reads it too.
    public String contryDialCode = "91";

    /**
     * Eight inputs, one per ExpertModel text field the user supplies; level fills aslevel.
     */
    TextInputEditText name,email,phone,imcid,state,city,pincode,level;
    Button register;
    FirebaseAuth mAuth;
    /**
     * Captured once in onCreate, so a later sign-in change is not seen by this screen.
     */
    FirebaseUser currentUser;
    FirebaseFirestore db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_associate_registration);
        getSupportActionBar().setTitle( getResources().getString(R.string.title_associate_registration));

        // Firestore and Auth handles are shared instances from getInstance().
        db=FirebaseFirestore.getInstance();
        mAuth=FirebaseAuth.getInstance();
        currentUser=mAuth.getCurrentUser();

        // The uid is the document id below, so each user has at most one leader entry.
        String Guid=currentUser.getUid();
        // The null check keeps a missing photo as null; String.valueOf on null would store the
        // text "null" instead.
        String Photo=currentUser.getPhotoUrl()==null ? null : String.valueOf(currentUser.getPhotoUrl());

        name=findViewById(R.id.ass_name);
        email=findViewById(R.id.ass_email);
        phone=findViewById(R.id.ass_phone);
        imcid=findViewById(R.id.ass_imcid);
        state=findViewById(R.id.ass_state);
        city=findViewById(R.id.ass_city);
        pincode=findViewById(R.id.ass_pincode);
        level=findViewById(R.id.ass_level);
        register=findViewById(R.id.ass_btn_reg);
        // Each press reads all eight fields again, so edits made after an error are picked up.
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim() makes a field holding only spaces count as empty and fail the checks
                // below; inner spaces are kept.
                String TName=name.getText().toString().trim();
                String TEmail=email.getText().toString().trim();
                // For example, " 98765 43210 " becomes "98765 43210", which is later stored as
                // "9198765 43210".
                String TPhoneNumber=phone.getText().toString().trim();
                String TImcid=imcid.getText().toString().trim();
                String TState=state.getText().toString().trim();
                String TCity=city.getText().toString().trim();
                String TPincode=pincode.getText().toString().trim();
                String TLevel=level.getText().toString().trim();

                // Fields are checked in form order; the first empty one gets focus and an error,
                // and nothing is written until all eight hold text.
                if(!TName.isEmpty()){
                    if(!TEmail.isEmpty()){
                        if(!TPhoneNumber.isEmpty()){
                            if(!TImcid.isEmpty()){
                                if(!TState.isEmpty()){
                                    if(!TCity.isEmpty()){
                                        if(!TPincode.isEmpty()){
                                            if(!TLevel.isEmpty()){
                                                // Only emptiness is checked: any non-empty text,
                                                // such as an email without "@", is stored as typed.
                                                ExpertModel expertModel=new ExpertModel();
                                                expertModel.setName(TName);
                                                expertModel.setEmail(TEmail);
                                                // Dial code and number are joined with no separator.
                                                expertModel.setPhone(contryDialCode+TPhoneNumber);
                                                expertModel.setImcid(TImcid);
                                                expertModel.setState(TState);
                                                expertModel.setCity(TCity);
                                                expertModel.setPincode(TPincode);
                                                // The level text is stored under aslevel.
                                                expertModel.setAslevel(TLevel);
                                                expertModel.setPhoto(Photo);
                                                // Guid is stored both as a field and as the document
                                                // id below.
                                                expertModel.setGuid(Guid);
                                                // Every new leader starts as "Not-Verified".
                                                expertModel.setVerification("Not-Verified");

                                                // set() replaces the whole document, so registering
                                                // again overwrites the earlier entry and puts its
                                                // verification back to "Not-Verified".
                                                db.collection("LeaderList").document(Guid)
                                                        .set(expertModel).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                    @Override
                                                    public void onSuccess(Void aVoid) {
                                                        Toast.makeText(AssociateRegistration.this, R.string.new_ass_reg_success_msg, Toast.LENGTH_SHORT).show();
                                                        // Closing only here keeps the user on the form until
                                                        // the write is confirmed.
                                                        finish();
                                                    }
                                                }).addOnFailureListener(new OnFailureListener() {
                                                    @Override
                                                    public void onFailure(@NonNull Exception e) {
                                                        // The form stays open with its text, so pressing
                                                        // register again retries the same write.
                                                        Toast.makeText(AssociateRegistration.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }
                                            else
                                            {
                                                // Reached only when the seven earlier fields are
                                                // filled; each else below flags one field and leaves
                                                // the later ones unchecked.
                                                level.requestFocus();
                                                level.setError( getString(R.string.new_ass_reg_error_level));
                                            }
                                        }
                                        else
                                        {
                                            // Pincode is kept as text, so leading zeros survive.
                                            pincode.requestFocus();
                                            pincode.setError( getString(R.string.new_ass_reg_error_pincode));
                                        }
                                    }
                                    else
                                    {
                                        city.requestFocus();
                                        city.setError( getString(R.string.new_ass_reg_city));
                                    }
                                }
                                else
                                {
                                    state.requestFocus();
                                    state.setError( getString(R.string.new_ass_reg_error_state));
                                }
                            }
                            else
                            {
                                imcid.requestFocus();
                                imcid.setError( getString(R.string.new_ass_reg_error_imcid));
                            }
                        }
                        else
                        {
                            phone.requestFocus();
                            phone.setError( getString(R.string.new_ass_reg_error_phonenumber));
                        }
                    }
                    else
                    {
                        email.requestFocus();
                        email.setError( getString(R.string.new_ass_reg_error_email));
                    }
                }
                else
                {
                    // An empty name is flagged even when other fields are empty too; once it is
                    // filled, the next press shows the next error.
                    name.requestFocus();
                    name.setError( getString(R.string.new_ass_reg_error_name));
                }
            }
        });
    }
}
