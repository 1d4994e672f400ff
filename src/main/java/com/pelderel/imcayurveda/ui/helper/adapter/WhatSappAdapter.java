/*
 * Shows WhatsappGroupModel entries as cards with a name and a type, and opens an entry's link when
 * its card is tapped. Like HelperCatAdapter, it keeps the caller's list by reference and has a
 * single row type.
 */
package com.pelderel.imcayurveda.ui.helper.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.profile.profilemodel.WhatsappGroupModel;

import java.util.List;

public class WhatSappAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    /**
     * The caller's list, held as given; getItemCount and binding read its current contents.
     */
    private final List<WhatsappGroupModel> catViewItems;

    public WhatSappAdapter(Context context, List<WhatsappGroupModel> catViewItems) {
        this.context = context;
        this.catViewItems = catViewItems;
    }

    @Override
    public int getItemCount() {
        return catViewItems.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.whatsapp_layout, parent, false);

        // Every row uses this one holder type, which the cast in onBindViewHolder relies on.
        return new CatItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CatItemViewHolder catHolder = (CatItemViewHolder) holder;
        WhatsappGroupModel whatsappGroupModel = catViewItems.get(position);

        catHolder.catItemName.setText(whatsappGroupModel.getName());
        catHolder.catItemtype.setText(whatsappGroupModel.getType());

        // The link is read when the card is tapped, from the model captured for this position at
        // bind time.
        catHolder.catLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String link=whatsappGroupModel.getLink();

                if ((link.startsWith("https://")) || (link.startsWith("http://"))) {

                    // An ACTION_VIEW intent with the parsed URL lets the system choose the app
                    // that handles the link.
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                    sendIntent.setData(Uri.parse(link));
                    context.startActivity(sendIntent);

                }else {

                    Toast.makeText(context,"Invalid Url",Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    public class CatItemViewHolder extends RecyclerView.ViewHolder {

        private TextView catItemName;
        private TextView catItemtype;
        private CardView catLayout;

        CatItemViewHolder(View itemView) {
            super(itemView);

            catItemName = itemView.findViewById(R.id.whats_groupname);
            catItemtype= itemView.findViewById(R.id.group_type_text);
            catLayout = itemView.findViewById(R.id.whats_card_layout);

        }
    }
}
