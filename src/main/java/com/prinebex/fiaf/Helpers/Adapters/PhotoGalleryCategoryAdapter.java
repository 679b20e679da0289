/*
 * Fills category rows from a list of GalleryModel objects with a name in the chosen language, a
 * background color and a banner image. The row layout and view ids are the same ones
 * PhotoGallerySubCategoryAdapter uses, so the two adapters share one row design. The constructor
 * sets the list and language; updateAdapter swaps the list and redraws, and getItemCount follows
 * the current list.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinebex.fiaf.Models.GalleryModel;
import com.prinebex.fiaf.R;

import java.util.List;

public class PhotoGalleryCategoryAdapter extends RecyclerView.Adapter<PhotoGalleryCategoryAdapter.PhotoGalleryAdapterHolder> {

    private List<GalleryModel> photos;
    private String language;
    private Context context;

    public PhotoGalleryCategoryAdapter(List<GalleryModel> photos, String language, Context context) {
        this.photos = photos;
        this.language = language;
        this.context = context;
    }

    public class PhotoGalleryAdapterHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tvHeader, tvSubHeader;

        public PhotoGalleryAdapterHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgGalleryCategory);
            // These ids come from the shared category row layout, so the header fields keep their
            // locations-style names.
            tvHeader = itemView.findViewById(R.id.tvHeaderLocations);
            tvSubHeader = itemView.findViewById(R.id.tvSubHeaderLocations);
        }
    }

    /**
     * Replaces the list reference and rebinds every row.
     */
    public void updateAdapter(List<GalleryModel> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public PhotoGalleryAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photo_gallery_category_row, parent, false);

        return new PhotoGalleryAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoGalleryAdapterHolder holder, int position) {

        GalleryModel photo = photos.get(position);

        // "ar" in any case gives the Arabic name; any other code gives English.
        if(language.equalsIgnoreCase("ar")){
            holder.tvHeader.setText(photo.getNameAr());
        }else{
            holder.tvHeader.setText(photo.getNameEn());
        }

        // The color is applied to the view's background, beneath the drawable Glide sets, so it
        // remains visible wherever the placeholder or banner is transparent or does not fill the
        // view. A malformed color string throws IllegalArgumentException outside the try.
        holder.imageView.setBackgroundColor(Color.parseColor(photo.getColor()));

        // Only the image load is guarded; failures are silently ignored, and the name and color
        // stay set.
        try {

            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform();

            // Glide ties the request to the context's lifecycle and cancels this view's previous
            // request when the row is reused.
            Glide.with(context)
                    .load(photo.getBanner())
                    .apply(options)
                    .into(holder.imageView);
        }catch (Exception e){ }
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
