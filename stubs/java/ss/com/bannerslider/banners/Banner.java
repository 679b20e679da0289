// Stand-in for the banner slider library, which no registry serves: one slide of the slider.
package ss.com.bannerslider.banners;

public abstract class Banner {
}
