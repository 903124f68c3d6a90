/*
 * Shows one bookmark list, chosen by the id read from the arguments. A child VideoResultFragment,
 * created with the "bookmarks" source and that id, shows the content. The title is read from Realm
 * whenever it is displayed. onStart registers with EventBus and, when online, asks ApiService for
 * the list. The rename and delete dialogs also only send requests, and their outcome arrives later
 * as events handled on the main thread. Events are received only between onStart and onStop.
 */
package de.selvivo.android.module.bookmarks;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.DeleteBookmarkListEvent;
import de.selvivo.android.module.bookmarks.events.ShowBookmarkListEvent;
import de.selvivo.android.module.phase.CourseFragment;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One bookmark list (argument "bookmark"): its courses and lectures, refreshed from the server,
 * and the options to rename or delete the list.
 */
public class BookmarkListFragment extends BaseAppFragment {

    @Inject
    UIMessagesHandler uiMessagesHandler;

    @Inject
    @Named("application")
    ModuleMediator moduleMediator;

    @Inject
    SelvivoApplication application;

    @Inject
    List<String> titles;

    @Inject
    List<Integer> tabImages;

    @Inject
    PagerUtils pagerUtils;

    @Inject
    Bundle bundle;

    @Inject
    AppSharedPreferences appSharedPreferences;

    /**
     * The id is 0 when no "bookmark" argument is given. It is used for the Realm lookup and for
     * every request.
     */
    private int bookmarkId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // The value is read with getSerializable and cast, so the caller must store an Integer or
        // nothing at all; any other Serializable throws ClassCastException here. For example,
        // extras with "bookmark" set to 42 give bookmarkId 42, and missing arguments give 0.
        Integer bookmark = getArguments() != null ? (Integer) getArguments().getSerializable("bookmark") : null;
        bookmarkId = bookmark != null ? bookmark : 0;
        // Without this call, onCreateOptionsMenu is never invoked and the edit and delete actions
        // do not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bookmark_list, container, false);

        // On re-creation the child fragment manager restores the content fragment, so it is added
        // only the first time.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.bookmark_content, VideoResultFragment.createInstance(CourseFragment.CONTENT_TYPE_VIDEO, false, "bookmarks", bookmarkId))
                    .commit();
        }

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration happens before the request goes out, so that the answer can be delivered
        // here. The matching unregister is in onStop, and answers posted after that are not
        // received by this fragment.
        EventBus.getDefault().register(this);
        // The stored title is shown at once, before any server answer arrives.
        showTitle();

        // When offline, no request is sent and only the data already stored is shown.
        if (application.isConnected()) {
            ApiService.startActionGetBookmarkList(getContext(), bookmarkId);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.context_bookmark_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                showRenameDialog();
                return true;
            case R.id.action_delete:
                showDeleteDialog();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private String getBookmarkTitle() {
        // try-with-resources closes this Realm instance on every call. The title String is read
        // while the instance is open. When no stored bookmark has this id, an empty string is
        // returned.
        try (Realm realm = Realm.getDefaultInstance()) {
            Bookmark bookmark = Bookmark.getBookmark(realm, bookmarkId);
            return bookmark != null ? bookmark.getTitle() : "";
        }
    }

    private void showTitle() {
        getActionBar().setTitle(getBookmarkTitle());
    }

    private void showRenameDialog() {
        EditText titleEditText = new EditText(getContext());
        titleEditText.setText(getBookmarkTitle());

        new AlertDialog.Builder(getContext())
                .setTitle(R.string.action_edit)
                .setView(titleEditText)
                .setPositiveButton(R.string.response_ok, (dialog, which) -> {
                    // The text is trimmed, so an empty or whitespace-only title sends nothing
                    // while the dialog still closes.
                    String title = titleEditText.getText().toString().trim();
                    if (!title.isEmpty()) {
                        ApiService.startActionRenameBookmarkList(getContext(), bookmarkId, title);
                    }
                })
                .setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void showDeleteDialog() {
        new AlertDialog.Builder(getContext())
                .setMessage(R.string.message_delete_bookmark_list)
                .setPositiveButton(R.string.action_delete, (dialog, which) ->
                        ApiService.startActionDeleteBookmarkList(getContext(), bookmarkId))
                .setNegativeButton(R.string.response_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkListRenamed(ShowBookmarkListEvent event) {
        // The title is read again from Realm, not taken from the event.
        showTitle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkListDeleted(DeleteBookmarkListEvent event) {
        // Closes the hosting activity, which returns the user to the previous screen.
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkError(BookmarkResponseErrorEvent event) {
        // The same generic message is shown whatever the event contains.
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.title_error_dialog));
    }
}
