/*
 * Shows a RecyclerView list that mixes banner ads with condition entries. The kind of each row
 * depends only on its position: every eighth slot, starting at 0, is an ad, and every other slot
 * is an entry. onCreateViewHolder inflates either an empty ad container or an entry card for that
 * kind. onBindViewHolder then casts the list element at the same position to AdView or
 * MedicalModel and fills the row. Tapping an entry card opens DetailMedicalActivity, which
 * receives the entry's fields as string extras.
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
import com.pelderel.imcayurveda.ui.medical.DetailMedicalActivity;
import com.pelderel.imcayurveda.ui.medical.model.MedicalModel;

import java.util.List;

public class MedicalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int PRODUCT_ITEM_VIEW_TYPE = 0;
    private static final int BANNER_AD_VIEW_TYPE = 1;

    private final Context context;
    /**
     * Must hold an AdView at positions 0, 8, 16 and so on, and a MedicalModel at every other
     * index. The casts in onBindViewHolder throw ClassCastException if an element does not match
     * the kind its position implies.
     */
    private final List<Object> medicalViewItems;

    public MedicalAdapter(Context context, List<Object> medicalViewItems) {
        this.context = context;
        this.medicalViewItems = medicalViewItems;
    }

    public class ProductItemviewHolder extends RecyclerView.ViewHolder{

        private ImageView catItemImage;
        private TextView catItemName;
        private CardView catLayout;

        public ProductItemviewHolder(@NonNull View itemView) {
            super(itemView);

            catItemImage=itemView.findViewById(R.id.medical_item_image);
            catItemName=itemView.findViewById(R.id.medical_item_name);
            catLayout=itemView.findViewById(R.id.medical_item_layout);

        }
    }

    public class AdViewHolder extends RecyclerView.ViewHolder{

        AdViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 is an ad, positions 1 to 7 are entries, and position 8 is an ad
        // again. The element actually stored at the index is never checked.
        return (position % 8 == 0) ? BANNER_AD_VIEW_TYPE : PRODUCT_ITEM_VIEW_TYPE;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType){

            case BANNER_AD_VIEW_TYPE:
                View adView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.banner_ad_container,parent,false);
                viewHolder = new AdViewHolder(adView);
                break;
            case PRODUCT_ITEM_VIEW_TYPE:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.medical_cat_item_container,parent,false);
                viewHolder = new ProductItemviewHolder(itemView);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)){

            case BANNER_AD_VIEW_TYPE:

                AdViewHolder adViewHolder = (AdViewHolder) holder;
                AdView adView = (AdView) medicalViewItems.get(position);
                ViewGroup adCardView = (ViewGroup)adViewHolder.itemView;

                // A recycled container can still hold the AdView from the position it showed
                // before, so it is emptied before the new ad goes in.
                if(adCardView.getChildCount() > 0){
                    adCardView.removeAllViews();
                }

                // A View can have only one parent, and addView throws IllegalStateException if the
                // child already has one. After scrolling, the same AdView can still sit inside
                // another recycled container, so it is detached from there first.
                if(adView.getParent() != null){
                    ((ViewGroup)adView.getParent()).removeView(adView);
                }

                adCardView.addView(adView);
                break;

            case PRODUCT_ITEM_VIEW_TYPE:
                ProductItemviewHolder productItemviewHolder=(ProductItemviewHolder)holder;
                MedicalModel medicalModel=(MedicalModel)medicalViewItems.get(position);

                // Glide loads the photo asynchronously, ties the request to the context's
                // lifecycle and scales the image to fit inside the ImageView.
                Glide.with(context).load(medicalModel.getPhoto()).fitCenter().into(productItemviewHolder.catItemImage);
                productItemviewHolder.catItemName.setText(medicalModel.getName());

                // The listener is replaced on every bind, so a recycled card opens the entry it
                // shows now rather than the entry it showed earlier. The model is captured from
                // this bind.
                productItemviewHolder.catLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context, DetailMedicalActivity.class);
                        intent.putExtra("photo",medicalModel.getPhoto());
                        intent.putExtra("name",medicalModel.getName());
                        intent.putExtra("lakshan",medicalModel.getLakshan());
                        intent.putExtra("sujhav",medicalModel.getSujhav());
                        intent.putExtra("upchar",medicalModel.getUpchar());
                        intent.putExtra("note",medicalModel.getNote());
                        // Here the "advisore" extra is always this fixed text, whereas
                        // MedicalFireAdapter fills the same key with the entry's advisor name.
                        intent.putExtra("advisore","Rog avam nidan");
                        context.startActivity(intent);

                    }
                });

                break;
        }

    }

    @Override
    public int getItemCount() {
        // Counts ad slots and entries together, because both are stored in the same list.
        return medicalViewItems.size();
    }
}
