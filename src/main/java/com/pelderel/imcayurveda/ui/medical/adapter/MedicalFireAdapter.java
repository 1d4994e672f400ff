/*
 * Shows MedicalFirModel entries in a RecyclerView with a single row kind and no ads. Each position
 * therefore maps directly to one element of the list. Each row shows the entry's photo and name. A
 * tap starts DetailMedicalActivity with the same extra keys MedicalAdapter uses, except that
 * "advisore" carries the entry's own advisor name.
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
import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.medical.DetailMedicalActivity;
import com.pelderel.imcayurveda.ui.medical.model.MedicalFirModel;

import java.util.List;

public class MedicalFireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Read by index on every bind, and getItemCount follows its size. Any change to this list must
     * be followed by a notify call on the adapter, or RecyclerView shows stale rows.
     */
    private final List<MedicalFirModel> medicalModelList;

    public MedicalFireAdapter(Context context, List<MedicalFirModel> medicalModelList) {
        this.context = context;
        this.medicalModelList = medicalModelList;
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

    @Override
    public int getItemCount() {
        return medicalModelList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden, so every row uses the
        // same card layout.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.medical_cat_item_container,parent,false);
        return new MedicalFireAdapter.ProductItemviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        MedicalFireAdapter.ProductItemviewHolder productItemviewHolder=(MedicalFireAdapter.ProductItemviewHolder)holder;
        MedicalFirModel medicalModel=medicalModelList.get(position);

        // Glide loads the photo asynchronously under the context's lifecycle and fits it inside
        // the ImageView.
        Glide.with(context).load(medicalModel.getPhoto()).fitCenter().into(productItemviewHolder.catItemImage);
        productItemviewHolder.catItemName.setText(medicalModel.getName());

        // The listener is replaced on each bind so that a recycled card opens its current entry.
        // It captures the model read for this position.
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
                // Passes the entry's advisor name, which is null if the model never had it set.
                intent.putExtra("advisore",medicalModel.getAdvisorname());
                context.startActivity(intent);

            }
        });

    }
}
