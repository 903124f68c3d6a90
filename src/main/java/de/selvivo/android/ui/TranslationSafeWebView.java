package de.selvivo.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.yariksoffice.lingver.Lingver;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.utils.AppSharedPreferences;

import javax.inject.Inject;

/**
 * Creating a WebView resets the process locale to the system one, so the app language is applied
 * again right after.
 */
public class TranslationSafeWebView extends WebView {

    @Inject
    AppSharedPreferences preferences;

    public TranslationSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
        Lingver.getInstance().setLocale(context, preferences.getDeviceLanguage());
    }
}
