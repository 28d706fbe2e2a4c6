/*
 * Displays one tutorial slide image whose drawable id travels in the fragment's arguments.
 */
package com.app.yardbook.presentation.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.app.yardbook.R;

public class TutorialItemFragment extends Fragment {

    private static final String ARG_IMAGE_ID = "arg_image_id";

    /**
     * Passing the id through the arguments Bundle rather than a field lets it survive when the
     * system recreates the fragment through the empty constructor.
     */
    public static TutorialItemFragment newInstance(int imageId) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_ID, imageId);
        TutorialItemFragment fragment = new TutorialItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TutorialItemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide_item, container, false);

        ImageView imageView = view.findViewById(R.id.imageView);

        // Arguments are null only when the fragment was built without newInstance; the image then
        // keeps whatever the layout sets.
        if (getArguments() != null) {
            imageView.setImageResource(getArguments().getInt(ARG_IMAGE_ID));
        }
        return view;
    }
}
