/*
 * Shows a lecture's learning materials in an expandable card whose header includes their count,
 * and redraws the rows as download progress events arrive. onCreateView binds the card and injects
 * the download manager and the application. onStart registers with the default EventBus and runs
 * initCard; onStop unregisters, so events reach the fragment only between start and stop. initCard
 * copies the lecture's materials out of Realm and either hides the card or calls loadData, which
 * sets the header, the toggle and visibility, and attaches a DlmsCardViewAdapter to the card's
 * recycler.
 */
package de.selvivo.android.module.lecture.cards;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.model.LearnMaterial;
import de.selvivo.android.model.Lecture;
import de.selvivo.android.model.User;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.download.DownloadFileProgressEvent;
import de.selvivo.android.ui.BaseAppFragment;

import io.realm.Realm;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardDlmsFragment extends BaseAppFragment {
    private final String LOG_TAG = CardDlmsFragment.class.getSimpleName();

    /**
     * Filled by inject(this) in onCreateView, which completes before onStart reads application in
     * initCard.
     */
    @Inject ApplicationDownloadManager fileDownloadManager;
    @Inject SelvivoApplication application;
    @BindView(R.id.dlms_card) ExpandableCardView cardView;
    RecyclerView dlmsRecycler;

    private View rootView;
    private DlmsCardViewAdapter adapter;
    private User user;

    public CardDlmsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card_dlms, container, false);
        ButterKnife.bind(this, rootView);
        SelvivoApplication application = (SelvivoApplication) getActivity().getApplication();
        application.component().inject(this);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens before initCard, so a progress event can arrive while the adapter
        // is still null; onEvent checks for that case.
        EventBus.getDefault().register(this);
        initCard();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, keeping exactly one subscription for each
        // started period.
        EventBus.getDefault().unregister(this);
    }

    /**
     * init the card
     */
    private void initCard() {
        user = application.getLoggedInUser();
        String mLectureUid = getArguments().getString("arg_lecture_uid");
        List<LearnMaterial> learnMaterials = getLocalLectureDlms(mLectureUid);

        // With no materials, the fragment's own view and the activity's card_learning_material
        // container, when present, are hidden. loadData is skipped, so the adapter stays null.
        // With materials both are shown again, since an earlier start may have hidden them.
        if (learnMaterials != null && !learnMaterials.isEmpty()) {
            rootView.setVisibility(View.VISIBLE);

            View cardLearn = getActivity().findViewById(R.id.card_learning_material);
            if (cardLearn != null) {
                cardLearn.setVisibility(View.VISIBLE);
            }
            loadData(learnMaterials);
        } else {
            rootView.setVisibility(View.GONE);

            View cardLearn = getActivity().findViewById(R.id.card_learning_material);
            if (cardLearn != null) {
                cardLearn.setVisibility(View.GONE);
            }
        }

    }
    /**
     * load the dlms
     * @param learnMaterials the dlms list
     */
    private void loadData(List<LearnMaterial> learnMaterials) {
        cardView.loadContent(R.layout.notes_content);
        // With three materials, the header reads the card title followed by "(3)". Locale.US fixes
        // the formatting regardless of the device locale.
        cardView.setHeaderText(String.format(Locale.US,"%s (%s)",
                getString(R.string.title_card_learning_materials), learnMaterials.size()));
        cardView.headerImageView.setVisibility(View.GONE);

        // Sets the same expand or collapse toggle as the other cards. It is set only from
        // loadData, so it exists only when the adapter does.
        cardView.getExpandButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isCardExpanded = cardView.isExpanded;

                if (isCardExpanded) {
                    adapter.collapse();
                    cardView.setExpanded(!isCardExpanded);
                } else {
                    adapter.expand();
                    cardView.setExpanded(!isCardExpanded);
                }
            }
        });

        loadDlmsContent(learnMaterials);
        populateDlmsContent(learnMaterials);
    }

    /**
     * Populate the container
     * @param dlms list
     */
    private void loadDlmsContent(List<LearnMaterial> dlms) {

        // loadData is called only with a non-empty list, so in practice only the size check
        // matters here: one material hides the expand button.
        if (dlms == null || dlms.isEmpty()) {
            cardView.setContentVisibility(View.GONE);
        } else {
            cardView.setContentVisibility(View.VISIBLE);

            if (dlms.size() == 1) {
                cardView.setExpandButtonVisibility(View.GONE);
            } else {
                cardView.setExpandButtonVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Populate the download list files
     * @param learnMaterials list
     */
    private void populateDlmsContent(List<LearnMaterial> learnMaterials) {

        // The adapter persists across starts, and setDlms replaces its list with the materials
        // just read, so a restart shows current data.
        if (adapter == null) {
            adapter = new DlmsCardViewAdapter(getContext());
            adapter.setDlms(learnMaterials);
        } else {
            adapter.setDlms(learnMaterials);
        }

        // The recycler is looked up inside the content inflated from notes_content, the same
        // layout the chapters card uses.
        dlmsRecycler = cardView
                .getContent()
                .findViewById(R.id.notes_recycler);

        dlmsRecycler.setAdapter(adapter);
        dlmsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Get the lecture dlms from the realm
     * @param lectureId id
     * @return list
     */
    private List<LearnMaterial> getLocalLectureDlms(String lectureId) {
        List<LearnMaterial> learnMaterials;

        try (Realm realm = Realm.getDefaultInstance()) {
            // The materials are detached with copyFromRealm before the Realm closes. The lecture
            // must exist for getLearnMaterials to be called.
            learnMaterials = realm.copyFromRealm(Lecture
                    .getLecture(realm, lectureId)
                    .getLearnMaterials());
        }

        return learnMaterials;
    }

    /**
     * Update the downloaded file download progress
     * @param event object
     */
    @Subscribe
    public void onEvent(DownloadFileProgressEvent event) {

        // The event's contents are ignored and every row is redrawn. The adapter is null when the
        // lecture has no materials, because loadData never ran.
        if (null != adapter)
            adapter.notifyDataSetChanged();
    }
}
