/*
 * Screen that loads the user's books and shows them followed by a scan footer. onCreate binds the
 * views, injects the application and requests the book list. The reply arrives as a
 * BookListResponseEvent or a BookListErrorEvent on the default EventBus, which the activity is
 * registered with from onCreate until onDestroy. When offline, a tappable no-connection view is
 * shown and tapping it retries. Picking a book sets a flag that makes the activity finish once it
 * is stopped.
 */
package de.selvivo.android.module.bookmatcher;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.R;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.BookListErrorEvent;
import de.selvivo.android.service.api.events.BookListResponseEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookListActivity extends RequestedOrientationActivity implements
        BookListAdapter.OnItemClickListener {

    @BindView(R.id.book_recycler)
    RecyclerView bookRecycler;
    @BindView(R.id.no_internet_connection)
    LinearLayout noConnectionView;

    @Inject
    SelvivoApplication application;

    private BookListAdapter adapter;
    private boolean shouldFinish;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_list);
        // Registering before refreshBookList sends the request means the reply event cannot arrive
        // before this subscriber exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        ((SelvivoApplication) getApplication()).component().inject(this);
        getSupportActionBar().setTitle("Your choice of books");
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        refreshBookList();



    }

    private void refreshBookList(){
        // When offline, no request is made and the list keeps its current contents; the retry view
        // stays visible until a tap finds a connection.
        if (application.isConnected()) {
            ApiService.startActionGetBookList(this);
            noConnectionView.setVisibility(View.GONE);
        }else{
            noConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.context_search,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return false;
        }

        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onBookListReceived(BookListResponseEvent event){
        // Each response creates a new adapter that replaces the previous one; if the response is
        // null, the adapter shows only the footer row.
        adapter = new BookListAdapter(this,event.getResponse(),this);
        bookRecycler.setAdapter(adapter);
        bookRecycler.setLayoutManager(new LinearLayoutManager(this));

    }

    @Subscribe
    public void onBookListReceived(BookListErrorEvent event){
        Toast.makeText(this,"Ooops. An error occured, please try again.",Toast.LENGTH_LONG).show();
        finish();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing here, after the next activity has covered this one, instead of in the click
        // handler, removes this screen from the back stack, so going back from the book page does
        // not return to this list.
        if(shouldFinish){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick() {
        shouldFinish = true;
    }

    /**
     * ButterKnife binds this handler to taps on the no-connection view.
     */
    @OnClick(R.id.no_internet_connection)
    public void onRefresh(){
        refreshBookList();
    }
}
