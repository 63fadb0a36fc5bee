/*
 * Holds the player screen's views: the ExoPlayer video view and its separate control view, the
 * buffering spinner, and the brightness, volume and fast-seek overlays with their BoxedVertical
 * bars and text views.
 */
package app.gallery.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import abak.tr.com.boxedverticalseekbar.BoxedVertical;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

/**
 * Views of activity_video_player, looked up by Activity_Media_VPlayer.onCreate.
 */
public class VideoPlayerBinding {

    public final RelativeLayout root;
    public final RelativeLayout lyBrightness;
    public final RelativeLayout lyVolume;
    public final LinearLayout lyVolumeView;
    public final LinearLayout lybrightnesView;
    public final LinearLayout lyfastleft;
    public final LinearLayout lyfastright;
    public final PlayerControlView playerControlView;
    public final ProgressBar progressBufferring;
    public final BoxedVertical seekbarBrightness;
    public final BoxedVertical seekbarVolumn;
    public final TextView txtBrightSeek;
    public final TextView txtVolumeSeek;
    public final TextView txtfastleft;
    public final TextView txtfastright;
    /**
     * SimpleExoPlayerView and PlayerControlView both come from ExoPlayer's UI library, and the
     * control view is kept as a field of its own, apart from the video view.
     */
    public final SimpleExoPlayerView videoView;

    /**
     * The sixteen parameters follow the field order and many share a type, so swapping two
     * LinearLayouts, RelativeLayouts, BoxedVerticals or TextViews still compiles and only shows up
     * as the wrong view reacting at run time. Nothing is checked for null.
     */
    public VideoPlayerBinding(RelativeLayout root, RelativeLayout lyBrightness, RelativeLayout lyVolume,
                              LinearLayout lyVolumeView, LinearLayout lybrightnesView, LinearLayout lyfastleft,
                              LinearLayout lyfastright, PlayerControlView playerControlView,
                              ProgressBar progressBufferring, BoxedVertical seekbarBrightness,
                              BoxedVertical seekbarVolumn, TextView txtBrightSeek, TextView txtVolumeSeek,
                              TextView txtfastleft, TextView txtfastright, SimpleExoPlayerView videoView) {
        this.root = root;
        this.lyBrightness = lyBrightness;
        this.lyVolume = lyVolume;
        this.lyVolumeView = lyVolumeView;
        this.lybrightnesView = lybrightnesView;
        this.lyfastleft = lyfastleft;
        this.lyfastright = lyfastright;
        this.playerControlView = playerControlView;
        this.progressBufferring = progressBufferring;
        this.seekbarBrightness = seekbarBrightness;
        this.seekbarVolumn = seekbarVolumn;
        this.txtBrightSeek = txtBrightSeek;
        this.txtVolumeSeek = txtVolumeSeek;
        this.txtfastleft = txtfastleft;
        this.txtfastright = txtfastright;
        this.videoView = videoView;
    }
}
