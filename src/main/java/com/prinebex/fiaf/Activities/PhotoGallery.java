/*
 * Lists the image addresses received in the "photo" string-array extra in a vertical RecyclerView.
 * The adapter is built over an empty array so the list can be attached before the extra is read,
 * and updateAdapter then hands it the real array. Item taps are caught but do nothing.
 */
package com.prinebex.fiaf.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.prinebex.fiaf.Helpers.Adapters.PhotoGalleryAdapter;
import com.prinebex.fiaf.Helpers.Adapters.RecyclerItemClickListener;
import com.prinebex.fiaf.R;

public class PhotoGallery extends AppCompatActivity {

    private ImageView imgBack;
    private PhotoGalleryAdapter mPhotoGalleryAdapter;
    /**
     * Starts empty so the adapter constructor has an array, and is replaced by the intent extra at
     * the end of preparedUI.
     */
    private String[] photos = new String[]{};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_photo_gallery);

        preparedUI();
    }

    private void preparedUI() {

        imgBack = (ImageView) findViewById(R.id.backToLS);
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the activity, then swaps in the slide-back animation for the exit.
                PhotoGallery.super.onBackPressed();
                overridePendingTransition(R.anim.swipeback_slide_left_in, R.anim.swipeback_slide_right_out);
            }
        });

        mPhotoGalleryAdapter = new PhotoGalleryAdapter(photos, this);

        RecyclerView photoGalleryRecycler = (RecyclerView) findViewById(R.id.photoGalleryRecycler);
        photoGalleryRecycler.setLayoutManager(new LinearLayoutManager(this));
        photoGalleryRecycler.setAdapter(mPhotoGalleryAdapter);
        photoGalleryRecycler.setItemAnimator(new DefaultItemAnimator());
        // The listener is registered but its body is empty, so tapping a photo has no effect.
        photoGalleryRecycler.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        }));

        // PhotoGalleryCategory and PhotoGallerySubCategory send this extra as a String[];
        // getStringArrayExtra returns null when the extra is absent.
        photos = getIntent().getStringArrayExtra("photo");
        mPhotoGalleryAdapter.updateAdapter(photos);

    }

}
