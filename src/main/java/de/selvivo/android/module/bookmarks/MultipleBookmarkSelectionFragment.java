/*
 * Shows the user's bookmark lists, checking each list that holds the given item. When the view is
 * created, copies of the stored lists fill the adapter. When online, onStart requests both all
 * lists and the item ids for the scope. The two answers can arrive in either order. Each stores
 * its own part, bookmarks or listsWithItem, and showBookmarks rebuilds every check from both
 * parts, so the final state does not depend on the order. The progress view appears when requests
 * go out or a ProgressEvent arrives. It is hidden by a matching bookmarked-items answer or by an
 * error.
 */
package de.selvivo.android.module.bookmarks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Bookmark;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmarks.events.BookmarkResponseErrorEvent;
import de.selvivo.android.module.bookmarks.events.BookmarkedItemsResponseEvent;
import de.selvivo.android.module.bookmarks.events.BookmarksResponseEvent;
import de.selvivo.android.module.bookmarks.events.ProgressEvent;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.utils.UIMessagesHandler;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's bookmark lists with a check on each list holding the course or lecture given as
 * "bookmarkedItemId" and "scope" ("courses" or "lectures"). A tap adds the item to a list or
 * removes it; the checks follow the server's answer.
 */
public class MultipleBookmarkSelectionFragment extends BaseAppFragment {

    @Inject
    SelvivoApplication application;

    @Inject
    UIMessagesHandler uiMessagesHandler;

    /**
     * The item id is 0 when no "bookmarkedItemId" argument is given.
     */
    private int bookmarkedItemId;

    /**
     * Any value other than "courses" leads to a request for bookmarked lectures.
     */
    private String scope;

    private List<Bookmark> bookmarks = new ArrayList<>();

    /**
     * These are the ids of the lists that hold the item. The array starts empty, so no list is
     * checked until the server's answer arrives.
     */
    private int[] listsWithItem = new int[0];

    private SelectBookmarkListAdapter adapter;

    private View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SelvivoApplication) getActivity().getApplication()).component().inject(this);

        // The empty-Bundle fallback makes getInt return 0 and getString return "lectures".
        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        bookmarkedItemId = arguments.getInt("bookmarkedItemId");
        scope = arguments.getString("scope", "lectures");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_multiple_bookmark_selection, container, false);
        progressView = rootView.findViewById(R.id.progress);

        try (Realm realm = Realm.getDefaultInstance()) {
            // The copies are detached from Realm, so showBookmarks can change their flags without
            // a Realm transaction and after the instance is closed.
            bookmarks = realm.copyFromRealm(realm.where(Bookmark.class).findAll());
        }
        adapter = new SelectBookmarkListAdapter(getContext(), bookmarks, bookmarkedItemId, scope);

        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);

        if (application.isConnected()) {
            // The progress view is shown only when requests are actually sent; when offline it
            // stays hidden.
            progressView.setVisibility(View.VISIBLE);
            ApiService.startActionGetBookmarks(getContext());
            // Only an exact "courses" selects courses; every other scope goes to lectures.
            if ("courses".equals(scope)) {
                ApiService.startActionGetBookmarkedCourses(getContext());
            } else {
                ApiService.startActionGetBookmarkedLectures(getContext());
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every list's flag is recomputed on each call, so a list that no longer holds the item
     * becomes unchecked. For example, with listsWithItem {3, 7} and lists with ids 3, 5 and 7,
     * lists 3 and 7 are checked and list 5 is not.
     */
    private void showBookmarks() {
        for (Bookmark bookmark : bookmarks) {
            boolean hasItem = false;
            for (int listId : listsWithItem) {
                // The |= keeps the flag true once any id matches, and the loop always runs over
                // all ids.
                hasItem |= listId == bookmark.getId();
            }
            bookmark.setHasBookmarkedItem(hasItem);
        }
        adapter.setItems(bookmarks);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarksReceived(BookmarksResponseEvent event) {
        // The server's lists replace the stored copies. Their checks come from listsWithItem as it
        // stands, which is still empty if the item answer has not arrived yet.
        bookmarks = event.getResponse();
        showBookmarks();
    }

    /**
     * The item's "lists" name the bookmark lists holding it. Answers for the other scope are
     * ignored ("course" vs "courses").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkedItemsReceived(BookmarkedItemsResponseEvent event) {
        // This is a prefix test: "courses".startsWith("lecture") is false, so an answer for
        // lectures is ignored while scope is "courses". An ignored or scope-less answer leaves the
        // progress view visible.
        if (event.getScope() == null || !scope.startsWith(event.getScope())) {
            return;
        }

        progressView.setVisibility(View.GONE);
        // The array is reset before the scan, so if the item is missing from the answer, all
        // checks clear. If several entries carry the item's id, the last one wins.
        listsWithItem = new int[0];
        for (Item item : event.getResponse()) {
            // The null check has to come before the comparison, because getId() is unboxed to
            // compare it with the int id.
            if (item.getId() != null && item.getId() == bookmarkedItemId && item.getLists() != null) {
                listsWithItem = item.getLists();
            }
        }
        showBookmarks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(ProgressEvent event) {
        // Once shown here, the progress view is hidden again only by a matching bookmarked-items
        // answer or by an error.
        progressView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBookmarkError(BookmarkResponseErrorEvent event) {
        // An error hides the progress view and shows a generic message. The checks stay as they
        // were before the failed request.
        progressView.setVisibility(View.GONE);
        uiMessagesHandler.showToastMessage(getActivity(), getString(R.string.title_error_dialog));
    }
}
