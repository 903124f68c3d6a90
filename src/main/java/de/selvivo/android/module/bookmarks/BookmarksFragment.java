/*
 * Shows all of the user's bookmark lists in a RecyclerView, with a button for adding a list. When
 * the view is created, the stored Bookmark objects are copied out of Realm and shown at once. When
 * online, onStart asks ApiService for the lists, and the BookmarksResponseEvent that answers
 * replaces the shown list with the server's. The add dialog only sends a request; the list on
 * screen changes only when such an event arrives while the fragment is started.
 */
package de.selvivo.android.module.bookmarks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * All bookmark lists of the user, stored ones first and then as the server returns them, with a
 * button to add a list.
 */
public class BookmarksFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    @Named("application")
    ModuleMediator mediator;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * The view is set in onCreateView and reused by every later call to showBookmarks.
     */
    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookmarks, container, false);

        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The call-to-action button opens the dialog for naming a new list.
        rootView.findViewById(R.id.action_cta).setOnClickListener(view -> showAddListDialog());

        // copyFromRealm detaches the objects, so they can still be read after the try block closes
        // the Realm instance. Results still attached to a closed instance could not be read by the
        // adapter.
        try (Realm realm = Realm.getDefaultInstance()) {
            showBookmarks(realm.copyFromRealm(realm.where(Bookmark.class).findAll()));
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
        // When offline, no request is sent and the stored lists stay on screen.
        if (application.isConnected()) {
            ApiService.startActionGetBookmarks(getContext());
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void showBookmarks(List<Bookmark> bookmarks) {
        // Each call builds a new adapter over the given list and replaces the previous one
        // wholesale.
        recyclerView.setAdapter(new BookmarksAdapter(getContext(), bookmarks));
    }

    private void showAddListDialog() {
        EditText titleEditText = new EditText(getContext());
        titleEditText.setHint(R.string.hint_bookmark_list_title);

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.action_add_bookmark_list)
                .setView(titleEditText)
                .setPositiveButton(R.string.response_ok, (dialog, which) -> {
                    // The text is trimmed, so a blank title sends no request while the dialog
                    // still closes.
                    String title = titleEditText.getText().toString().trim();
                    if (!title.isEmpty()) {
                        ApiService.startActionAddBookmarkList(getContext(), title);
                    }
                })
                .setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        // The server's list is shown exactly as received, replacing the copies taken from Realm.
        showBookmarks(event.getResponse());
    }
}
