/*
 * Shows document search results as a plain list of titles and queues a download for the document
 * the user taps. Each call to onDocumentsReceived replaces the adapter and the click listener with
 * ones built from the same list, so a row position maps straight to its SearchEntry. A download
 * needs a connection and the logged-in user's id.
 */
package de.selvivo.android.module.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import de.selvivo.android.R;
import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.search.entities.SearchEntry;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists the documents found by a search. Tapping one downloads it.
 */
public class DocumentsSearchResultsFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;
    @Inject
    UIMessagesHandler uiMessagesHandler;
    @Inject
    ApplicationDownloadManager fileDownloadManager;

    private ListView documentsList;
    private TextView noDocumentsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_documents_search, container, false);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        documentsList = rootView.findViewById(R.id.documents_list);
        noDocumentsView = rootView.findViewById(R.id.no_documents);
        return rootView;
    }

    /**
     * Must run after onCreateView, because it uses the list view and the empty-state view created
     * there.
     */
    public void onDocumentsReceived(List<SearchEntry> documents, String searchCriteria) {
        List<String> titles = new ArrayList<>();
        // Titles are taken in list order, so adapter position i shows documents.get(i); the click
        // listener relies on this.
        for (SearchEntry document : documents) {
            titles.add(document.getSource().getTitle());
        }
        documentsList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        // The listener captures this call's list, so each call rebinds taps to the newest results.
        documentsList.setOnItemClickListener((parent, view, position, id) -> download(documents.get(position)));

        // The message shows only for an empty list, but its text is set either way, with
        // searchCriteria filled into the format string.
        noDocumentsView.setVisibility(documents.isEmpty() ? View.VISIBLE : View.GONE);
        noDocumentsView.setText(String.format(getString(R.string.message_no_documents), searchCriteria));
    }

    private void download(SearchEntry document) {
        // When offline, an alert is shown and nothing is queued.
        if (!application.isConnected()) {
            uiMessagesHandler.setAlert(getContext(), getString(R.string.no_internet_connection));
            return;
        }
        // Queued with the document's URL and title and the current user's id. The toast confirms
        // only that the download was queued.
        fileDownloadManager.enqueue(document.getSource().getUrl(), document.getSource().getTitle(),
                application.getLoggedInUser().getUId());
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.message_document_download_started));
    }
}
