/*
 * Lists the documents of the Firestore collection "YouTube" in a vertical RecyclerView through
 * YoutubeAdapter. onCreate builds the views and binds the adapter to the catViewItems list once.
 * onStart shows a progress dialog and reloads the whole collection. On success it refills that
 * same list in place and notifies the adapter. On failure it shows the error message in a toast.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.profile.profilemodel.YoutubeModel;

import java.util.ArrayList;
import java.util.List;

public class LearningActivity extends AppCompatActivity {

    //Creating views
    TextView warn;
    ProgressDialog pd;
    FirebaseFirestore db;
    private RecyclerView recyclerView;
    RecyclerView.Adapter adapter;
    /**
     * The adapter is handed this list in onCreate. onStart only clears and refills it, then calls
     * notifyDataSetChanged, so the adapter and the activity keep working on the same list.
     */
    private List<YoutubeModel> catViewItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning);
        getSupportActionBar().setTitle( getResources().getString(R.string.title_youtube));
        db=FirebaseFirestore.getInstance();

        recyclerView=findViewById(R.id.youtube_recycler);
        warn=findViewById(R.id.youtube_warn);
        pd=new ProgressDialog(this);
        pd.setMessage("List is Loading..!");

        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager =new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        //calling constructor of adapter
        //with source list as a parameter
        adapter=new YoutubeAdapter(this,catViewItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart(){
        super.onStart();
        pd.show();
        // Runs on every onStart, so each return to the activity reloads the list. The clear() at
        // the start of the success path stops entries from being added twice.
        db.collection("YouTube").get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
            @Override
            public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                catViewItems.clear();
                pd.dismiss();
                // A null snapshot hides the list and shows the warning. An empty collection takes
                // the first branch and leaves an empty list, without changing the warning's
                // visibility.
                if(queryDocumentSnapshots!=null){
                List<DocumentSnapshot> snapshotList = queryDocumentSnapshots.getDocuments();
                    for(DocumentSnapshot item : snapshotList) {
                        // Each document is mapped onto YoutubeModel by field name through
                        // Firestore's toObject.
                        YoutubeModel youtubeModel = item.toObject(YoutubeModel.class);
                        catViewItems.add(youtubeModel);
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    warn.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                // The dialog is dismissed on both paths, so a failed load does not leave it on
                // screen. The list keeps whatever it held before the failure.
                pd.dismiss();
                Toast.makeText(LearningActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
