/*
 * Holds the main screen's top bar, selection bar, tabs, pager and banner container as public final
 * fields set once by the constructor. The eleven parameters follow the field order and several
 * share a type, so passing two LinearLayouts or RelativeLayouts in the wrong order still compiles
 * and only shows up as the wrong views at run time.
 */
package app.gallery.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ValroTro.Custom_Views.Custom_ViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of activity__main that Activity_Main looks up.
 */
public class ActivityMainBinding {

    public final RelativeLayout root;
    public final LinearLayout bannerAdContainer;
    public final LinearLayout btnCancel;
    public final LinearLayout imgAction;
    public final LinearLayout imgMore;
    public final RelativeLayout lySelected;
    public final FrameLayout lyTop;
    public final RelativeLayout lyTopbar;
    public final TabLayout tablayout;
    public final TextView txtSelected;
    /**
     * The field is typed Custom_ViewPager, so the view passed in must be that class and not a
     * plain ViewPager.
     */
    public final Custom_ViewPager viewPager;

    public ActivityMainBinding(RelativeLayout root, LinearLayout bannerAdContainer, LinearLayout btnCancel,
            LinearLayout imgAction, LinearLayout imgMore, RelativeLayout lySelected, FrameLayout lyTop,
            RelativeLayout lyTopbar, TabLayout tablayout, TextView txtSelected, Custom_ViewPager viewPager) {
        this.root = root;
        this.bannerAdContainer = bannerAdContainer;
        this.btnCancel = btnCancel;
        this.imgAction = imgAction;
        this.imgMore = imgMore;
        this.lySelected = lySelected;
        this.lyTop = lyTop;
        this.lyTopbar = lyTopbar;
        this.tablayout = tablayout;
        this.txtSelected = txtSelected;
        this.viewPager = viewPager;
    }
}
