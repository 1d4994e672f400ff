/*
 * Shows categories in a RecyclerView, with a banner ad in every eighth slot starting at position
 * 0. The row kind comes from the position alone, and onBindViewHolder casts the element at that
 * index to AdView or MedicalCatModel to match. A category row shows the category image and title.
 * Tapping it starts MedicalActivity for that category. The caller must build the list so its
 * element types follow the position rule.
 */
package com.pelderel.imcayurveda.ui.medical.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdView;
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.medical.MedicalActivity;
import com.pelderel.imcayurveda.ui.medical.model.MedicalCatModel;

import java.util.List;

public class MedicalCatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private static final int CAT_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    private final Context context;
    /**
     * Must hold an AdView at each index divisible by 8 and a MedicalCatModel at every other index.
     * Otherwise the casts in onBindViewHolder fail with ClassCastException.
     */
    private final List<Object> catViewItems;

    public MedicalCatAdapter(Context context, List<Object> catViewItems) {
        this.context = context;
        this.catViewItems = catViewItems;
    }

    public class CatItemViewHolder extends RecyclerView.ViewHolder{

        private ImageView catItemImage;
        private TextView catItemName;
        private CardView catLayout;

        CatItemViewHolder(View view){
            super(view);

            catItemImage=view.findViewById(R.id.medical_item_image);
            catItemName=view.findViewById(R.id.medical_item_name);
            catLayout=view.findViewById(R.id.medical_item_layout);

        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: a list of 17 elements has ads at 0, 8 and 16, which leaves 14 category rows.
        return (position % 8 == 0) ? BANNER_AD_VIEW_TYPE : CAT_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null only for an unknown view type, and getItemViewType produces only the two
        // constants.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType){

            case BANNER_AD_VIEW_TYPE:
                View adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_ad_container,parent,false);
                viewHolder = new AdViewHolder(adView);
                break;
            case CAT_ITEM_VIEW_TYPE:
                View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.medical_cat_item_container,parent,false);
                viewHolder = new CatItemViewHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)){

            case BANNER_AD_VIEW_TYPE:

                AdViewHolder adViewHolder = (AdViewHolder) holder;
                AdView adView = (AdView) catViewItems.get(position);
                ViewGroup adCardView = (ViewGroup)adViewHolder.itemView;

                // Clears whichever AdView a recycled container held for its previous position.
                if(adCardView.getChildCount() > 0){
                    adCardView.removeAllViews();
                }

                // Detaches the AdView from any other container it still sits in, because addView
                // throws IllegalStateException for a child that already has a parent.
                if(adView.getParent() != null){
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);
                break;

            case CAT_ITEM_VIEW_TYPE:

                CatItemViewHolder catItemViewHolder=(CatItemViewHolder)holder;
                MedicalCatModel catModel=(MedicalCatModel)catViewItems.get(position);

                // Loads the category image from cat_img_url asynchronously and scales it to fit
                // the ImageView.
                Glide.with(context).load(catModel.getCat_img_url()).fitCenter().into(catItemViewHolder.catItemImage);
                catItemViewHolder.catItemName.setText(catModel.getCat_title());

                // The listener is set anew on each bind, so a recycled row always opens the
                // category it currently displays.
                catItemViewHolder.catLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, MedicalActivity.class);
                        // MedicalActivity receives the category title under the key "productName".
                        // The title is read at click time from the model captured when this row
                        // was bound.
                        intent.putExtra("productName",catModel.getCat_title());
                        context.startActivity(intent);

                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Includes the ad slots, since ads and categories share one list.
        return catViewItems.size();
    }
}
