/*
 * Shows a profile page for one verifier whose name, email, phone, photo and location arrive as
 * intent extras, with buttons that pass the phone number to WhatsApp, the dialer or the SMS app.
 * onCreate reads the extras, starts an asynchronous interstitial ad load, loads a banner and binds
 * the views and a RecyclerView over the catViewItems list. onStart attaches a live Firestore query
 * for Group documents owned by the verifier's guid and refills that same list and its adapter on
 * every change. onStop removes that query, so the two calls must stay paired.
 */
package com.pelderel.imcayurveda.ui.helper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.helper.adapter.WhatSappAdapter;
import com.pelderel.imcayurveda.ui.profile.profilemodel.WhatsappGroupModel;
import com.pelderel.imcayurveda.ui.profile.userfeature.WhatsappGroup;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class HelperDetail extends AppCompatActivity {

    //Banners Ads Variables
    AdView mAdView1;
    AdRequest adRequest1;
    FirebaseFirestore db;
    FirebaseUser currentUser;
    /**
     * Written only by the load callback below: it stays null until loading succeeds and is reset
     * to null on failure, so every use must null-check it.
     */
    private InterstitialAd mInterstitialAd;

    TextView t_name, t_email, t_loc;
    ImageView prophoto;
    Button whatsapp, call, msg;
    FloatingActionButton whtsappgroup;
    TextView whInvite;
    LinearLayout whRecyclerFrame;

    private RecyclerView recyclerView;
    /**
     * Shared by the adapter built in onCreate and the snapshot listener in onStart; the listener
     * edits this list in place so the adapter keeps seeing the same reference.
     */
    private List<WhatsappGroupModel> catViewItems = new ArrayList<>();
    RecyclerView.Adapter adapter;
    /**
     * Handle for the live query registered in onStart; onStop calls remove() on it, which relies
     * on onStart having run first.
     */
    ListenerRegistration groupListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_helper_detail);
        Intent intent = getIntent();
        String t_detailName = intent.getStringExtra("Verifier_name");
        String t_detailEmail = intent.getStringExtra("Verifier_email");
        String t_detailPhone = intent.getStringExtra("Verifier_phone");
        String t_detailPhoto = intent.getStringExtra("Verifier_photo");
        String t_detailstate = intent.getStringExtra("Verifier_state");
        String t_detailcity = intent.getStringExtra("Verifier_city");
        String t_detailpincode = intent.getStringExtra("Verifier_pincode");

        getSupportActionBar().setTitle(t_detailName + "  Page ");


        db = FirebaseFirestore.getInstance();
        currentUser = FirebaseAuth.getInstance().getCurrentUser();
        AdRequest interstitialrequest = new AdRequest.Builder().build();
        // The load completes later on a callback, so on the very first onStart the field is
        // normally still null and no interstitial is shown then.
        InterstitialAd.load(this, getString(R.string.helperdetail_activity_intertial_ads), interstitialrequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        mInterstitialAd = interstitialAd;
                        Log.i("TAG", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        Log.i("TAG", "onAdLoaded" + loadAdError.getMessage());
                        mInterstitialAd = null;
                    }
                });


        //Banner Ads Constant Call
        mAdView1 = new AdView(this);
        mAdView1.setAdSize(AdSize.BANNER);
        mAdView1.setAdUnitId(getString(R.string.helper_banner_ads));
        mAdView1 = findViewById(R.id.detail_helper_adview1);
        adRequest1 = new AdRequest.Builder().build();
        mAdView1.loadAd(adRequest1);

        mAdView1.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }
        });

        recyclerView = findViewById(R.id.recycler_whtsapGroup);


        t_name = findViewById(R.id.verifier_name);
        t_email = findViewById(R.id.verifier_email);
        t_loc = findViewById(R.id.verifier_loc);
        prophoto = findViewById(R.id.userprofilepic);
        whatsapp = findViewById(R.id.btn_whatsapp);
        call = findViewById(R.id.btn_call);
        msg = findViewById(R.id.btn_msg);
        whtsappgroup = findViewById(R.id.fab_whatsapp_button);
        whInvite = findViewById(R.id.whats_group_intive);

        // Glide loads the photo extra, treated as an image source such as a URL, and crops it to a
        // circle before placing it in the image view.
        Glide.with(this).load(t_detailPhoto).circleCrop().into(prophoto);
        t_name.setText(t_detailName);
        t_email.setText(t_detailEmail);
        // Missing extras are null and Java string concatenation prints them as the word null, e.g.
        // a missing state gives "null - Pune - 411001".
        t_loc.setText(t_detailstate + " - " + t_detailcity + " - " + t_detailpincode);
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                String message = "Hello " + t_detailName + "\n\nI am new in this MLM Business.\n" +
                        "\nSo can you help me to gain knowledge and business plan." + "\n\n";
                PackageManager packageManager = getPackageManager();
                Intent i = new Intent(Intent.ACTION_VIEW);
                try {
                    // The text is URL-encoded as UTF-8 so spaces and newlines survive as the text
                    // query parameter; the checked encoding exception is caught and only logged
                    // below.
                    String url = "https://api.whatsapp.com/send?phone=" + t_detailPhone + "&text=" + URLEncoder.encode(message, "UTF-8");
                    i.setPackage("com.whatsapp");
                    i.setData(Uri.parse(url));
                    // The intent is pinned to the com.whatsapp package, so when that app is absent
                    // resolveActivity returns null and the tap silently does nothing.
                    if (i.resolveActivity(packageManager) != null) {
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("tel:" + t_detailPhone);
                // ACTION_DIAL only pre-fills the number in the dialer and leaves the actual call
                // to the user, so no call permission is required.
                Intent i = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(i);
            }
        });

        msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("smsto:" + t_detailPhone);
                // An smsto: URI with ACTION_SENDTO targets messaging apps, and the sms_body extra
                // pre-fills the message text.
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra("sms_body", "Hi I want to Join Imc Business");
                startActivity(i);

            }
        });


        whtsappgroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the user captured once in onCreate; a signed-out user gets a toast instead
                // of the WhatsappGroup screen.
                if (currentUser == null) {
                    Toast.makeText(HelperDetail.this, "OOOps.....You have to login first..!", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(HelperDetail.this, WhatsappGroup.class));
                }

            }
        });

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter holds the same catViewItems list that the snapshot listener fills, so
        // notifyDataSetChanged alone is enough to show new data.
        adapter = new WhatSappAdapter(HelperDetail.this, catViewItems);
        recyclerView.setAdapter(adapter);

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onStart() {
        super.onStart();
        // The guid is read again from the intent on each start; documents are matched on their
        // useruid field against it.
        String t_guid = getIntent().getStringExtra("Verifier_guid");
        // Live query that fires once at once and again on every change to Group documents whose
        // useruid matches the verifier's guid, until onStop removes it.
        groupListener = db.collection("Group").whereEqualTo("useruid", t_guid).addSnapshotListener(new EventListener<QuerySnapshot>() {
            @SuppressLint("WrongConstant")
            @Override
            public void onEvent(@Nullable QuerySnapshot value, @Nullable FirebaseFirestoreException error) {
                // Clearing first makes each snapshot replace the list instead of appending, so
                // repeated events never duplicate groups.
                catViewItems.clear();

                // A null snapshot, as delivered with an error, and an empty result take the same
                // branch: an empty list plus the placeholder text.
                if (value != null && !value.isEmpty()) {
                    whInvite.setVisibility(View.GONE);
                    List<DocumentSnapshot> doclist = value.getDocuments();
                    for (DocumentSnapshot ds : doclist) {

                        // toObject maps the document's fields by name onto WhatsappGroupModel.
                        WhatsappGroupModel groupModel = ds.toObject(WhatsappGroupModel.class);
                        catViewItems.add(groupModel);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                    whInvite.setVisibility(View.VISIBLE);
                    whInvite.setText("Leader hasn't updated any whatsapp groups yet.");
                }

            }
        });

        // Shown only if the load started in onCreate has already finished by the time this
        // activity starts; otherwise the attempt is just logged.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(HelperDetail.this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detaching here stops Firestore updates while the screen is hidden; the next onStart
        // registers a fresh listener and receives a full snapshot again.
        groupListener.remove();
    }
}
