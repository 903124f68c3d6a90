/*
 * Lets the user type a page number for a chosen book on a custom numeric keyboard and starts the
 * lecture search for that page. onCreate registers on the EventBus, binds views, injects
 * dependencies, shows the book on a gradient background and sets this activity as the keyboard
 * listener. onContinue starts an ApiService request at result offset 0 and disables the continue
 * button. The response arrives as a SearchResultsEvent or a PhrasesFromScannedPhotoErrorEvent.
 * Either one opens BookPageSearchResultsActivity, with a null result on error, and finishes this
 * screen. Tapping the background clears the default book and returns to book selection.
 */
package de.selvivo.android.module.bookmatcher;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.ModuleMediator;
import de.selvivo.android.R;
import de.selvivo.android.config.Constants;
import de.selvivo.android.dao.model.bookmatcher.BookModel;
import de.selvivo.android.module.bookmatcher.numpad.NumericKeyboard;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.events.PhrasesFromScannedPhotoErrorEvent;
import de.selvivo.android.service.api.events.SearchResultsEvent;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EnterBookPageActivity extends RequestedOrientationActivity implements NumericKeyboard.OnTextChangedListener {

    @Inject
    SelvivoApplication application;

    @Inject
    AppSharedPreferences preferences;

    @Inject
    @Named("application")
    ModuleMediator mediator;

    @BindView(R.id.enter_book_page_toolbar)
    Toolbar toolbar;

    @BindView(R.id.book_page_edit_text)
    EditText    bookPageEditText;
    @BindView(R.id.numeric_keyboard)
    NumericKeyboard numericKeyboard;
    @BindView(R.id.continue_button)
    Button          continueButton;
    @BindView(R.id.selected_book_title_text_view)
    TextView        bookTitleTextView;
    @BindView(R.id.selected_book_edition_text_view)
    TextView        bookEditionTextView;
    @BindView(R.id.selected_book_year_text_view)
    TextView        bookYearTextView;
    @BindView(R.id.base_container)
    RelativeLayout  baseContainer;
    @BindView(R.id.no_internet_connection_enter_page)
    LinearLayout    noConnectionView;

    private BookModel book;

    /**
     * Parsed once in onCreate from the book's string id.
     */
    private int bookId;
    /**
     * Last submitted page, kept so the event handlers can pass it on to the results screen.
     */
    private int bookPage;

    public static Intent createIntent(Context callingContext, BookModel book) {
        Intent callingIntent = new Intent(callingContext, EnterBookPageActivity.class);
        callingIntent.putExtra("book", book);

        return callingIntent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_book_page);

        // Registered before any search can start, so the response event cannot be missed; paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        ((SelvivoApplication) getApplication())
                .component()
                .inject(this);

        // Must run after ButterKnife.bind, since it installs the bound toolbar as the action bar.
        setupActionBar();

        book = (BookModel) getIntent().getSerializableExtra("book");
        // Integer.parseInt needs a decimal id, e.g. "42"; other text throws NumberFormatException.
        bookId = Integer.parseInt(book.getId());

        presentSelectedBook(book);

        numericKeyboard.setListener(this);
        bookPageEditText.setCursorVisible(true);

        // Only shows the banner; onContinue checks the connection again before each request.
        if(! application.isConnected()) {
            noConnectionView.setVisibility(View.VISIBLE);
        }
    }

    private void setupActionBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Enter Page Number");
        getSupportActionBar().setHomeAsUpIndicator(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    public void presentSelectedBook(BookModel book) {
        bookTitleTextView.setText(book.getTitle());
        bookYearTextView.setText(book.getYear());
        bookEditionTextView.setText(book.getEdition());

        // With Orientation.BR_TL, the gradient starts with color2 at the bottom right and ends
        // with color1 at the top left.
        int[] colors = new int[]{ book.getColor2Int(), book.getColor1Int() };
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BR_TL, colors);
        baseContainer.setBackground(gradientDrawable);
    }

    @OnClick(R.id.continue_button)
    public void onContinue() {
        if (application.isConnected()) {
            noConnectionView.setVisibility(View.GONE);
            // The text is set by onTextChanged from the keyboard's number.
            String bookPage = bookPageEditText.getText().toString();

            // On empty text nothing happens and the button state is left as it is.
            if (! TextUtils.isEmpty(bookPage)) {
                this.bookPage = Integer.parseInt(bookPage);
                // Offset 0 asks for the first result page; the results screen counts further pages
                // itself.
                ApiService.startActionGetLecturesFromBookPage(this, bookId, this.bookPage, 0);

                // Stays disabled until one of the event handlers enables it again, so repeated
                // taps send no duplicate requests.
                continueButton.setEnabled(false);

                application.trackEvent("Books",
                        String.format(Constants.GOOGLE_ACTION_BOOK_SEARCH, book.getTitle(), book.getYear(), book.getEdition()),
                        String.format(Constants.GOOGLE_LABEL_BOOK_SEARCH, this.bookPage));
            }
        } else {
            noConnectionView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.context_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Only closes this screen; unlike the results screen, it opens nothing new.
        finish();
    }

    /**
     * Called when the book page search returns results
     */
    @Subscribe
    public void onSearchResultsReceived(SearchResultsEvent event) {
        // The result, the book and the submitted page are handed to the results screen.
        continueButton.setEnabled(true);
        startActivity(BookPageSearchResultsActivity.createIntent(this, event.getResult(), book, bookPage));
        finish();
    }

    @Subscribe
    public void onSearchError(PhrasesFromScannedPhotoErrorEvent event) {
        continueButton.setEnabled(true);
        // A null result makes the results screen show its placeholder fragment.
        startActivity(BookPageSearchResultsActivity.createIntent(this, null, book, bookPage));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.base_container)
    public void onClearDefaultBook() {
        // Clears this user's default book, closes the screen and lets the mediator show book
        // selection.
        preferences.resetDefaultBook(application.getLoggedInUser().getUId());
        finish();
        mediator.showBookmatcherBookPage();

        application.trackEvent("Bookmatcher", Constants.GOOGLE_ACTION_BOOK_X_TAP, Constants.GOOGLE_LABEL_BOOK_X_TAP);
    }

    @Override
    public void onTextChanged(int number) {
        // The field mirrors the keyboard's number. A value of 0 keeps continue disabled; 12
        // enables it.
        bookPageEditText.setText(Integer.toString(number));

        if(number > 0) {
            continueButton.setEnabled(true);
        } else {
            continueButton.setEnabled(false);
        }
    }


    @OnClick(R.id.no_internet_connection_button_enter_page)
    public void onRefresh() {
        // The retry button in the no-connection view reruns the continue logic, which hides the
        // banner once connected.
        onContinue();
    }
}
