/*
 * Fills video category rows from a list of VideoModel objects, each with a title and a banner
 * image. The title uses the Arabic or English name, chosen by the language set at construction,
 * and is parsed as HTML with the flags overload on API 24 and up. Glide loads the banner behind a
 * placeholder. updateAdapter swaps the list and redraws, and getItemCount follows the current
 * list.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinebex.fiaf.Models.VideoModel;
import com.prinebex.fiaf.R;

import java.util.ArrayList;

import static android.text.Html.FROM_HTML_MODE_COMPACT;

public class VideoCategoryAdapter extends RecyclerView.Adapter<VideoCategoryAdapter.VideoCategoryAdapterHolder> {

    /**
     * Held by reference; the caller's later changes to this list show up on the next bind.
     */
    private ArrayList<VideoModel> videos;
    private String language;
    private Context context;

    public VideoCategoryAdapter(ArrayList<VideoModel> videos, String language, Context context) {
        this.videos = videos;
        this.language = language;
        this.context = context;
    }

    public class VideoCategoryAdapterHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tvTitle;

        public VideoCategoryAdapterHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgVideoCat);
            tvTitle = itemView.findViewById(R.id.tvVideoCategoryTitle);
        }
    }

    @Override
    public VideoCategoryAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot false: RecyclerView adds the row itself while keeping the parent's layout
        // params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vidoes_category_list_row, parent, false);

        return new VideoCategoryAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(VideoCategoryAdapterHolder holder, int position) {

        VideoModel video = videos.get(position);

        // Only "ar", in any case, picks the Arabic name; any other code picks English.
        if(language.equalsIgnoreCase("ar")){

            // Html.fromHtml(String, int) exists only from API 24 (N). COMPACT mode separates block
            // elements with single line breaks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.tvTitle.setText(Html.fromHtml(video.getNameAr(), FROM_HTML_MODE_COMPACT));

            } else {
                holder.tvTitle.setText(Html.fromHtml(video.getNameAr()));
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                holder.tvTitle.setText(Html.fromHtml(video.getNameEn(), FROM_HTML_MODE_COMPACT));

            } else {

                holder.tvTitle.setText(Html.fromHtml(video.getNameEn()));

            }
        }

        // The try covers only the image load; failures are logged, and the title bound above
        // remains.
        try {
            // The placeholder is shown until the banner loads; dontAnimate turns off the
            // crossfade.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform();

            // Glide.with(context) binds the request to that context's lifecycle, and into()
            // cancels any request pending on this view from an earlier position.
            Glide.with(context)
                    .load(video.getBanner())
                    .apply(options)
                    .into(holder.imageView);
            
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list reference and rebinds every visible row.
     */
    public void updateAdapter(ArrayList<VideoModel> videos) {
        this.videos = videos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }
}
