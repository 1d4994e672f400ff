/*
 * Collects a registration request form, checks each field for emptiness in order, and writes one
 * RegistrationModel document to Firestore under the signed-in user's uid. The first empty field
 * gets focus and an error message, and nothing is saved. The stored record combines the typed
 * fields, the phone number with a dial-code prefix, the account's name, email and uid, and the
 * status "Not-Registered". On success the user is sent to ProfileActivity and this screen
 * finishes.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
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
import com.pelderel.imcayurveda.ui.profile.profilemodel.RegistrationModel;

public class NewUserRegistrationActivity extends AppCompatActivity {
    TextInputEditText name,email,state,city,pincode,phone,msg;
    Button request;
    FirebaseAuth mAuth;
    FirebaseUser currentUser;
    FirebaseFirestore db;
    TextView sampler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_registration);
        getSupportActionBar().setTitle( getResources().getString(R.string.title_new_user_registration));

        db=FirebaseFirestore.getInstance();
        mAuth=FirebaseAuth.getInstance();
        currentUser=mAuth.getCurrentUser();

        // The dial code is read once, from the contryDialCode field of a new AssociateRegistration
        // object made here, and trimmed. It is joined to the phone text with no separator: for
        // example, a code "+91" and a phone "9876543210" are stored as "+919876543210".
        String CountryCode=new AssociateRegistration().contryDialCode.trim();

        // The account name, email and uid are captured once at creation and reused by every
        // submit, so they describe the user who was signed in when the screen opened.
        String GName=currentUser.getDisplayName();
        String GEmail=currentUser.getEmail();
        String Guid=currentUser.getUid();

        name=findViewById(R.id.request_name);
        email=findViewById(R.id.request_email);
        state=findViewById(R.id.request_state);
        city=findViewById(R.id.request_city);
        pincode=findViewById(R.id.request_pincode);
        phone=findViewById(R.id.request_phone);
        msg=findViewById(R.id.request_msg);
        request=findViewById(R.id.request_btn);
        request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All input is trimmed before the checks, so text made only of spaces counts as
                // empty.
                String TName=name.getText().toString().trim();
                String TEmail=email.getText().toString().trim();
                String TState=state.getText().toString().trim();
                String TCity=city.getText().toString().trim();
                String TPincode=pincode.getText().toString().trim();
                String TPhoneNumber=phone.getText().toString().trim();
                String TMsg=msg.getText().toString().trim();

                // The nested checks run from name down to message, so each tap flags only the
                // first empty field. Email, pincode and phone are checked only for being
                // non-empty, never for their format.
                if(!TName.isEmpty()){
                    if(!TEmail.isEmpty()){
                        if(!TState.isEmpty()){
                            if(!TCity.isEmpty()){
                                if(!TPincode.isEmpty()){
                                    if(!TPhoneNumber.isEmpty()){
                                        if(!TMsg.isEmpty()){
                                            RegistrationModel requestModel=new RegistrationModel();
                                            requestModel.setName(TName);
                                            requestModel.setEmail(TEmail);
                                            requestModel.setState(TState);
                                            requestModel.setCity(TCity);
                                            requestModel.setPincode(TPincode);
                                            requestModel.setMsg(TMsg);

                                            // The phone is the only typed field that is stored
                                            // changed: it carries the dial-code prefix.
                                            requestModel.setPhone(CountryCode+TPhoneNumber);
                                            requestModel.setGoogleName(GName);
                                            requestModel.setGoogleEmail(GEmail);
                                            requestModel.setGoogleId(Guid);
                                            // Every submit, including a repeated one, writes the
                                            // status "Not-Registered". Because set() replaces the
                                            // whole document under the uid, the account keeps a
                                            // single request, and that status is reset each time.
                                            requestModel.setStatus("Not-Registered");

                                            // Store the request under the user's id
                                            db.collection("New Registration Request").document(Guid)
                                                    .set(requestModel).addOnSuccessListener(new OnSuccessListener<Void>() {
                                                @Override
                                                public void onSuccess(Void aVoid) {
                                                    Toast.makeText(NewUserRegistrationActivity.this, R.string.new_ass_reg_success_msg, Toast.LENGTH_SHORT).show();
                                                    // After a successful save, ProfileActivity is
                                                    // started and this activity finishes, so the back
                                                    // button does not return to the submitted form.
                                                    Intent intent=new Intent(NewUserRegistrationActivity.this, ProfileActivity.class);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }).addOnFailureListener(new OnFailureListener() {
                                                @Override
                                                public void onFailure(@NonNull Exception e) {
                                                    // On failure the form stays open with its input.
                                                    Log.w("TAG", "Error adding document", e);
                                                    Toast.makeText(NewUserRegistrationActivity.this, "Something Went Wrong "+ e.getMessage(), Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                        else
                                        {
                                            msg.requestFocus();
                                            msg.setError( getString(R.string.new_ass_reg_error_msg));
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
                                    pincode.requestFocus();
                                    pincode.setError( getString(R.string.new_ass_reg_error_pincode));}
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
                        email.requestFocus();
                        email.setError( getString(R.string.new_ass_reg_error_email));
                    }
                }
                else
                {
                    name.requestFocus();
                    name.setError( getString(R.string.new_ass_reg_error_name));
                }
            }
        });
    }

    /**
     * Does nothing beyond the superclass call.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }
}
