/*
 * Shows a subscribe screen whose one button opens the payment wall. onCreateView inflates the
 * layout, injects the fields through the application component, and then binds views, which wires
 * the button to onSubscribeNowClick. The click passes an empty Bundle to the mediator's
 * openPaymentWall.
 */
package de.selvivo.android.module.qbank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

public class SubscribeNowQbankFragment extends BaseAppFragment {
    public static final String LOG_TAG = SubscribeNowQbankFragment.class.getSimpleName();

    private View rootView;

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    @Named("application")
    ModuleMediator mediator;

    @Inject
    public SubscribeNowQbankFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_qbank_subscribe, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding after inflation attaches onSubscribeNowClick to the button through
        // SubscribeNowQbankFragment_ViewBinding.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @OnClick(R.id.subscribe_now_button)
    public void onSubscribeNowClick() {
        // Passes an empty Bundle, whereas the pricing link in QbankWebViewFragment passes null.
        mediator.openPaymentWall(new Bundle());
    }
}
