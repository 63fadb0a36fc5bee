// Stand-in for IronSource's banner layout (IronSourceBannerLayout, not served): a FrameLayout that
// shows a blank banner of its size once loaded.
package d.g.d;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class t0 extends FrameLayout {

    final y size;
    BannerAdListener listener;

    public t0(Activity activity, y size) {
        super(activity);
        this.size = size;
    }

    public void setBannerListener(BannerAdListener listener) {
        this.listener = listener;
    }

    void showBlankBanner() {
        float density = getResources().getDisplayMetrics().density;
        View banner = new View(getContext());
        banner.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0xB2));
        removeAllViews();
        addView(banner, new LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }
}
