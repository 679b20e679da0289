/*
 * Shows one image per row from an array of image sources, loaded with Glide into a
 * placeholder-backed ImageView. The array is set by the constructor and swapped by updateAdapter,
 * and its length is the item count.
 */
package com.prinebex.fiaf.Helpers.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.prinebex.fiaf.R;

public class PhotoGalleryAdapter extends RecyclerView.Adapter<PhotoGalleryAdapter.PhotoGalleryAdapterHolder> {

    /**
     * The array length is the row count; a null array makes getItemCount throw.
     */
    private String[] photos;
    private Context context;

    public PhotoGalleryAdapter(String[] photos, Context context) {
        this.photos = photos;
        this.context = context;
    }

    public class PhotoGalleryAdapterHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PhotoGalleryAdapterHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgPhotoGallery);
        }
    }

    /**
     * Replaces the array reference and redraws all rows.
     */
    public void updateAdapter(String[] photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public PhotoGalleryAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photo_gallery_row, parent, false);

        return new PhotoGalleryAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoGalleryAdapterHolder holder, int position) {

        // Any failure from building or starting the load is ignored, so a bad entry leaves that
        // row without a new image.
        try {

            // The placeholder drawable shows until the load finishes; dontAnimate skips the
            // fade-in.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.image_placeholder)
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform();

            // Loading into the holder's view cancels any request still pending for it from an
            // earlier position.
            Glide.with(context)
                    .load(photos[position])
                    .apply(options)
                    .into(holder.imageView);
        }catch (Exception e){ }
    }

    @Override
    public int getItemCount() {
        return photos.length;
    }
}
