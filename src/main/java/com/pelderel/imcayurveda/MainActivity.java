/*
 * Builds the home screen: a RecyclerView of categories read once from the Firestore "Category"
 * collection, and a bottom navigation bar that either swaps that list for a HelperFragment in
 * R.id.main_container or opens ProfileActivity. Category rows go through
 * MedicalActivity.addWithBannerAd, so the list mixes AdView rows and MedicalCatModel rows in the
 * ad-every-eight layout that MedicalCatAdapter reads. The list and adapter are set up before the
 * query starts. The query callback then fills the list and notifies the adapter.
 */
package com.pelderel.imcayurveda;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelderel.imcayurveda.ui.helper.HelperFragment;
import com.pelderel.imcayurveda.ui.medical.MedicalActivity;
import com.pelderel.imcayurveda.ui.medical.adapter.MedicalCatAdapter;
import com.pelderel.imcayurveda.ui.medical.model.MedicalCatModel;
import com.pelderel.imcayurveda.ui.profile.ProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Launcher screen: the category list, or the leader list in its place, switched by the bottom
 * navigation.
 */
public class MainActivity extends AppCompatActivity {

    FirebaseFirestore db;
    private RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * Holds AdView rows as well as MedicalCatModel rows, hence Object; it starts empty and is
     * filled only in the query callback.
     */
    private List<Object> catViewItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        db = FirebaseFirestore.getInstance();

        recyclerView = findViewById(R.id.main_cat_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicalCatAdapter(this, catViewItems);
        recyclerView.setAdapter(adapter);

        BottomNavigationView bottomNav = findViewById(R.id.main_bottom_nav);
        bottomNav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                // The one HelperFragment is kept attached and only hidden or shown, so switching
                // tabs keeps its list and button.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.main_container);
                // Medical tab: hides the helper fragment if one was ever added and shows the
                // category list again; returning true marks the tab as selected.
                if (id == R.id.nav_medical) {
                    if (fragment != null) {
                        getSupportFragmentManager().beginTransaction().hide(fragment).commit();
                    }
                    recyclerView.setVisibility(View.VISIBLE);
                    return true;
                } else if (id == R.id.nav_leaders) {
                    // The first visit to the leaders tab creates the fragment; later visits only
                    // show it again.
                    if (fragment == null) {
                        getSupportFragmentManager().beginTransaction()
                                .add(R.id.main_container, new HelperFragment()).commit();
                    } else {
                        getSupportFragmentManager().beginTransaction().show(fragment).commit();
                    }
                    recyclerView.setVisibility(View.GONE);
                    return true;
                } else if (id == R.id.nav_profile) {
                    startActivity(new Intent(MainActivity.this, ProfileActivity.class));
                    // The profile is a separate screen, so the current tab stays selected.
                    return false;
                }
                // Any other item id is refused, so the selection does not change.
                return false;
            }
        });

        // One-time read whose success callback appends every document in result order; for
        // example, 8 categories give 10 rows, with ads at 0 and 8 and categories at 1 to 7 and at
        // 9.
        db.collection("Category").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                for (QueryDocumentSnapshot document : queryDocumentSnapshots) {
                    MedicalActivity.addWithBannerAd(MainActivity.this, catViewItems, document.toObject(MedicalCatModel.class));
                }
                // Needed because the rows were appended after the adapter was attached; without it
                // the list stays empty on screen.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
