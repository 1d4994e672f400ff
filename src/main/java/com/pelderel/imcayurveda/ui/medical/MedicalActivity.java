/*
 * Shows the entries of one Firestore collection, whose name arrives as the "productName" extra and
 * also titles the screen. A single query splits the documents between two RecyclerViews. Documents
 * with an "advisoruid" field go into a MedicalFirModel list for MedicalFireAdapter. The rest pass
 * through the public static addWithBannerAd into an Object list of ads and MedicalModel rows for
 * MedicalAdapter, which is also how MainActivity fills its category list.
 */
package com.pelderel.imcayurveda.ui.medical;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.medical.adapter.MedicalAdapter;
import com.pelderel.imcayurveda.ui.medical.adapter.MedicalFireAdapter;
import com.pelderel.imcayurveda.ui.medical.model.MedicalFirModel;
import com.pelderel.imcayurveda.ui.medical.model.MedicalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the entries of the Firestore collection named by the "productName" extra. Entries with an
 * advisor go to the ad-free MedicalFireAdapter list, the rest to MedicalAdapter's list with ads.
 */
public class MedicalActivity extends AppCompatActivity {

    FirebaseFirestore db;
    RecyclerView.Adapter adapter, fireAdapter;
    private List<Object> medicalViewItems = new ArrayList<>();
    /**
     * Holds only entries, never ad rows, unlike medicalViewItems.
     */
    private List<MedicalFirModel> fireViewItems = new ArrayList<>();

    /**
     * Appends item to a list read by MedicalAdapter or MedicalCatAdapter, first adding a banner ad
     * whenever the size is a multiple of 8, so ads sit at positions 0, 8, 16, ... as they require.
     */
    public static void addWithBannerAd(Context context, List<Object> items, Object item) {
        // The size counts ads too: after 7 entries the list holds 8 rows, so the 8th entry first
        // adds an ad at index 8 and then lands at 9.
        if (items.size() % 8 == 0) {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(context.getString(R.string.helper_banner_ads));
            // The ad starts loading as soon as it is queued, before its row is ever shown.
            adView.loadAd(new AdRequest.Builder().build());
            items.add(adView);
        }
        items.add(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medical);
        // Used unchanged as the collection name; MainActivity's category rows pass their title
        // here, as its test checks with "Cat 1".
        String productName = getIntent().getStringExtra("productName");
        getSupportActionBar().setTitle(productName);
        db = FirebaseFirestore.getInstance();

        RecyclerView recyclerView = findViewById(R.id.medical_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicalAdapter(this, medicalViewItems);
        recyclerView.setAdapter(adapter);

        RecyclerView fireRecyclerView = findViewById(R.id.medical_fire_recycler);
        fireRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        fireAdapter = new MedicalFireAdapter(this, fireViewItems);
        fireRecyclerView.setAdapter(fireAdapter);

        db.collection(productName).get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                    // Any non-null "advisoruid" value sends the entry to the ad-free list; a
                    // missing field or a stored null sends it to the list with ads.
                    if (document.get("advisoruid") != null) {
                        fireViewItems.add(document.toObject(MedicalFirModel.class));
                    } else {
                        addWithBannerAd(MedicalActivity.this, medicalViewItems, document.toObject(MedicalModel.class));
                    }
                }
                // Both lists may have changed in this one pass, so both adapters are told.
                adapter.notifyDataSetChanged();
                fireAdapter.notifyDataSetChanged();
            }
        });
    }
}
