/*
 * Shows the child galleries of the GalleryModel passed in the "gallery" extra and opens
 * PhotoGallery with the images of the tapped child. Like the category screen, it builds a
 * language-specific adapter over an empty list, attaches it, and swaps in the children once the
 * extra is read. No network call is made, because the children arrive inside the passed model.
 */
package com.prinebex.fiaf.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.prinebex.fiaf.Helpers.Adapters.PhotoGallerySubCategoryAdapter;
import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.Models.Child;
import com.prinebex.fiaf.Models.GalleryModel;
import com.prinebex.fiaf.R;
import com.prinebex.fiaf.Utils.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoGallerySubCategory extends AppCompatActivity {


    private ImageView imgBack;
    private PhotoGallerySubCategoryAdapter mPhotoGallerySubCategoryAdapter;
    /**
     * Replaced by g.getChilds() at the end of preparedUI; the tap handler reads it at tap time, so
     * positions match the children shown.
     */
    private List<Child> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_gallery_sub_category);

        preparedUI();
    }

    private void preparedUI() {

        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoGallerySubCategory.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });


        // The English adapter is built first so one exists if reading the language preference
        // throws.
        mPhotoGallerySubCategoryAdapter = new PhotoGallerySubCategoryAdapter(photos, "en", getApplicationContext());

        try {

            // Only "ar", compared without regard to case, picks the Arabic adapter.
            if (PrefUtils.getLanguage(getApplicationContext()).languageType.equalsIgnoreCase("ar")) {

                mPhotoGallerySubCategoryAdapter = new PhotoGallerySubCategoryAdapter(photos, "ar", getApplicationContext());


            } else {


                mPhotoGallerySubCategoryAdapter = new PhotoGallerySubCategoryAdapter(photos, "en", getApplicationContext());


            }

        } catch (Exception e) {
            Log.e("error", "" + e);
            e.printStackTrace();
        }


        RecyclerView photoGallerySubCategoryRecycler = (RecyclerView) findViewById(R.id.photoGallerySubCategoryRecycler);
        photoGallerySubCategoryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        photoGallerySubCategoryRecycler.setAdapter(mPhotoGallerySubCategoryAdapter);
        photoGallerySubCategoryRecycler.setItemAnimator(new DefaultItemAnimator());
        photoGallerySubCategoryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The field must be qualified with the outer class name because the local array
                // named photos is already in scope in its own initializer and would shadow the
                // field.
                String[] photos = PhotoGallerySubCategory.this.photos.get(position).getImages().toArray(new String[]{});
                Intent i = new Intent(PhotoGallerySubCategory.this, PhotoGallery.class);
                i.putExtra("photo", photos);
                startActivity(i);
                overridePendingTransition(R.anim.swipeback_slide_right_in, R.anim.swipeback_slide_left_out);

            }
        }));

        // This screen must be started with the "gallery" extra set by PhotoGalleryCategory,
        // because the result is cast and used without a check.
        GalleryModel g = (GalleryModel) getIntent().getSerializableExtra("gallery");
        // The field is assigned before the adapter update so that taps and rows refer to the same
        // list.
        this.photos = g.getChilds();
        mPhotoGallerySubCategoryAdapter.updateAdapter(g.getChilds());


    }

}
