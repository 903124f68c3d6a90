package de.selvivo.android;

import android.content.Context;
import android.os.Bundle;

/**
 * Navigation between the app's screens. Each flavour's mediator decides which screen a request
 * opens; the graph binds the one of this build under @Named("application").
 */
public interface ModuleMediator {

    void showAuthentication();

    void showRegistration();

    void showMainScreen();

    void showOnbording(Bundle bundle);

    void openCourse(Bundle bundle);

    void openLecture(Bundle bundle);

    void openSettings();

    void showFeedbackView(Context context);

    void openPaymentWall(Bundle bundle);

    void openBookmarkList(Bundle bundle);

    void showBookmatcherBookPage();

    void showConfirmationScreen(Bundle bundle);

    void showLogin();

    void openSearch(Bundle bundle);

    void unlockContent();

    void unlockContent(Bundle bundle);

    void logout(boolean isForced);
}
