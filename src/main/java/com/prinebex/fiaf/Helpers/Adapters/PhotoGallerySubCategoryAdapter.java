/*
 * Fills sub-category rows from a list of Child objects, showing a name chosen by language and a
 * background color on the image view. It inflates the same row layout as
 * PhotoGalleryCategoryAdapter but loads no image into it. The constructor sets the list and
 * language; updateAdapter swaps the list and redraws, and getItemCount follows the current list.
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

import com.prinebex.fiaf.Models.Child;
import com.prinebex.fiaf.R;

import java.util.List;

public class PhotoGallerySubCategoryAdapter extends RecyclerView.Adapter<PhotoGallerySubCategoryAdapter.PhotoGallerySubCategoryAdapterHolder> {

    /**
     * Kept by reference, so later edits to this list appear on the next bind.
     */
    private List<Child> photos;
    private String language;
    private Context context;

    public PhotoGallerySubCategoryAdapter(List<Child> photos, String language, Context context) {
        this.photos = photos;
        this.language = language;
        this.context = context;
    }

    public class PhotoGallerySubCategoryAdapterHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView tvHeader, tvSubHeader;

        public PhotoGallerySubCategoryAdapterHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgGalleryCategory);
            tvHeader = itemView.findViewById(R.id.tvHeaderLocations);
            tvSubHeader = itemView.findViewById(R.id.tvSubHeaderLocations);
        }
    }

    /**
     * Replaces the list reference and rebinds all visible rows.
     */
    public void updateAdapter(List<Child> photos) {
        this.photos = photos;
        notifyDataSetChanged();
    }

    @Override
    public PhotoGallerySubCategoryAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot false: RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.photo_gallery_category_row, parent, false);

        return new PhotoGallerySubCategoryAdapterHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PhotoGallerySubCategoryAdapterHolder holder, int position) {

        Child photo = photos.get(position);

        // Case-insensitive "ar" selects the Arabic name; every other code uses English.
        if(language.equalsIgnoreCase("ar")){
            holder.tvHeader.setText(photo.getNameAr());
        }else{
            holder.tvHeader.setText(photo.getNameEn());
        }

        // With no drawable loaded, this color fills the image view. A color string
        // Color.parseColor cannot read, for example one without a leading '#', throws
        // IllegalArgumentException.
        holder.imageView.setBackgroundColor(Color.parseColor(photo.getColor()));
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }
}
