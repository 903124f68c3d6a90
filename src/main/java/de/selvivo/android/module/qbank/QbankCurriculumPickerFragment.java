/*
 * Dialog that lets the user pick a curriculum for a qbank. newInstance stores the qbank id and the
 * previous-test flag as arguments. onCreateView injects dependencies, binds views, reads those
 * arguments and asks ApiService for the curriculum list. Answers come back over the default
 * EventBus, subscribed from onCreate until onDetach. A response replaces the list adapter and an
 * error shows the no-connection view. A tap on that view, or a connection change, requests the
 * list again, and a SelectedPhaseQbankEvent closes the dialog.
 */
package de.selvivo.android.module.qbank;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QbankCurriculumPickerFragment extends DialogFragment {

    private static final String LOG_TAG = QbankCurriculumPickerFragment.class.getSimpleName();
    private View rootView;

    public static final String EXTRA_QBANK_ID = "qbank_id";
    public static final String EXTRA_QBANK_PREV_TEST = "qbank_prev_test";

    private boolean isPreviousTest;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.curriculum_recycler_view)
    RecyclerView curriculumRecyclerView;

    @BindView(R.id.no_internet_connection)
    View noInternetConnectionView;

    @Inject
    AppSharedPreferences appSharedPreferences;

    @Inject
    SelvivoApplication application;

    /**
     * Read from the arguments in onCreateView, -1 when absent. It is passed to every adapter built
     * for a response.
     */
    private int qbankId;

    public static QbankCurriculumPickerFragment newInstance(int qbankId, boolean isPreviousTest) {

        QbankCurriculumPickerFragment fragment = new QbankCurriculumPickerFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_QBANK_ID, qbankId);
        args.putBoolean(EXTRA_QBANK_PREV_TEST, isPreviousTest);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * The fragment framework recreates fragments through a public no-argument constructor, so this
     * one must stay. onCreateView reads getArguments(), so an instance needs the arguments that
     * newInstance sets.
     */
    @Inject
    public QbankCurriculumPickerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_curriculum_picker_qbank, container,
                false);

        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
        // Binding must follow the inflation above and come before the setText below, since the
        // @BindView fields are null until now.
        ButterKnife.bind(this, rootView);
        titleTextView.setText(getString(R.string.select_a_qbank));

        qbankId = getArguments().getInt(EXTRA_QBANK_ID, -1);
        // The fallback is the field's current value, which is false on a fresh instance.
        isPreviousTest = getArguments().getBoolean(EXTRA_QBANK_PREV_TEST, isPreviousTest);

        // The list is requested at once. The result arrives later through one of the two
        // onCurriculumListReceived overloads.
        onRefresh();

        noInternetConnectionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate, before onCreateView sends the first request, means the fragment
        // is already listening when an answer can arrive.
        EventBus.getDefault().register(this);
    }

    public void onRefresh() {
        ApiService.startActionGetCurriculumListForQbank(getContext());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // This pairs with the register call in onCreate. Without it the bus would keep delivering
        // events to a detached fragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListResponseEvent curriculumListResponseEvent) {
        noInternetConnectionView.setVisibility(View.GONE);
        // Each response builds a fresh adapter that carries the qbank id and previous-test flag
        // taken from the arguments.
        CurriculumListAdapter curriculumListAdapter = new CurriculumListAdapter(getContext(), curriculumListResponseEvent.getResponse(), qbankId, isPreviousTest);
        curriculumRecyclerView.setAdapter(curriculumListAdapter);
        curriculumRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        Log.d(LOG_TAG, "Curriculum list received" + curriculumListResponseEvent.getResponse());
    }

    @Subscribe
    public void onCurriculumListReceived(CurriculumListErrorEvent curriculumListErrorEvent) {
        noInternetConnectionView.setVisibility(View.VISIBLE);
        Log.d(LOG_TAG, "Curriculum list error.");
    }

    @Subscribe
    public void onItemSelected(SelectedPhaseQbankEvent selectedPhaseQbankEvent) {
        // QbankFragment also handles this event. Here it only closes the dialog.
        dismiss();
    }

    @Subscribe
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent connectionChangeEvent) {
        // Any connectivity change triggers a new request, whether the connection was gained or
        // lost.
        onRefresh();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog's content is set, which is why it is
        // called here, on the freshly created dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
