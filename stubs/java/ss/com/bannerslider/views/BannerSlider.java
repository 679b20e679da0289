// Stand-in for the banner slider library, which no registry serves: a horizontally scrolling row
// of slides, each one slider wide, with the image loaded by Glide, reporting a tap with its position.
package ss.com.bannerslider.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import ss.com.bannerslider.banners.Banner;
import ss.com.bannerslider.banners.RemoteBanner;
import ss.com.bannerslider.events.OnBannerClickListener;

/**
 * Makes a plain scroll row with no paging, indicators or automatic sliding, all of which the real
 * slider offers.
 */
public class BannerSlider extends HorizontalScrollView {

    private final LinearLayout slides;
    private OnBannerClickListener onBannerClickListener;

    public BannerSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        slides = new LinearLayout(context);
        addView(slides, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setBanners(List<Banner> banners) {
        slides.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        for (int i = 0; i < banners.size(); i++) {
            final int position = i;
            ImageView slide = new ImageView(getContext());
            slide.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slide.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerClickListener != null) {
                        onBannerClickListener.onClick(position);
                    }
                }
            });
            slides.addView(slide, new LinearLayout.LayoutParams(width, LayoutParams.MATCH_PARENT));
            // Only RemoteBanner is handled, so any other Banner throws ClassCastException here,
            // while the real slider also shows drawable banners.
            Glide.with(getContext()).load(((RemoteBanner) banners.get(i)).getUrl())
                    .apply(new RequestOptions().placeholder(new ColorDrawable(Color.rgb(0x00, 0x83, 0x8F))))
                    .into(slide);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener onBannerClickListener) {
        this.onBannerClickListener = onBannerClickListener;
    }
}
