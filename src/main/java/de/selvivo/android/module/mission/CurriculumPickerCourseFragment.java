/*
 * Dialog that lists the curriculum phases stored in Realm and lets the user switch to one.
 * onCreateView injects the fields, draws the stored phases at once and asks the server for fresh
 * ones; the PhasesEvent that follows makes showPhases redraw from Realm. Connectivity is checked
 * before each request, and both a tappable offline view and a reconnect event retry. Choosing a
 * row runs SwitchCurriculumService and, only on CONTENT_ACCESSIBLE, writes the selection to
 * preferences and closes the dialog.
 */
package de.selvivo.android.module.mission;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.config.Constants;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.model.Phase;
import de.selvivo.android.module.course.service.SwitchCurriculumService;
import de.selvivo.android.module.phase.SelectedPhaseEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhasesEvent;
import de.selvivo.android.service.response.ResponseStatusCode;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog listing the curriculum phases, each main phase followed by its sub-phases. Picking one
 * switches the user's curriculum on the server, stores it as the selected mission and posts
 * SelectedPhaseEvent.
 */
public class CurriculumPickerCourseFragment extends DialogFragment {

    /**
     * These fields are filled in onCreateView, so code that runs earlier must not touch them.
     */
    @Inject
    Bundle bundle;
    @Inject
    AppSharedPreferences appSharedPreferences;
    @Inject
    Intent intent;
    @Inject
    SelvivoApplication application;

    private RecyclerView curriculumRecyclerView;
    private View noInternetConnectionView;

    public CurriculumPickerCourseFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life, with the matching unregister in onDetach, so
        // both event handlers can fire while the dialog is shown.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The feature must be requested before the dialog's content is set, which happens after
        // this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated before injection; application is first used in refresh below,
        // after inject has run.
        View rootView = inflater.inflate(R.layout.fragment_curriculum_picker_course, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        ((TextView) rootView.findViewById(R.id.title_text_view)).setText(R.string.select_a_curriculum);
        curriculumRecyclerView = rootView.findViewById(R.id.curriculum_recycler_view);
        curriculumRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        noInternetConnectionView = rootView.findViewById(R.id.no_internet_connection);
        noInternetConnectionView.setOnClickListener(view -> refresh());

        // Shows whatever Realm already holds, so the list is usable offline; refresh may replace
        // it once new phases arrive.
        showPhases();
        refresh();
        return rootView;
    }

    private void refresh() {
        // Offline, nothing is requested and the retry view appears; tapping it or a reconnect
        // event runs this method again.
        if (application.isConnected()) {
            noInternetConnectionView.setVisibility(View.GONE);
            ApiService.startPhasesAction(getContext());
        } else {
            noInternetConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhasesReceived(PhasesEvent event) {
        showPhases();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionChanged(ConnectionChangeReceiver.ConnectionChangeEvent event) {
        if (event.hasNetworkConnectivity()) {
            refresh();
        }
    }

    /**
     * Main phases are the stored phases that are no other phase's sub-phase.
     */
    private void showPhases() {
        // Rows are plain copies, so the adapter needs no Realm after the instance below is closed.
        // Example: phase A (order 1, with sub-phases B order 2 and C order 1) and phase D (order
        // 3, none) give rows A as header, then C and B with main title A, then D with itself as
        // both title and main title.
        List<PhaseRow> rows = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            // Copied into an ArrayList so it can be sorted with Collections.sort.
            List<Phase> phases = new ArrayList<>(realm.where(Phase.class).findAll());
            Set<Integer> subPhaseIds = new HashSet<>();
            for (Phase phase : phases) {
                for (Phase subPhase : phase.getPhases()) {
                    subPhaseIds.add(subPhase.getUid());
                }
            }
            // Ascending by order; the sub-phases are sorted separately under each main phase.
            Collections.sort(phases, (first, second) -> first.getOrder() - second.getOrder());

            for (Phase mainPhase : phases) {
                // A phase listed as any phase's sub-phase appears only under its parent, never at
                // the top level.
                if (subPhaseIds.contains(mainPhase.getUid())) {
                    continue;
                }
                if (mainPhase.getPhases().isEmpty()) {
                    // A main phase without sub-phases is itself selectable and acts as its own
                    // main title.
                    rows.add(new PhaseRow(mainPhase.getUid(), mainPhase.getTitle(), mainPhase.getTitle(), false));
                    continue;
                }
                // Header row: its main title is null, and the adapter makes it unselectable.
                rows.add(new PhaseRow(mainPhase.getUid(), mainPhase.getTitle(), null, true));
                List<Phase> subPhases = new ArrayList<>(mainPhase.getPhases());
                Collections.sort(subPhases, (first, second) -> first.getOrder() - second.getOrder());
                for (Phase subPhase : subPhases) {
                    rows.add(new PhaseRow(subPhase.getUid(), subPhase.getTitle(), mainPhase.getTitle(), false));
                }
            }
        }
        curriculumRecyclerView.setAdapter(new PhaseAdapter(rows));
    }

    private void selectPhase(PhaseRow row) {
        // Offline, nothing is sent and the retry view is shown instead.
        if (!application.isConnected()) {
            noInternetConnectionView.setVisibility(View.VISIBLE);
            return;
        }
        new SwitchCurriculumService(status -> {
            // Runs on the main thread once the switch request ends; any status other than
            // CONTENT_ACCESSIBLE leaves the preferences untouched.
            if (status == ResponseStatusCode.CONTENT_ACCESSIBLE) {
                appSharedPreferences.writePreference(Constants.PARAM_SELECTED_MISSION, row.uid);
                appSharedPreferences.writePreference(Constants.PARAM_SELECTED_MISSION_TITLE, row.title);
                appSharedPreferences.writePreference(Constants.PARAM_SELECTED_MISSION_MAIN_TITLE, row.mainTitle);
                // Posted only after all three preferences are written.
                EventBus.getDefault().post(new SelectedPhaseEvent());
                // Allows state loss because the reply may arrive after the fragment's state was
                // saved.
                dismissAllowingStateLoss();
            } else if (getContext() != null) {
                Toast.makeText(getContext(), R.string.message_curriculum_not_switched, Toast.LENGTH_LONG).show();
            }
        }, getContext()).execute(String.valueOf(row.uid));
    }

    private static class PhaseRow {
        final int uid;
        final String title;
        final String mainTitle;
        final boolean isHeader;

        PhaseRow(int uid, String title, String mainTitle, boolean isHeader) {
            this.uid = uid;
            this.title = title;
            this.mainTitle = mainTitle;
            this.isHeader = isHeader;
        }
    }

    private class PhaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<PhaseRow> rows;

        PhaseAdapter(List<PhaseRow> rows) {
            this.rows = rows;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_curriculum_phase, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; the title
            // view is looked up again on each bind.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            PhaseRow row = rows.get(position);
            TextView titleView = holder.itemView.findViewById(R.id.title);
            titleView.setText(row.title);
            titleView.setTypeface(null, row.isHeader ? Typeface.BOLD : Typeface.NORMAL);

            // Headers are never highlighted; with no stored selection, the default 0 is compared
            // with the row uid.
            boolean isSelected = !row.isHeader
                    && row.uid == appSharedPreferences.getInt(Constants.PARAM_SELECTED_MISSION, 0);
            titleView.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                    isSelected ? R.color.application : R.color.organization_grey));

            // Both calls are needed: a recycled view may still hold an earlier row's listener, and
            // clearing the listener alone does not make the view non-clickable.
            holder.itemView.setOnClickListener(row.isHeader ? null : view -> selectPhase(row));
            holder.itemView.setClickable(!row.isHeader);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
