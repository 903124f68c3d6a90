/*
 * Shows a course description full screen, with a close icon as the up indicator and a fixed title.
 * It also starts a background task that blurs the image from the image_url argument into the host
 * activity's image view. Text and image are set in onActivityCreated, when the action bar and the
 * activity's views are available.
 */
package de.selvivo.android.module.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.BlurredImageViewAsyncTask;

public class DescriptionModalFragment extends BaseAppFragment {

    private TextView description;

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp);
        getActionBar().setTitle(getString(R.string.title_modal_description));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.modal_description, container, false);
        description = view.findViewById(R.id.description);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupActionBar();
        String descriptionText = getArguments().getString("arg_description");
        description.setText(descriptionText);

        // The target image view is looked up in the activity's layout, not this fragment's, so the
        // host must contain R.id.image.
        BlurredImageViewAsyncTask blurImageAsyncTask = new BlurredImageViewAsyncTask(getActivity(),
                (ImageView) getActivity().findViewById(R.id.image));
        blurImageAsyncTask.execute(getArguments().getString("image_url"));
    }


}
