/*
 * Shows each YoutubeModel's name as a row and, on a tap, opens YoutubeDetailActivity with that
 * item's vcode under the "VideoCode" extra, the key the detail screen reads. The list passed in is
 * held, not copied, and both getItemCount and onBindViewHolder read it directly.
 */
package com.pelderel.imcayurveda.ui.profile.userfeature;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderel.imcayurveda.R;
import com.pelderel.imcayurveda.ui.profile.profilemodel.YoutubeModel;

import java.util.List;

public class YoutubeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<YoutubeModel> catViewItems;
    private Context mContext;

    public YoutubeAdapter(Context mContext,List<YoutubeModel> catViewItems) {
        this.mContext = mContext;
        this.catViewItems = catViewItems;
    }

    @Override
    public int getItemCount() {
        return catViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.youtube_text_layout, parent, false);
        // Only one view type exists, so onBindViewHolder can cast every holder to
        // CatItemViewHolder.
        return new CatItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CatItemViewHolder catItemViewHolder = (CatItemViewHolder) holder;
        // Declared final so the click listener captures this position's model; a rebind for
        // another item sets a new listener.
        final YoutubeModel youtubeModel = catViewItems.get(position);
        catItemViewHolder.catItemName.setText(youtubeModel.getName());
        catItemViewHolder.catLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(mContext,YoutubeDetailActivity.class);
                // The vcode is passed as-is; YoutubeDetailActivity hands it straight to loadVideo.
                i.putExtra("VideoCode",youtubeModel.getVcode());
                mContext.startActivity(i);
            }
        });
    }

    public class CatItemViewHolder extends RecyclerView.ViewHolder {
        private TextView catItemName;
        private ConstraintLayout catLayout;

        CatItemViewHolder(View itemView) {
            super(itemView);
            catItemName = itemView.findViewById(R.id.video_title);
            catLayout = itemView.findViewById(R.id.video_layout);
        }
    }
}
