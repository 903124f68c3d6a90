/*
 * Shows the unlock screen's call-to-action button and hands purchases off to the payment wall.
 * After the activity is created, the button is made visible, labelled and wired to
 * openPurchaseDialog. The action bar then gets a close icon, a title and no elevation.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

public class UnlockContentFragment extends BaseAppFragment {
    private static final String LOG_TAG = UnlockContentFragment.class.getSimpleName();
    @BindView(R.id.action_cta) Button ctaButton;

    private View rootView;

    @Inject @Named("application") ModuleMediator moduleMediator;

    /**
     * The injectable constructor lets the component create this fragment, as it does for
     * UnlockContentActivity's injected field.
     */
    @Inject
    public UnlockContentFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_unlock_my_content, container, false);

        ButterKnife.bind(this, rootView);

        return rootView;
    }

    private void setupActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeAsUpIndicator(R.drawable.ic_close_black_24dp);
        getActionBar().setTitle(getResources().getString(R.string.label_unlock_content));
        getActionBar().setElevation(0);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps run once the activity exists, after ButterKnife has bound ctaButton in
        // onCreateView.
        initializeCtaButton();
        setupActionBar();
    }




    private void initializeCtaButton(){
        ctaButton.setVisibility(View.VISIBLE);
        ctaButton.setText(getString(R.string.action_unlock_started_course));
        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openPurchaseDialog();
            }
        });
    }

    /**
     * Package-private, so code elsewhere in this package can trigger the purchase flow as well as
     * the click listener. The payment wall receives an empty bundle.
     */
    void openPurchaseDialog() {
        Bundle bundle = new Bundle();
        moduleMediator.openPaymentWall(bundle);
        stopSwipeRefreshing(rootView);
    }
}
