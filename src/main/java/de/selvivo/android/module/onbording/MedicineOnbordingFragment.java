/*
 * Shows the onboarding topic list that the server describes as a registration flow, and leads on
 * to the registration screen. init does one of two things. It can render a flow passed in the
 * arguments (a load_user_flow flag plus the serialized flow under REG_FLOW) through the same
 * handler the bus uses. Otherwise it shows the progress bar and asks ApiService to fetch the flow,
 * which comes back as a UserRegisterFlowEvent. That event is only received while the fragment is
 * registered on the EventBus, from onStart to onStop. A next-step event opens another instance of
 * this screen through the mediator, and an open-registration event or the button starts
 * RegisterActivity.
 */
package de.selvivo.android.module.onbording;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.onbording.adapter.OnbordingAdapter;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.OpenNextRegFlowEventStep;
import de.selvivo.android.service.api.events.OpenRegistrationFlowEvent;
import de.selvivo.android.service.api.events.UserRegisterFlowEvent;
import de.selvivo.android.ui.BaseAppFragment;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MedicineOnbordingFragment extends BaseAppFragment {

    @BindView(R.id.progress_bar) View progressBar;
    @BindView(R.id.no_internet_connection) View noInternetConnectionView;
    @BindView(R.id.recycler_view) RecyclerView topicsGridView;

    @BindView(R.id.heading_text) TextView headingText;
    @BindView(R.id.subtitle) TextView subtitle;
    @BindView(R.id.title_topics) TextView titleTopics;

    @BindView(R.id.action_cta) Button actionButton;

    /**
     * Filled by the component injection in onCreate, so it is usable from onCreateView onward.
     */
    @Inject SelvivoApplication application;
    @Inject @Named("application") ModuleMediator mediator;
    private OnbordingAdapter onbordingAdapter;

    /**
     * Argument key for the serialized UserRegisterFlow; onOpenNextRegFlowStep writes it and init
     * reads it back in the next screen.
     */
    private final String REG_FLOW = "reg_flow";

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_medical_topics, container, false);
        // Binding must happen before init, which reads and changes the bound views.
        ButterKnife.bind(this, rootView);
        init();
        getActionBar().setTitle("");

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        application.trackView("Onboarding - Topic Selection");

        // Bus events reach this fragment only while it is registered. The subscriber methods below
        // rely on this, and onStop removes the registration again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Can run more than once: from onCreateView and again whenever a connectivity event reports a
     * network, so each run either re-renders the argument flow or sends a new fetch.
     */
    public void init() {
        if (application.isConnected()) {

            noInternetConnectionView.setVisibility(View.GONE);

            UserRegisterFlow userRegisterFlow = null;
            boolean isLoadUSerFlow = false;
            if (getArguments() != null) {
                // getBoolean yields false when the key is absent, so arguments without the flag
                // take the fetch branch.
                isLoadUSerFlow = getArguments().getBoolean("load_user_flow");
                userRegisterFlow = (UserRegisterFlow) getArguments().getSerializable(REG_FLOW);
            }

            if (isLoadUSerFlow) {
                // Calls the subscriber directly instead of posting, so a flow from the arguments
                // renders synchronously; follow-up steps also hide the topic title and subtitle.
                onUserRegistrationFlowEvent(new UserRegisterFlowEvent(userRegisterFlow));
                titleTopics.setVisibility(View.GONE);
                subtitle.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                // The answer arrives later as a UserRegisterFlowEvent, whose handler hides this
                // progress bar again.
                ApiService.startActionUserOnbording(getContext());
            }

            topicsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter is only created in onUserRegistrationFlowEvent, so on the fetch path
            // this attaches whatever adapter exists yet; the handler attaches it again once items
            // arrive.
            topicsGridView.setAdapter(onbordingAdapter);

            // The button passes an empty topic id, so RegisterActivity receives "" as product_id.
            actionButton.setOnClickListener(view -> navigatoToRegistrationWall(""));

        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRegistrationFlowEvent(UserRegisterFlowEvent event) {
        // Hidden even when the event carries no flow, so an empty result ends the spinner without
        // filling the list.
        progressBar.setVisibility(View.GONE);

        if (event.getUserRegisterFlow() != null) {

            noInternetConnectionView.setVisibility(application.isConnected() ? View.GONE : View.VISIBLE);

            UserRegisterFlow userRegisterFlow = event.getUserRegisterFlow();
            headingText.setText(event.getUserRegisterFlow().getHeadingText());

            // One adapter is kept for the fragment's life; later events only swap its items.
            if (onbordingAdapter == null) {
                onbordingAdapter = new OnbordingAdapter(userRegisterFlow.getItems());
            } else {
                onbordingAdapter.setItems(userRegisterFlow.getItems());
            }

            topicsGridView.setLayoutManager(new LinearLayoutManager(getContext()));
            topicsGridView.setAdapter(onbordingAdapter);
        }
    }

    /**
     * The topic id travels as the "product_id" extra; the result for request code 10005 goes to
     * the hosting activity because it starts the intent.
     */
    private void navigatoToRegistrationWall(String topicId) {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);

        // Removes all the other activities between the activity on top and the
        // target activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("product_id", topicId);
        getActivity().startActivityForResult(intent, 10005);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenNextRegFlowStep(OpenNextRegFlowEventStep regFlowEventStep) {
        Bundle bundle = new Bundle();
        // The new screen's init sees this flag and renders the passed flow without fetching.
        bundle.putBoolean("load_user_flow", true);
        bundle.putSerializable(REG_FLOW, regFlowEventStep.getUserRegisterFlow());
        mediator.showOnbording(bundle);
        // Stops this instance from handling further bus events once the next step has been
        // requested.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenRegFlow(OpenRegistrationFlowEvent registrationFlowEvent) {
        // The topic id is turned into its string form, for example 42 becomes "42", before it
        // becomes product_id.
        navigatoToRegistrationWall(String.valueOf(registrationFlowEvent.getTopicId()));
    }

    /**
     * Triggers initializations of the RecyclerView
     */
    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        // Regaining a network reruns init, which sends another fetch unless the arguments carry a
        // flow.
        if(connectionChangeEvent.hasNetworkConnectivity()) {
            noInternetConnectionView.setVisibility(View.GONE);
            init();
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }
}
