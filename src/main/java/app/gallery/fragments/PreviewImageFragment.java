/*
 * Shows one image file as a full page of a preview pager. onCreate reads the file path from the
 * fragment's arguments, and onCreateView inflates a bare ImageView and has Glide load that path
 * into it, so the arguments must be set before the fragment is created.
 */
package app.gallery.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One photo's page of the preview pager: the photo at the "path" argument, fitted to the screen.
 */
public class PreviewImageFragment extends Fragment
{
    public String ImagePath;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when no Bundle was set, so the fragment must be created with
        // arguments; a Bundle without the "path" key leaves ImagePath null.
        ImagePath=getArguments().getString("path");
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is the ImageView alone.
        ImageView image=(ImageView) inflater.inflate(com.ValroTro.R.layout.ly_fragment_previewimage, container, false);
        // Glide ties this load to the activity's lifecycle and decodes off the main thread, so the
        // view is returned before the picture arrives.
        Glide.with(getActivity()).load(ImagePath).into(image);
        return image;
    }
}
