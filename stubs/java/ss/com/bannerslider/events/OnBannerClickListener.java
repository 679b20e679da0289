// Stand-in for the banner slider library, which no registry serves: told which slide was tapped.
package ss.com.bannerslider.events;

public interface OnBannerClickListener {
    void onClick(int position);
}
