/*
 * Shows a thumbnail of one video and starts the player when its play icon is tapped. onCreate
 * reads the video path from the fragment arguments, and onCreateView then uses it. onCreateView
 * inflates the layout and finds three views, which it wraps in a binding. Glide loads the
 * thumbnail from that path, and a click on the play icon opens Activity_Media_VPlayer with the
 * same path. If any of the three views is missing, onCreateView throws and names the first one it
 * could not find.
 */
package app.gallery.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.gallery.databinding.PreviewVideoBinding;

import com.bumptech.glide.Glide;

import com.ValroTro.Activity.Activity_Media_VPlayer;

public class PreviewVideoFragment extends Fragment
{
    public PreviewVideoBinding binding;
    public String VideoPath;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle extras=getArguments();

        if (extras!=null)
        {
            // VideoPath stays null when there are no arguments or no "path" key, and both Glide
            // and the player intent then get null.
            VideoPath=extras.getString("path");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view is inflated without attaching it to container, because the fragment manager
        // attaches the returned view itself.
        View root=inflater.inflate(com.ValroTro.R.layout.ly_fragment_previewvideo, container, false);

        // Id of the view being looked up, reported if it is missing
        int id = com.ValroTro.R.id.imgplay;
        // Each successful lookup moves id on to the next view, so after a failed lookup id names
        // the view that was missing.
        ImageView imgPlay = root.findViewById(com.ValroTro.R.id.imgplay);
        if (imgPlay != null)
        {
            id = com.ValroTro.R.id.thumbnail;
            ImageView thumbnail = root.findViewById(com.ValroTro.R.id.thumbnail);
            if (thumbnail != null)
            {
                id = com.ValroTro.R.id.vplay;
                LinearLayout vplay = root.findViewById(com.ValroTro.R.id.vplay);
                if (vplay != null)
                {
                    // The layout root must be a RelativeLayout, or this cast throws.
                    binding = new PreviewVideoBinding((RelativeLayout) root, imgPlay, thumbnail, vplay);
                    FragmentActivity activity = getActivity();
                    Glide.with(activity).load(VideoPath).into(binding.thumbnail);

                    binding.imgPlay.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            Fragment fragment = PreviewVideoFragment.this;
                            // The player gets the same path that was used for the thumbnail, along
                            // with a mediatype extra.
                            Intent intent = new Intent(getActivity(), Activity_Media_VPlayer.class).putExtra("path", VideoPath).putExtra("mediatype", 1);
                            fragment.startActivity(intent);
                        }
                    });

                    return binding.rootView;
                }
            }
        }
        // This is reached only when one of the three lookups returned null.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
