/*
 * Shows every entry of the Firestore LeaderList collection as a list of cards and, for a signed-in
 * user, drives a registration button from that user's own LeaderList document. onCreateView must
 * run first: it sets up Firestore, the current user, the date string ads_date, the views and a
 * rewarded-ad load, all of which onStart and the button handlers rely on. onStart fetches the list
 * and, when there is a user, adds a snapshot watch whose stored status sets the button's text and
 * tap action and posts a notification; onStop removes that watch. Tapping the activation button
 * shows the rewarded ad, and earning the reward writes the current date as joindate and hides the
 * button.
 */
package com.pelderel.imcayurveda.ui.helper;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.pelderel.imcayurveda.MainActivity;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.helper.adapter.HelperCatAdapter;
import com.pelderel.imcayurveda.ui.profile.profilemodel.ExpertModel;
import com.pelderel.imcayurveda.ui.profile.userfeature.AssociateRegistration;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HelperFragment extends Fragment {

    /**
     * The fragment and HelperCatAdapter hold this same list instance. LoadDataList clears and
     * refills it in place, and the adapter reads its size and items directly, so assigning a new
     * list to this field would leave the adapter showing the old one.
     */
    private List<ExpertModel> catViewItems = new ArrayList<>();
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    Query dr;
    TextView error_listempty;
    /**
     * ads_date is the date taken in onCreateView, formatted as dd-M-yyyy (two-digit day, unpadded
     * month, four-digit year); callActivationMethod compares it with the stored joindate. usr_uid
     * is set in onStart, and only for a signed-in user.
     */
    String usr_uid,ads_date;
    FirebaseUser currentUser;
    FirebaseAuth mAuth;
    FirebaseFirestore db;
    Button Registration;
    /**
     * Null until the load callback delivers an ad, and null again after the ad is dismissed or
     * fails to load; ActivateId shows it only when it is non-null, so one load serves at most one
     * showing.
     */
    private RewardedAd mRewardedAd;
    String usr_verification_status;
    ProgressBar pb;
    AdView mAdView;
    /**
     * Registration of the snapshot watch, kept so that onStop can remove it.
     */
    ListenerRegistration leaderListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_helper, container, false);

        // A rewarded ad is requested each time the view is created. Nothing requests another after
        // it is shown, so a later activation tap in the same view only logs that no ad is ready.
        AdRequest adRequest = new AdRequest.Builder().build();
        FullScreenContentCallback fullScreenContentCallback =
                new FullScreenContentCallback() {
                    @Override
                    public void onAdShowedFullScreenContent() {
                    }

                    @Override
                    public void onAdDismissedFullScreenContent() {
                        mRewardedAd  = null;
                    }
                };

        RewardedAd.load(getActivity(), getString(R.string.Rewarded_video_ads_activator),
                adRequest, new RewardedAdLoadCallback() {

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        mRewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("TAG", loadAdError.getMessage());
                        mRewardedAd = null;
                    }
                });

        db = FirebaseFirestore.getInstance();
        mAuth = FirebaseAuth.getInstance();
        // currentUser is read once here, so onStart and every later callback use the user who was
        // signed in when the view was built.
        currentUser = mAuth.getCurrentUser();

        pb = rootView.findViewById(R.id.helper_progressBar);
        // Fixed when the view is created; AdsThumprint formats a fresh date of its own at reward
        // time.
        Date ads_call_date = new Date();
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd-M-yyyy");
        ads_date=formatter.format(ads_call_date);

        mAdView = new AdView(getActivity());
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(getString(R.string.helper_banner_ads));

        mAdView = rootView.findViewById(R.id.helper_adview);
        AdRequest apRequest = new AdRequest.Builder().build();
        mAdView.loadAd(apRequest);

        recyclerView = rootView.findViewById(R.id.helper_recycler_view);
        Registration = rootView.findViewById(R.id.btn_to_helperRegistraton);
        error_listempty = rootView.findViewById(R.id.listis_empty_list);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        // Reverse layout draws item 0 at the bottom, so rows appear in the opposite of query
        // order: entries A, B, C from the query show as C at the top and A at the bottom.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is built around catViewItems while the list is still empty; rows appear once
        // LoadDataList fills it and notifies.
        adapter = new HelperCatAdapter(getActivity(),catViewItems);
        recyclerView.setAdapter(adapter);

        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                super.onAdClosed();
            }
        });

        return rootView;
    }

    @Override
    public void onStart() {

        super.onStart();
        // Both branches load the list, but only a signed-in user gets the watch on their own
        // entry, because it needs usr_uid. Since onStart runs again after each onStop, the list is
        // fetched again and the watch re-added whenever the fragment starts again.
        if(currentUser != null) {

            usr_uid = currentUser.getUid();
            callActivationMethod();
            LoadDataList();

        }else {
            LoadDataList();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // onStart adds the watch again.
        if (leaderListener != null) {
            leaderListener.remove();
        }
    }

    /**
     * Watches the user's own "LeaderList" document. The callback runs once now and again on every
     * later change to it until onStop, so the button follows the stored status.
     */
    private void callActivationMethod() {

        DocumentReference rootRef = db.collection("LeaderList").document(usr_uid);

        leaderListener = rootRef.addSnapshotListener(new EventListener<DocumentSnapshot>() {
            @Override
            public void onEvent( DocumentSnapshot documentSnapshot,FirebaseFirestoreException e) {

                // On an error there is no snapshot, and the button keeps its last state.
                if (documentSnapshot == null) {
                    return;
                }

                // String.valueOf turns a missing field, or a document that does not exist, into
                // the text "null", which is what the first branch tests for.
                String usr_verification_status = String.valueOf(documentSnapshot.get("verification"));
                // A missing joindate likewise becomes "null", which never equals ads_date, so a
                // verified entry with no joindate falls into the activation branch.
                String joindate=String.valueOf(documentSnapshot.get("joindate"));

                // No leader entry yet, entry not verified, or not activated today
                if (usr_verification_status.contentEquals("null")){

                    String title="Be a Leader..!";
                    String msg="If You are a leader you can lead your team..!";

                    // Each branch replaces the button's text and click listener, so the most
                    // recent event that matched a branch decides what a tap does.
                    Registration.setText(title);
                    Registration.setVisibility(View.VISIBLE);

                    Registration.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                           startActivity(new Intent(getActivity(), AssociateRegistration.class));
                        }
                    });

                    // A notification is posted on every event that lands in a branch, including
                    // the first event after each onStart; the fixed id in showNotification makes
                    // each one replace the last instead of stacking.
                    showNotification("Be a Leader and grow your business..!",msg);

                }else if (usr_verification_status.contentEquals("Not-Verified")){

                    String title="You are not Verified yet..!";
                    String msg="There is some issue with your document wait we will contact you";

                    Registration.setText(title);
                    Registration.setVisibility(View.VISIBLE);

                    Registration.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToDirectAdmin();
                        }
                    });

                    showNotification("You are not verified yet ..!",msg);

                }else if (!joindate.contentEquals(ads_date)){

                    String title="Activate your ID Now...!";
                    String msg="When you activate your profile it will showd in list";

                    Registration.setText(title);
                    Registration.setVisibility(View.VISIBLE);
                    Registration.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            ActivateId();
                        }
                    });

                    showNotification("You have To activate your Profile..!",msg);

                }
            }
        });
    }

    private void showNotification(String title,String msg){

        // The channel and the builder share this id. On Android 8 and later a notification is
        // posted to a channel, so the channel is created first; creating it again with the same id
        // on later calls does not add a second channel.
        String CHANNEL_ID = "MyChannelId";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "MyNotification",
                    NotificationManager.IMPORTANCE_DEFAULT
            );

            NotificationManager manager =
                    getActivity().getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }

        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Request code 100 with FLAG_CANCEL_CURRENT cancels any earlier matching pending intent,
        // so only the newest notification holds a live one; tapping it opens MainActivity.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                getActivity(),100,intent, PendingIntent.FLAG_CANCEL_CURRENT
        );

        NotificationCompat.Builder notification = new NotificationCompat.Builder(getActivity(),CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(msg)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(getActivity());
        // Fixed id 999: each call replaces the notification posted by the previous call.
        managerCompat.notify(999,notification.build());
    }

    /**
     * Shows a toast, then opens a chat link whose prefilled message names the signed-in user. The
     * message is URL-encoded as UTF-8 so that commas, spaces and line breaks survive in the text
     * parameter: for display name X it begins "Hello%2C+I+am+X".
     */
    private  void ToDirectAdmin(){

        Toast.makeText(getActivity(), R.string.helper_admin_toast_msg, Toast.LENGTH_SHORT).show();
        String msg= "Hello, I am "+currentUser.getDisplayName()+"\nI have filled the form for the leader.\nNot verified yet...?";
        PackageManager packageManager=getActivity().getPackageManager();
        Intent i = new Intent(Intent.ACTION_VIEW);
        try {
            String url = "https://api.whatsapp.com/send?phone=+910000000000&text="+ URLEncoder.encode(msg, "UTF-8");
            // The intent is limited to one app package; if nothing in it handles the link,
            // resolveActivity returns null and the toast is the only effect.
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));

            if (i.resolveActivity(packageManager) != null) {
                getActivity().startActivity(i);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the whole LeaderList collection once, without a live watch, so changes show only after
     * the next onStart. The progress bar is hidden and the empty label updated whether the read
     * succeeds or fails; on failure the list keeps its earlier contents, so the label shows only
     * if nothing had been loaded before.
     */
    private void LoadDataList() {

        pb.setVisibility(View.VISIBLE);
        db.collection("LeaderList").get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(@NonNull Task<QuerySnapshot> task) {


                        // Entries replace the old ones in the order the query returns them. The
                        // adapter is told about the change only once, after all entries are added.
                        if (task.isSuccessful()) {

                            catViewItems.clear();
                            for (QueryDocumentSnapshot document : task.getResult()) {

                                // Each document is mapped onto ExpertModel by field name; any
                                // field the document lacks stays at the model's default.
                                ExpertModel expertModel = document.toObject(ExpertModel.class);
                                catViewItems.add(expertModel);

                            }
                            adapter.notifyDataSetChanged();
                        }
                        pb.setVisibility(View.GONE);
                        error_listempty.setVisibility(catViewItems.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * Runs when the activation button is tapped. AdsThumprint is triggered by the reward callback,
     * not by the ad closing, so closing the ad before the reward leaves joindate unchanged.
     */
    private void ActivateId() {

        if (mRewardedAd != null) {
            mRewardedAd.show(getActivity(), new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    AdsThumprint();
                }
            });
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }

    }

    /**
     * Writes the current date to the user's joindate, using the same dd-M-yyyy pattern as ads_date
     * so the snapshot watch can compare the two. A Firestore update on a document that does not
     * exist fails, which ends in the failure listener and leaves the button shown.
     */
    private void AdsThumprint() {

        if(currentUser == null){
            Log.d("TAG", "OnThumPrintCount :- Count Failed user is not Login");
        }else {
            Date ads_call_date = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-M-yyyy");
            String usr_uid = currentUser.getUid();
            String ads_call_date_format = formatter.format(ads_call_date);
            db.collection("LeaderList").document(usr_uid)
                    .update("joindate", ads_call_date_format)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {
                            Log.d("TAG","date Updated successfull");
                            Registration.setVisibility(View.GONE);
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    Log.d("TAG","date Updated un - successfull");
                }
            });


        }

    }

}
