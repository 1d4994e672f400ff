/*
 * Collects a group's name, description, link and platform from a form and saves them as a new
 * document in the Firestore "Group" collection, tagged with the signed-in user's uid. onCreate
 * binds the views and fills the spinner from grouptypeList. The button handler then reads the
 * trimmed inputs and checks them in a fixed order, stopping at the first bad field. A valid form
 * is copied into a WhatsappGroupModel and written asynchronously. Success returns to MainActivity
 * and closes this screen, while failure shows the error and keeps the form.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.pelderel.imcayurveda.MainActivity;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.profile.profilemodel.WhatsappGroupModel;

public class WhatsappGroup extends AppCompatActivity {
    TextInputEditText name,description,link;
    Spinner grouptype;
    Button reg;
    FirebaseUser currentUser;
    FirebaseFirestore db;
    /**
     * The first entry is a prompt rather than a platform; the click handler rejects it by matching
     * this exact text, so the two strings must stay identical.
     */
    String[] grouptypeList = {"Select Group associate with..!","Facebook","WhatsApp","Telegram"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whatsapp_group);
        getSupportActionBar().setTitle(R.string.whatsapp_registration_page_title);
        // Read once here; the click handler calls getUid on it, so the screen expects a signed-in
        // user.
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        db = FirebaseFirestore.getInstance();
        name = findViewById(R.id.whats_gname);
        description = findViewById(R.id.whats_gdesc);
        link = findViewById(R.id.whats_glink);
        reg = findViewById(R.id.whats_btn_reg);
        grouptype = findViewById(R.id.spinner_group);
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(WhatsappGroup.this,
                android.R.layout.simple_spinner_item, grouptypeList);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // With no saved selection the spinner starts on position 0, the prompt.
        grouptype.setAdapter(spinnerArrayAdapter);
        reg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String groupname = name.getText().toString().trim();
                String groupdesc = description.getText().toString().trim();
                String grouplink = link.getText().toString().trim();
                String uid = currentUser.getUid();
                String type = grouptype.getSelectedItem().toString().trim();
                // The nesting checks type, then name, then description, then link, so only the
                // first failing field gets an error.
                if (!type.contentEquals("Select Group associate with..!")){
                    if (!groupname.isEmpty()){
                        if (!groupdesc.isEmpty()) {
                            if (grouplink.isEmpty() || (!grouplink.startsWith("https://") && !grouplink.startsWith("http://"))){
                                link.requestFocus();
                                link.setError(getString(R.string.whatsfill_error_link));
                            } else {
                                WhatsappGroupModel whatsgroup = new WhatsappGroupModel();
                                whatsgroup.setName(groupname);
                                whatsgroup.setDescription(groupdesc);
                                whatsgroup.setLink(grouplink);
                                whatsgroup.setUseruid(uid);
                                whatsgroup.setType(type);
                                // document() with no path makes a new random id, so every
                                // successful submit adds a separate record, even for identical
                                // details.
                                db.collection("Group").document().set(whatsgroup)
                                        .addOnSuccessListener(new OnSuccessListener<Void>() {
                                            @Override
                                            public void onSuccess(Void aVoid) {
                                                Toast.makeText(WhatsappGroup.this, R.string.whatsfill_successfull_msg, Toast.LENGTH_SHORT).show();
                                                startActivity(new Intent(WhatsappGroup.this, MainActivity.class));
                                                // finish removes this form so Back from MainActivity
                                                // does not return to it.
                                                finish();
                                            }
                                        }).addOnFailureListener(new OnFailureListener() {
                                    @Override
                                    public void onFailure(@NonNull Exception e) {
                                        // The form keeps its input, so the user can press the
                                        // button again.
                                        Toast.makeText(WhatsappGroup.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } else {
                            description.requestFocus();
                            description.setError(getString(R.string.whatsfill_error_descr));
                        }
                    } else {
                        name.requestFocus();
                        name.setError(getString(R.string.whatsfill_error_name));
                    }
                } else {
                    // A toast is used here because the spinner has no setError like the text
                    // fields.
                    Toast.makeText(WhatsappGroup.this,R.string.whatsfill_error_assciate_app,Toast.LENGTH_SHORT).show();
                }
            }
        });



    }
}
