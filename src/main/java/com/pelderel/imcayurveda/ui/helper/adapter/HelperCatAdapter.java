/*
 * Binds ExpertModel entries to card rows in a RecyclerView. Each row shows a circular photo loaded
 * through Glide, the name, the level, the email and a joined location, and tapping it opens
 * HelperDetail with the entry's fields as extras. The adapter keeps the caller's list by
 * reference, so the caller changes it in place and then notifies the adapter, and getItemCount and
 * onBindViewHolder read it live.
 */
package com.pelderel.imcayurveda.ui.helper.adapter;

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
import com.pelderel.imcayurveda.ui.helper.HelperDetail;
import com.pelderel.imcayurveda.ui.profile.profilemodel.ExpertModel;

import java.util.List;

public class HelperCatAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * Stored, not copied: HelperFragment clears and refills this same list, so positions are valid
     * only against its contents as of the last notify.
     */
    private final List<ExpertModel> catViewItems;

    public HelperCatAdapter(Context context, List<ExpertModel> catViewItems) {
        this.context = context;
        this.catViewItems = catViewItems;
    }

    @Override
    public int getItemCount() {

        return catViewItems.size();
    }


    /**
     * viewType is ignored and every row gets a CatItemViewHolder; the cast in onBindViewHolder
     * depends on this.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.helper_cat_item_container, parent, false);

        return new CatItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CatItemViewHolder catHolder = (CatItemViewHolder) holder;
        ExpertModel catModel = catViewItems.get(position);

        // Glide loads whatever getPhoto returns and crops it to a circle; binding a recycled
        // holder starts a new load into the same view, replacing the earlier one.
        Glide.with(context)
                .load(catModel.getPhoto())
                .circleCrop()
                .into(catHolder.catItemImage);

        catHolder.catItemName.setText(catModel.getName());
        catHolder.catItemPost.setText(catModel.getAslevel());
        catHolder.catItemEmail.setText(catModel.getEmail());
        // Joins state, city and pincode with hyphens: state "S", city "C" and pincode "123456"
        // give "S-C-123456", and a null part prints as "null".
        catHolder.catItemLoc.setText(catModel.getState()+"-"+catModel.getCity()+"-"+catModel.getPincode());

        // A new listener is set on each bind, so a recycled card opens the entry now at its
        // position, captured as catModel.
        catHolder.catLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent vn=new Intent(context, HelperDetail.class);

                vn.putExtra("Verifier_name",catModel.getName());
                vn.putExtra("Verifier_email",catModel.getEmail());
                vn.putExtra("Verifier_phone",catModel.getPhone());
                vn.putExtra("Verifier_imcid",catModel.getImcid());
                vn.putExtra("Verifier_photo",catModel.getPhoto());
                vn.putExtra("Verifier_state",catModel.getState());
                vn.putExtra("Verifier_city",catModel.getCity());
                vn.putExtra("Verifier_pincode",catModel.getPincode());
                vn.putExtra("Verifier_verification",catModel.getVerification());
                vn.putExtra("Verifier_guid",catModel.getGuid());

                context.startActivity(vn);

            }
        });

    }

    public class CatItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView catItemImage;
        private TextView catItemName;
        private TextView catItemEmail;
        private TextView catItemLoc;
        private TextView catItemPost;
        private CardView catLayout;

        /**
         * Views are looked up once when the holder is made and reused on every bind.
         */
        CatItemViewHolder(View itemView) {
            super(itemView);
            catItemImage = itemView.findViewById(R.id.helper_item_image);
            catItemName = itemView.findViewById(R.id.helper_item_name);
            catItemEmail = itemView.findViewById(R.id.helper_item_email);
            catItemLoc= itemView.findViewById(R.id.helper_item_loc);
            catItemPost = itemView.findViewById(R.id.helper_item_post);
            catLayout = itemView.findViewById(R.id.helper_item_layout);

        }
    }


    public class AdViewHolder extends RecyclerView.ViewHolder {

        AdViewHolder(View itemView) {
            super(itemView);


        }
    }



}
