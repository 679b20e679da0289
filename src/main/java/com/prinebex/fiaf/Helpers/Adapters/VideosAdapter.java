/*
 * Binds a list of untyped maps to text rows, picking the Arabic or English name by the language
 * string given at construction. The list is replaced as a whole through updateAdapter.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinebex.fiaf.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each row shows a video's name_ar or name_en from a raw map.
 */
public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosAdapterHolder> {

    private ArrayList<HashMap> videos;
    /**
     * Compared to "ar" ignoring case; any other value, "en" included, shows the English name.
     */
    private String language;
    private Context context;

    public VideosAdapter(ArrayList<HashMap> videos, String language, Context context) {
        this.videos = videos;
        this.language = language;
        this.context = context;
    }

    public class VideosAdapterHolder extends RecyclerView.ViewHolder {

        public TextView tvTitle;

        public VideosAdapterHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tvVideoTitle);
        }
    }

    /**
     * Swaps in the new list reference and redraws every row; no item-level change events are sent.
     */
    public void updateAdapter(ArrayList<HashMap> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public VideosAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.videos_list_row, parent, false);

        return new VideosAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideosAdapterHolder holder, int position) {
        HashMap video = videos.get(position);

        // Every map needs both name keys, because the value is turned into text with toString and
        // an absent key gives null.
        if (language.equalsIgnoreCase("ar")) {
            holder.tvTitle.setText(video.get("name_ar").toString());
        } else {
            holder.tvTitle.setText(video.get("name_en").toString());
        }
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
