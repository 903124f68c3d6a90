/*
 * Builds the app's object graph from one AppModule and fills the members of activities, fragments,
 * adapters, receivers and services that hand themselves to one of the inject overloads. initialize
 * wires the Provider chains once. The download service, DownloadConsumer,
 * ApplicationDownloadManager and OfflineContentManager are wrapped in DoubleCheck, so there is one
 * of each per component. Every other value comes from an unscoped factory or from an AppModule
 * method that is called again on each request. Each public inject forwards to a private helper
 * that runs static MembersInjector steps in order, with shared steps such as
 * RequestedOrientationActivity's or BaseAppFragment's first, and some helpers build whole child
 * fragments through get methods. The ModuleMediator that targets receive depends on the
 * selvivo.flavor system property, read in initialize and again on every getApplicationMediator
 * call. A component is made only through Builder, which requires the module.
 */
package de.selvivo.android;

import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.ConnectionChangeReceiver_MembersInjector;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver_MembersInjector;
import de.selvivo.android.config.receivers.PhoneStateReceiver;
import de.selvivo.android.config.receivers.PhoneStateReceiver_MembersInjector;
import de.selvivo.android.migration.DatabaseExtractManager;
import de.selvivo.android.migration.DatabaseExtractManager_MembersInjector;
import de.selvivo.android.migration.SelvivoMigration;
import de.selvivo.android.migration.SelvivoMigration_MembersInjector;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.AuthenticationActivity_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity_MembersInjector;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.ConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.LogoutActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity_MembersInjector;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_Factory;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment_MembersInjector;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment_MembersInjector;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SSOLoginActivity_MembersInjector;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.authentication.SliderActivity_MembersInjector;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity_MembersInjector;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment_Factory;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment_MembersInjector;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.AutoLoginActivity_MembersInjector;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.autologin.service.ActiveUserService_MembersInjector;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarkListFragment;
import de.selvivo.android.module.bookmarks.BookmarkListFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.BookmarksFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment_MembersInjector;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter_MembersInjector;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.BookListActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookListAdapter;
import de.selvivo.android.module.bookmatcher.BookListAdapter_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment_Factory;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity_MembersInjector;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity_MembersInjector;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.course.CourseDeciderFragment_MembersInjector;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.LearnCourseFragment_MembersInjector;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter_MembersInjector;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.course.download.ApplicationDownloadManager;
import de.selvivo.android.module.course.download.ApplicationDownloadManager_Factory;
import de.selvivo.android.module.course.download.DownloadConsumer;
import de.selvivo.android.module.course.download.DownloadConsumer_Factory;
import de.selvivo.android.module.course.download.OfflineContentManager;
import de.selvivo.android.module.course.download.OfflineContentManager_Factory;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.course.service.CoursesContentService_MembersInjector;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.CourseDetailsFragment_MembersInjector;
import de.selvivo.android.module.discover.DescriptionModalFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment_MembersInjector;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment_MembersInjector;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalFragment;
import de.selvivo.android.module.discover.DiscoverVerticalFragment_MembersInjector;
import de.selvivo.android.module.discover.PaymentFragment;
import de.selvivo.android.module.discover.PaymentFragment_MembersInjector;
import de.selvivo.android.module.discover.ReviewsModalFragment;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.discover.SearchResultFragment;
import de.selvivo.android.module.discover.SearchResultFragment_MembersInjector;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter_MembersInjector;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity_MembersInjector;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_Factory;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment_MembersInjector;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsAdapter_MembersInjector;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.AssignmentsFragment_Factory;
import de.selvivo.android.module.home.AssignmentsFragment_MembersInjector;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.CurriculumContentCardAdapter_MembersInjector;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.EmptyHomeFragment_Factory;
import de.selvivo.android.module.home.EmptyHomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeCardsAdapter_MembersInjector;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeContentFragment_Factory;
import de.selvivo.android.module.home.HomeContentFragment_MembersInjector;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeFragment_Factory;
import de.selvivo.android.module.home.HomeFragment_MembersInjector;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.HomeMedActivity_MembersInjector;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.RecommendedLecturesAdapter_MembersInjector;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.home.SchedulesAdapter_MembersInjector;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.home.UserFreeTrialFragment_Factory;
import de.selvivo.android.module.home.UserFreeTrialFragment_MembersInjector;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.LectureActivity_MembersInjector;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.module.lecture.PromoVideoView_MembersInjector;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment_MembersInjector;
import de.selvivo.android.module.lecture.cards.CommentsAdapter;
import de.selvivo.android.module.lecture.cards.CommentsAdapter_MembersInjector;
import de.selvivo.android.module.lecture.player.Exoplayer;
import de.selvivo.android.module.lecture.player.Exoplayer_MembersInjector;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuestionFragment;
import de.selvivo.android.module.lecture.quiz.QuestionFragment_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.quiz.QuizActivity_MembersInjector;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity_MembersInjector;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_Factory;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter_MembersInjector;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter_MembersInjector;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity_MembersInjector;
import de.selvivo.android.module.medicallecture.TransparentFragment;
import de.selvivo.android.module.mission.CurriculumPickerCourseFragment;
import de.selvivo.android.module.mission.CurriculumPickerCourseFragment_MembersInjector;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment_MembersInjector;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.onbording.TopicCoursesFragment;
import de.selvivo.android.module.onbording.TopicCoursesFragment_MembersInjector;
import de.selvivo.android.module.onbording.TopicsActivity;
import de.selvivo.android.module.onbording.TopicsFragment;
import de.selvivo.android.module.onbording.TopicsFragment_MembersInjector;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity_MembersInjector;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.SubscribedUserFragment_Factory;
import de.selvivo.android.module.payment.SubscribedUserFragment_MembersInjector;
import de.selvivo.android.module.payment.SubscriptionActivity;
import de.selvivo.android.module.payment.SubscriptionActivity_MembersInjector;
import de.selvivo.android.module.payment.SubscriptionFragment;
import de.selvivo.android.module.payment.SubscriptionFragment_Factory;
import de.selvivo.android.module.payment.SubscriptionFragment_MembersInjector;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.controller.PaymentUtils_MembersInjector;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.payment.service.PaymentVerificationService_MembersInjector;
import de.selvivo.android.module.phase.CourseFragment;
import de.selvivo.android.module.phase.PhaseTrinityTabsFragment;
import de.selvivo.android.module.phase.PhaseTrinityTabsFragment_MembersInjector;
import de.selvivo.android.module.phase.QuizPhaseFragment;
import de.selvivo.android.module.phase.QuizPhaseFragment_MembersInjector;
import de.selvivo.android.module.qbank.EmptyQbankFragment;
import de.selvivo.android.module.qbank.EmptyQbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QOTDWebviewActivity_MembersInjector;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.QbankAdapter_MembersInjector;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankFragment_Factory;
import de.selvivo.android.module.qbank.QbankFragment_MembersInjector;
import de.selvivo.android.module.qbank.QbankWebViewFragment;
import de.selvivo.android.module.qbank.QbankWebViewFragment_MembersInjector;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment_MembersInjector;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.quiz.RegularQuestionFragment_MembersInjector;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment_MembersInjector;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.LectureListSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.MedicalSearchActivity;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchResultFragment_Factory;
import de.selvivo.android.module.search.MedicalSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment_MembersInjector;
import de.selvivo.android.module.search.QuizSearchResultFragment;
import de.selvivo.android.module.search.QuizSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.TopicReviewsSearchResultFragment;
import de.selvivo.android.module.search.TopicReviewsSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.search.UnlockContentActivity_MembersInjector;
import de.selvivo.android.module.search.UnlockContentFragment;
import de.selvivo.android.module.search.UnlockContentFragment_Factory;
import de.selvivo.android.module.search.UnlockContentFragment_MembersInjector;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.search.VideoResultFragment_MembersInjector;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_Factory;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment_MembersInjector;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter_MembersInjector;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter_MembersInjector;
import de.selvivo.android.module.settings.FeedbackFragment;
import de.selvivo.android.module.settings.FeedbackFragment_MembersInjector;
import de.selvivo.android.module.settings.MenuOptionsActivity_MembersInjector;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.SettingsFragment_Factory;
import de.selvivo.android.module.settings.SettingsFragment_MembersInjector;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment_MembersInjector;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_Factory;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment_MembersInjector;
import de.selvivo.android.module.tabbar.TabsActivity;
import de.selvivo.android.module.tabbar.TabsActivity_MembersInjector;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment_MembersInjector;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.module.usercontents.HomeActivity_MembersInjector;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.ApiService_MembersInjector;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.service.api.SelvivoRetryPolicy_MembersInjector;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.BaseFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.TranslationSafeWebView_MembersInjector;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.GlideWrapper_Factory;
import de.selvivo.android.ui.image.GlideWrapper_MembersInjector;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.AppSharedPreferences_Factory;
import de.selvivo.android.utils.AppSharedPreferences_MembersInjector;
import de.selvivo.android.utils.IAppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;
import de.selvivo.android.utils.UIMessagesHandler;
import de.selvivo.android.utils.UIMessagesHandler_Factory;
import javax.inject.Provider;

// Wires the app's dependencies and injects members into its targets.
public final class DaggerAppComponent implements AppComponent {
  /**
   * Unscoped, so each get() asks the AppModule again and the AppModule decides what comes back.
   * Most factories set up in initialize take it, including every module factory and all four
   * mediator factories.
   */
  private Provider<SelvivoApplication> provideApplicationProvider;

  /**
   * DoubleCheck makes this one DownloadManager per component: the first get() calls the AppModule
   * method, and every later get() returns that first result. Within initialize only
   * DownloadConsumer receives it.
   */
  private Provider<DownloadManager> provideDownloadServiceProvider;

  /**
   * Unscoped, and used only to build appSharedPreferencesProvider. The inject helpers get
   * SharedPreferences through the static AppModule factory method instead, so they never touch
   * this field.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  /**
   * Each get() constructs a new AppSharedPreferences through the two-argument factory.
   * DownloadConsumer, both cached managers and the mediators draw from it. Injected targets get
   * theirs from getAppSharedPreferences, which constructs with one argument and sets the
   * application member afterwards.
   */
  private Provider<AppSharedPreferences> appSharedPreferencesProvider;

  /**
   * Cached with DoubleCheck. It is built once, on the first get(), from whatever the application,
   * download service and preferences providers return at that moment, and the cached download
   * manager holds this same consumer from then on.
   */
  private Provider<DownloadConsumer> downloadConsumerProvider;

  /**
   * Unscoped, and its only consumer is genericModuleProvider, so every GenericModule built through
   * a provider asks AppModule for its intent again.
   */
  private Provider<Intent> provideIntentProvider;

  /**
   * Unscoped factory. Every module factory below holds this provider, so each module it builds
   * gets its own GenericModule rather than a shared one.
   */
  private Provider<GenericModule> genericModuleProvider;

  /**
   * Unscoped, like each module provider that follows: every get() builds a new module. It is one
   * of three module providers, with settings and logout, that all four mediator factories take.
   */
  private Provider<AuthenticationModule> authenticationModuleProvider;

  /**
   * Handed only to the sso and default mediator factories. The medicine and erudite flavours never
   * build a HomeModule through it.
   */
  private Provider<HomeModule> homeModuleProvider;

  /**
   * Taken by the erudite and default mediators. The medicine flavour takes an inline
   * MedicineOnbordingModule factory and never uses this provider.
   */
  private Provider<OnbordingModule> onbordingModuleProvider;

  /**
   * Reaches only the sso and default mediators. The other two flavours take an inline
   * MedicalCourseLevelModule factory and no CourseModule.
   */
  private Provider<CourseModule> courseModuleProvider;

  /**
   * Reaches only the sso and default mediators. Medicine and erudite take an inline
   * MedicalLectureModule factory and no LectureModule.
   */
  private Provider<LectureModule> lectureModuleProvider;

  /**
   * Passed to all four mediator factories, so every flavour's mediator receives a SettingsModule
   * built through this provider.
   */
  private Provider<SettingsModule> settingsModuleProvider;

  /**
   * Only the default mediator factory takes it. A mediator gets a PaymentModule here only for the
   * "application" flavour or for a property value that matches no case.
   */
  private Provider<PaymentModule> paymentModuleProvider;

  /**
   * Taken by the erudite and default mediators. The medicine flavour takes an inline
   * MedicalConfirmationModule factory instead.
   */
  private Provider<ConfirmationModule> confirmationModuleProvider;

  /**
   * Reaches only the sso and default mediators. The medicine and erudite flavours take an inline
   * MedicalSearchModule factory.
   */
  private Provider<SearchModule> searchModuleProvider;

  /**
   * Taken by the medicine and default mediator factories only. Erudite and sso get no
   * UnlockContentModule.
   */
  private Provider<UnlockContentModule> unlockContentModuleProvider;

  /**
   * Taken by all four mediator factories, like the authentication and settings providers.
   */
  private Provider<LogoutModule> logoutModuleProvider;

  /**
   * Not cached: every get() constructs a new mediator of the flavour that initialize() reads.
   */
  private Provider<? extends ModuleMediator> applicationMediatorProvider;

  /**
   * DoubleCheck gives one ApplicationDownloadManager per component. Every activity filled through
   * the RequestedOrientationActivity steps, DownloadManagerReceiver, several fragments and
   * adapters, and the OfflineContentManager all receive that same object.
   */
  private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

  /**
   * Cached with DoubleCheck. TabsActivity, MedicalVideoLectureActivity, ConnectionChangeReceiver
   * and the LearnCourse, Settings, CourseTrinity and BoughtCourses fragments therefore share one
   * OfflineContentManager.
   */
  private Provider<OfflineContentManager> offlineContentManagerProvider;

  /**
   * Private, so only Builder.build reaches it, and only after checking that a module was supplied.
   * The field is stored first, although initialize reads only its parameter; the field serves the
   * helpers that run on later inject calls.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  /**
   * The only way to get a component, since the constructor is private:
   * builder().appModule(module).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Read by the helpers that call the static AppModule_Provide...Factory methods directly. Those
   * calls bypass the providers built in initialize, so each one invokes the AppModule method
   * again.
   */
  private final AppModule appModule;

  /**
   * Two steps: newInstance takes the SharedPreferences from AppModule, then
   * injectAppSharedPreferences sets the application member. Each call yields a distinct object, so
   * a target that asks twice, as SubscriptionFragment does through its base and its own injector,
   * holds two separate wrappers.
   */
  private AppSharedPreferences getAppSharedPreferences() {
    return injectAppSharedPreferences(
        AppSharedPreferences_Factory
            .newInstance(AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule)));
  }

  /**
   * Returns a new GenericModule on each call, with its intent member filled from AppModule. Each
   * module getter below calls it once, so no two of their modules share a GenericModule.
   */
  private GenericModule getGenericModule() {
    return injectGenericModule(GenericModule_Factory.newInstance());
  }

  /**
   * No-argument construction, then field injection of the application and a fresh GenericModule.
   * getApplicationMediator uses this path; authenticationModuleProvider instead builds through the
   * two-argument factory constructor.
   */
  private AuthenticationModule getAuthenticationModule() {
    return injectAuthenticationModule(AuthenticationModule_Factory.newInstance());
  }

  /**
   * Same two-step build as getAuthenticationModule. The remaining module getters, down to
   * getLogoutModule, follow it too, and each returns a module that no other object holds.
   */
  private HomeModule getHomeModule() {
    return injectHomeModule(HomeModule_Factory.newInstance());
  }

  private OnbordingModule getOnbordingModule() {
    return injectOnbordingModule(OnbordingModule_Factory.newInstance());
  }

  /**
   * Its result fills the member that injectApplicationMediator calls coursesModel, not
   * courseModule.
   */
  private CourseModule getCourseModule() {
    return injectCourseModule(CourseModule_Factory.newInstance());
  }

  private LectureModule getLectureModule() {
    return injectLectureModule(LectureModule_Factory.newInstance());
  }

  private SettingsModule getSettingsModule() {
    return injectSettingsModule(SettingsModule_Factory.newInstance());
  }

  private PaymentModule getPaymentModule() {
    return injectPaymentModule(PaymentModule_Factory.newInstance());
  }

  private ConfirmationModule getConfirmationModule() {
    return injectConfirmationModule(ConfirmationModule_Factory.newInstance());
  }

  private SearchModule getSearchModule() {
    return injectSearchModule(SearchModule_Factory.newInstance());
  }

  private UnlockContentModule getUnlockContentModule() {
    return injectUnlockContentModule(UnlockContentModule_Factory.newInstance());
  }

  private LogoutModule getLogoutModule() {
    return injectLogoutModule(LogoutModule_Factory.newInstance());
  }

  /**
   * Reads the flavour property on every call instead of caching it. For "application", which is
   * also the value when the property is unset, it builds an ApplicationMediator with no arguments
   * and fills its thirteen members through injectApplicationMediator. Any other value takes a new
   * mediator from the provider chosen in initialize. Because initialize sends "application" to its
   * default branch, the mediator given to ApplicationDownloadManager in that flavour comes from
   * the constructor-based factory instead.
   */
  private ModuleMediator getApplicationMediator() {
    return "application".equals(System.getProperty("selvivo.flavor", "application"))
        ? injectApplicationMediator(ApplicationMediator_Factory.newInstance())
        : applicationMediatorProvider.get();
  }

  /**
   * Creates the fragment with no arguments and runs the same six member steps as
   * inject(MedicalSocialLoginConfirmAccountFragment). The fragment handed to
   * MedicalConfirmAccountActivity is therefore already filled and carries its own mediator.
   */
  private MedicalSocialLoginConfirmAccountFragment getMedicalSocialLoginConfirmAccountFragment() {
    return injectMedicalSocialLoginConfirmAccountFragment(MedicalSocialLoginConfirmAccountFragment_Factory
        .newInstance());
  }

  /**
   * Used only by injectVerifyEmailOptionsActivity. The fragment arrives filled, including a
   * mediator separate from the activity's.
   */
  private VerifyEmailOptionsFragment getVerifyEmailOptionsFragment() {
    return injectVerifyEmailOptionsFragment(VerifyEmailOptionsFragment_Factory.newInstance());
  }

  /**
   * Returns a new GlideWrapper on each call, so every adapter or fragment that takes an image
   * wrapper gets its own. Its application member comes from AppModule's context provider, as
   * injectGlideWrapper shows.
   */
  private GlideWrapper getGlideWrapper() {
    return injectGlideWrapper(GlideWrapper_Factory.newInstance());
  }

  /**
   * Used only for FreeTrialOnDemandActivity. Filling the fragment builds one mediator and three
   * AppSharedPreferences, as injectFreeTrialOnDemandFragment shows.
   */
  private FreeTrialOnDemandFragment getFreeTrialOnDemandFragment() {
    return injectFreeTrialOnDemandFragment(FreeTrialOnDemandFragment_Factory.newInstance());
  }

  /**
   * Called from HomeCardsAdapter and HomeFragment, and each caller receives a distinct, fully
   * filled fragment.
   */
  private AssignmentsFragment getAssignmentsFragment() {
    return injectAssignmentsFragment(AssignmentsFragment_Factory.newInstance());
  }

  /**
   * Only HomeContentFragment asks for it, so each HomeContentFragment built here carries its own
   * freshly filled UserFreeTrialFragment.
   */
  private UserFreeTrialFragment getUserFreeTrialFragment() {
    return injectUserFreeTrialFragment(UserFreeTrialFragment_Factory.newInstance());
  }

  /**
   * Called by HomeFragment, HomeMedActivity and HomeActivity, and every call is a new fragment.
   * HomeMedActivity therefore holds two separate SettingsFragments, one set directly and one
   * inside its HomeFragment.
   */
  private SettingsFragment getSettingsFragment() {
    return injectSettingsFragment(SettingsFragment_Factory.newInstance());
  }

  /**
   * Only HomeFragment calls it. Filling it builds no mediator.
   */
  private EmptyHomeFragment getEmptyHomeFragment() {
    return injectEmptyHomeFragment(EmptyHomeFragment_Factory.newInstance());
  }

  /**
   * Only HomeFragment calls it. The fragment receives one mediator and two AppSharedPreferences.
   */
  private SpacedRepetitionQuizOverviewFragment getSpacedRepetitionQuizOverviewFragment() {
    return injectSpacedRepetitionQuizOverviewFragment(SpacedRepetitionQuizOverviewFragment_Factory.newInstance());
  }

  /**
   * Only HomeFragment calls it. Filling it also builds a UserFreeTrialFragment, so one call yields
   * two fragments and two mediators.
   */
  private HomeContentFragment getHomeContentFragment() {
    return injectHomeContentFragment(HomeContentFragment_Factory.newInstance());
  }

  /**
   * Only HomeMedActivity calls it. One call builds six fragments: five direct children and a
   * UserFreeTrialFragment nested inside HomeContentFragment.
   */
  private HomeFragment getHomeFragment() {
    return injectHomeFragment(HomeFragment_Factory.newInstance());
  }

  /**
   * Only HomeMedActivity calls it. The helper it uses is the same one inject(BookmatcherFragment)
   * runs.
   */
  private BookmatcherFragment getBookmatcherFragment() {
    return injectBookmatcherFragment(BookmatcherFragment_Factory.newInstance());
  }

  /**
   * Only HomeMedActivity calls it. The fragment receives no mediator.
   */
  private QbankFragment getQbankFragment() {
    return injectQbankFragment(QbankFragment_Factory.newInstance());
  }

  /**
   * Only HomeMedActivity calls it. It is filled with eleven members, including the tab lists from
   * AppModule.
   */
  private MedicalSearchResultFragment getMedicalSearchResultFragment() {
    return injectMedicalSearchResultFragment(MedicalSearchResultFragment_Factory.newInstance());
  }

  /**
   * Only CourseActivity calls it. The fragment gets the cached OfflineContentManager and a
   * mediator of its own.
   */
  private CourseTrinityFragment getCourseTrinityFragment() {
    return injectCourseTrinityFragment(CourseTrinityFragment_Factory.newInstance());
  }

  /**
   * Only SubscribedUserActivity calls it. The fragment gets no mediator.
   */
  private SubscribedUserFragment getSubscribedUserFragment() {
    return injectSubscribedUserFragment(SubscribedUserFragment_Factory.newInstance());
  }

  /**
   * Only SubscriptionActivity calls it. The fragment gets no mediator but two
   * AppSharedPreferences.
   */
  private SubscriptionFragment getSubscriptionFragment() {
    return injectSubscriptionFragment(SubscriptionFragment_Factory.newInstance());
  }

  /**
   * Only UnlockContentActivity calls it. The fragment's single own member is a new mediator.
   */
  private UnlockContentFragment getUnlockContentFragment() {
    return injectUnlockContentFragment(UnlockContentFragment_Factory.newInstance());
  }

  /**
   * Only HomeActivity calls it. Filling it builds one mediator and two UIMessagesHandlers.
   */
  private WhiteLabelSearchResultFragment getWhiteLabelSearchResultFragment() {
    return injectWhiteLabelSearchResultFragment(WhiteLabelSearchResultFragment_Factory.newInstance());
  }

  /**
   * Sets every provider field in dependency order. Each factory stores the Provider references it
   * is handed when create runs, so a provider must be assigned before any later line passes it on.
   * If applicationDownloadManagerProvider were moved below offlineContentManagerProvider, the
   * offline manager's factory would be handed null in its place.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = AppModule_ProvideApplicationFactory.create(appModuleParam);
    // DoubleCheck is what caches here. Without it, every get() would reach the AppModule method
    // again.
    this.provideDownloadServiceProvider =
        DoubleCheck.provider(
            AppModule_ProvideDownloadServiceFactory.create(appModuleParam));
    this.provideSharedPreferencesProvider =
        AppModule_ProvideSharedPreferencesFactory.create(appModuleParam);
    // Must follow the two providers it takes, because the factory keeps the references it receives
    // at this point.
    this.appSharedPreferencesProvider =
        AppSharedPreferences_Factory.create(
            provideSharedPreferencesProvider, provideApplicationProvider);
    // Built after its three inputs for the same reason. Since it is a single instance, the
    // AppSharedPreferences it holds is the one made on its first get().
    this.downloadConsumerProvider =
        DoubleCheck.provider(DownloadConsumer_Factory.create(
            provideApplicationProvider,
            provideDownloadServiceProvider,
            appSharedPreferencesProvider));
    this.provideIntentProvider = AppModule_ProvideIntentFactory.create(appModuleParam);
    // Must come before every module factory below, since each takes it as its second argument.
    this.genericModuleProvider = GenericModule_Factory.create(provideIntentProvider);
    // The argument order is the application provider first, then the GenericModule provider, and
    // it is the same for each module factory that follows.
    this.authenticationModuleProvider =
        AuthenticationModule_Factory.create(
            provideApplicationProvider, genericModuleProvider);
    this.homeModuleProvider =
        HomeModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.onbordingModuleProvider =
        OnbordingModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.courseModuleProvider =
        CourseModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.lectureModuleProvider =
        LectureModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.settingsModuleProvider =
        SettingsModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.paymentModuleProvider =
        PaymentModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.confirmationModuleProvider =
        ConfirmationModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.searchModuleProvider =
        SearchModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.unlockContentModuleProvider =
        UnlockContentModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    this.logoutModuleProvider =
        LogoutModule_Factory.create(provideApplicationProvider, genericModuleProvider);
    // The setting selvivo.flavor names the flavour whose mediator is bound to
    // @Named("application") ModuleMediator: "application" when unset, or medicine, erudite, sso.
    // The mediator is not cached either. Each get() rebuilds all of its inputs, most of them newly
    // built modules.
    switch (System.getProperty("selvivo.flavor", "application")) {
      // A String switch compares with equals, so matching is case-sensitive: "Medicine" falls to
      // default and gets ApplicationMediator. The seventeen inputs are positional and must follow
      // the order of MedicineSubscriptionMediator_Factory.create. The flavour-only modules have no
      // field of their own, so their factories are created inline here.
      case "medicine":
        this.applicationMediatorProvider =
            MedicineSubscriptionMediator_Factory.create(
                authenticationModuleProvider,
                MissionModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                MedicineOnbordingModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                MedicalCourseLevelModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                MedicalLectureModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                settingsModuleProvider,
                SubscriptionModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                SubscribedUserModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                appSharedPreferencesProvider,
                provideApplicationProvider,
                MedicalConfirmationModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                MedicalSearchModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                unlockContentModuleProvider,
                BookmatcherBookPageModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                logoutModuleProvider,
                BookmarkListModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                FreeTrialOnDemandModule_Factory.create(provideApplicationProvider, genericModuleProvider));
        // Without this break, the erudite assignment below would overwrite the medicine provider.
        break;
      // Thirteen positional inputs. Unlike medicine, it reuses onbordingModuleProvider and
      // confirmationModuleProvider, adds an inline PhaseModule factory, and takes no
      // unlock-content, bookmark or free-trial modules.
      case "erudite":
        this.applicationMediatorProvider =
            EruditeMediator_Factory.create(
                authenticationModuleProvider,
                MissionModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                PhaseModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                onbordingModuleProvider,
                MedicalCourseLevelModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                MedicalLectureModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                settingsModuleProvider,
                SubscriptionModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                appSharedPreferencesProvider,
                provideApplicationProvider,
                confirmationModuleProvider,
                MedicalSearchModule_Factory.create(provideApplicationProvider, genericModuleProvider),
                logoutModuleProvider);
        break;
      // Eight inputs, with the application provider first, unlike the other flavours. It is the
      // only mediator factory here that takes no appSharedPreferencesProvider.
      case "sso":
        this.applicationMediatorProvider =
            SSOMediator_Factory.create(
                provideApplicationProvider,
                authenticationModuleProvider,
                homeModuleProvider,
                courseModuleProvider,
                lectureModuleProvider,
                settingsModuleProvider,
                searchModuleProvider,
                logoutModuleProvider);
        break;
      // Reached for "application" and for any value that no case matches. Its thirteen inputs are
      // all provider fields set above, none created inline.
      default:
        this.applicationMediatorProvider =
            ApplicationMediator_Factory.create(
                authenticationModuleProvider,
                homeModuleProvider,
                onbordingModuleProvider,
                courseModuleProvider,
                lectureModuleProvider,
                settingsModuleProvider,
                paymentModuleProvider,
                provideApplicationProvider,
                appSharedPreferencesProvider,
                confirmationModuleProvider,
                searchModuleProvider,
                unlockContentModuleProvider,
                logoutModuleProvider);
    }
    // Set after the switch because it needs whichever mediator provider the switch chose. The raw
    // Provider cast lets the wildcard-typed field pass where the factory expects a plain provider.
    // The manager itself is cached but the mediator provider is not, so any get() the manager
    // makes on it yields a new mediator.
    this.applicationDownloadManagerProvider =
        DoubleCheck.provider(ApplicationDownloadManager_Factory.create(
            downloadConsumerProvider,
            appSharedPreferencesProvider,
            provideApplicationProvider,
            (Provider) applicationMediatorProvider));
    // Cached as well, and placed last because it takes the cached download manager provider. The
    // OfflineContentManager therefore works with the same ApplicationDownloadManager that injected
    // targets receive.
    this.offlineContentManagerProvider =
        DoubleCheck.provider(OfflineContentManager_Factory.create(
            provideApplicationProvider,
            appSharedPreferencesProvider,
            UIMessagesHandler_Factory.create(),
            applicationDownloadManagerProvider));
  }

  /**
   * Fills two members on the application object: a new AppSharedPreferences and the
   * ConnectivityManager from AppModule. Nothing set up in initialize is touched.
   */
  @Override
  public void inject(SelvivoApplication application) {
    injectSelvivoApplication(application);
  }

  /**
   * Runs only the five shared activity steps. A subclass with its own overload, such as
   * TabsActivity, repeats these five at the head of its helper and then adds its own.
   */
  @Override
  public void inject(RequestedOrientationActivity activity) {
    injectRequestedOrientationActivity(activity);
  }

  @Override
  public void inject(TabsActivity activity) {
    injectTabsActivity(activity);
  }

  /**
   * A single injection builds two mediators, one for the base member and one for
   * AutoLoginActivity's own.
   */
  @Override
  public void inject(AutoLoginActivity activity) {
    injectAutoLoginActivity(activity);
  }

  @Override
  public void inject(ConnectionChangeReceiver receiver) {
    injectConnectionChangeReceiver(receiver);
  }

  /**
   * The receiver ends up holding the cached ApplicationDownloadManager, not a new one.
   */
  @Override
  public void inject(DownloadManagerReceiver receiver) {
    injectDownloadManagerReceiver(receiver);
  }

  @Override
  public void inject(PhoneStateReceiver receiver) {
    injectPhoneStateReceiver(receiver);
  }

  @Override
  public void inject(DatabaseExtractManager databaseExtractManager) {
    injectDatabaseExtractManager(databaseExtractManager);
  }

  @Override
  public void inject(SelvivoMigration selvivoMigration) {
    injectSelvivoMigration(selvivoMigration);
  }

  @Override
  public void inject(AuthenticationActivity activity) {
    injectAuthenticationActivity(activity);
  }

  @Override
  public void inject(SubscriptionFragment subscriptionFragment) {
    injectSubscriptionFragment(subscriptionFragment);
  }

  /**
   * Overloads are picked by static type at compile time. A fragment passed through a BaseFragment
   * reference lands here and gets only the two base members, even when its runtime class has a
   * more specific overload.
   */
  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(ConfirmAccountActivity confirmAccountActivity) {
    injectConfirmAccountActivity(confirmAccountActivity);
  }

  @Override
  public void inject(ConfirmAccountFragment confirmAccountFragment) {
    injectConfirmAccountFragment(confirmAccountFragment);
  }

  @Override
  public void inject(SSOLoginActivity ssoLoginActivity) {
    injectSSOLoginActivity(ssoLoginActivity);
  }

  /**
   * LoginActivity has an overload of its own, but its helper sets exactly the members that
   * injectAuthenticationActivity sets.
   */
  @Override
  public void inject(LoginActivity loginActivity) {
    injectLoginActivity(loginActivity);
  }

  @Override
  public void inject(LogoutActivity logoutActivity) {
    injectLogoutActivity(logoutActivity);
  }

  @Override
  public void inject(MedicalConfirmAccountActivity medicalConfirmAccountActivity) {
    injectMedicalConfirmAccountActivity(medicalConfirmAccountActivity);
  }

  @Override
  public void inject(MedicalConfirmAccountFragment medicalConfirmAccountFragment) {
    injectMedicalConfirmAccountFragment(medicalConfirmAccountFragment);
  }

  /**
   * Reaches the same helper that getMedicalSocialLoginConfirmAccountFragment uses, so a fragment
   * filled either way ends up with the same members.
   */
  @Override
  public void inject(
      MedicalSocialLoginConfirmAccountFragment medicalSocialLoginConfirmAccountFragment) {
    injectMedicalSocialLoginConfirmAccountFragment(medicalSocialLoginConfirmAccountFragment);
  }

  @Override
  public void inject(RegisterActivity registerActivity) {
    injectRegisterActivity(registerActivity);
  }

  @Override
  public void inject(RegistrationModalActivity registrationModalActivity) {
    injectRegistrationModalActivity(registrationModalActivity);
  }

  @Override
  public void inject(RegistrationPreviewFragment registrationPreviewFragment) {
    injectRegistrationPreviewFragment(registrationPreviewFragment);
  }

  @Override
  public void inject(SliderActivity sliderActivity) {
    injectSliderActivity(sliderActivity);
  }

  @Override
  public void inject(VerifyEmailOptionsActivity verifyEmailOptionsActivity) {
    injectVerifyEmailOptionsActivity(verifyEmailOptionsActivity);
  }

  @Override
  public void inject(VerifyEmailOptionsFragment verifyEmailOptionsFragment) {
    injectVerifyEmailOptionsFragment(verifyEmailOptionsFragment);
  }

  @Override
  public void inject(ActiveUserService activeUserService) {
    injectActiveUserService(activeUserService);
  }

  @Override
  public void inject(BookmarkListActivity bookmarkListActivity) {
    injectBookmarkListActivity(bookmarkListActivity);
  }

  @Override
  public void inject(BookmarkListFragment bookmarkListFragment) {
    injectBookmarkListFragment(bookmarkListFragment);
  }

  @Override
  public void inject(BookmarksFragment bookmarksFragment) {
    injectBookmarksFragment(bookmarksFragment);
  }

  @Override
  public void inject(MultipleBookmarkSelectionFragment multipleBookmarkSelectionFragment) {
    injectMultipleBookmarkSelectionFragment(multipleBookmarkSelectionFragment);
  }

  @Override
  public void inject(MultipleBookmarkSelectionListActivity multipleBookmarkSelectionListActivity) {
    injectMultipleBookmarkSelectionListActivity(multipleBookmarkSelectionListActivity);
  }

  @Override
  public void inject(QuizBookmarksFragment quizBookmarksFragment) {
    injectQuizBookmarksFragment(quizBookmarksFragment);
  }

  @Override
  public void inject(BookmarksAdapter bookmarksAdapter) {
    injectBookmarksAdapter(bookmarksAdapter);
  }

  @Override
  public void inject(SelectBookmarkListAdapter selectBookmarkListAdapter) {
    injectSelectBookmarkListAdapter(selectBookmarkListAdapter);
  }

  @Override
  public void inject(BookListActivity bookListActivity) {
    injectBookListActivity(bookListActivity);
  }

  @Override
  public void inject(BookListAdapter bookListAdapter) {
    injectBookListAdapter(bookListAdapter);
  }

  @Override
  public void inject(BookPageSearchResultsActivity bookPageSearchResultsActivity) {
    injectBookPageSearchResultsActivity(bookPageSearchResultsActivity);
  }

  @Override
  public void inject(BookmatcherFragment bookmatcherFragment) {
    injectBookmatcherFragment(bookmatcherFragment);
  }

  @Override
  public void inject(EnterBookPageActivity enterBookPageActivity) {
    injectEnterBookPageActivity(enterBookPageActivity);
  }

  @Override
  public void inject(NoBookPageSearchResultsFragment noBookPageSearchResultsFragment) {
    injectNoBookPageSearchResultsFragment(noBookPageSearchResultsFragment);
  }

  @Override
  public void inject(NoScanResultsFragment noScanResultsFragment) {
    injectNoScanResultsFragment(noScanResultsFragment);
  }

  @Override
  public void inject(
      ScanLimitReachedTransparentActivity scanLimitReachedTransparentActivity) {
    injectScanLimitReachedTransparentActivity(scanLimitReachedTransparentActivity);
  }

  @Override
  public void inject(ScanPageActivity scanPageActivity) {
    injectScanPageActivity(scanPageActivity);
  }

  @Override
  public void inject(ScanResultsFragment scanResultsFragment) {
    injectScanResultsFragment(scanResultsFragment);
  }

  @Override
  public void inject(ScanSearchResultsActivity scanSearchResultsActivity) {
    injectScanSearchResultsActivity(scanSearchResultsActivity);
  }


  @Override
  public void inject(CourseDeciderActivity courseDeciderActivity) {
    injectCourseDeciderActivity(courseDeciderActivity);
  }

  @Override
  public void inject(CourseDeciderFragment courseDeciderFragment) {
    injectCourseDeciderFragment(courseDeciderFragment);
  }

  @Override
  public void inject(LearnCourseActivity learnCourseActivity) {
    injectLearnCourseActivity(learnCourseActivity);
  }

  @Override
  public void inject(LearnCourseFragment learnCourseFragment) {
    injectLearnCourseFragment(learnCourseFragment);
  }

  @Override
  public void inject(CourseExpandableListAdapter courseExpandableListAdapter) {
    injectCourseExpandableListAdapter(courseExpandableListAdapter);
  }

  @Override
  public void inject(OfflineCoursesCardViewAdapter offlineCoursesCardViewAdapter) {
    injectOfflineCoursesCardViewAdapter(offlineCoursesCardViewAdapter);
  }

  @Override
  public void inject(CoursesContentService coursesContentService) {
    injectCoursesContentService(coursesContentService);
  }

  @Override
  public void inject(CourseDetailsFragment courseDetailsFragment) {
    injectCourseDetailsFragment(courseDetailsFragment);
  }

  @Override
  public void inject(DescriptionModalFragment descriptionModalFragment) {
    injectDescriptionModalFragment(descriptionModalFragment);
  }

  @Override
  public void inject(DiscoverCourseContentFragment discoverCourseContentFragment) {
    injectDiscoverCourseContentFragment(discoverCourseContentFragment);
  }

  @Override
  public void inject(DiscoverModalActivity discoverModalActivity) {
    injectDiscoverModalActivity(discoverModalActivity);
  }

  @Override
  public void inject(DiscoverSubportalsFragment discoverSubportalsFragment) {
    injectDiscoverSubportalsFragment(discoverSubportalsFragment);
  }

  @Override
  public void inject(DiscoverVerticalActivity discoverVerticalActivity) {
    injectDiscoverVerticalActivity(discoverVerticalActivity);
  }

  @Override
  public void inject(DiscoverVerticalFragment discoverVerticalFragment) {
    injectDiscoverVerticalFragment(discoverVerticalFragment);
  }

  @Override
  public void inject(PaymentFragment paymentFragment) {
    injectPaymentFragment(paymentFragment);
  }

  @Override
  public void inject(ReviewsModalFragment reviewsModalFragment) {
    injectReviewsModalFragment(reviewsModalFragment);
  }

  @Override
  public void inject(SearchActivity searchActivity) {
    injectSearchActivity(searchActivity);
  }

  @Override
  public void inject(SearchResultFragment searchResultFragment) {
    injectSearchResultFragment(searchResultFragment);
  }

  @Override
  public void inject(CoursesCardViewAdapter coursesCardViewAdapter) {
    injectCoursesCardViewAdapter(coursesCardViewAdapter);
  }

  /**
   * A second CoursesCardViewAdapter lives in the search.adapter package. The fully qualified type
   * keeps the two overloads apart, and its helper carries a 2 suffix because both simple names
   * match.
   */
  @Override
  public void inject(de.selvivo.android.module.search.adapter.CoursesCardViewAdapter coursesCardViewAdapter) {
    injectCoursesCardViewAdapter2(coursesCardViewAdapter);
  }

  @Override
  public void inject(LecturesCardViewAdapter lecturesCardViewAdapter) {
    injectLecturesCardViewAdapter(lecturesCardViewAdapter);
  }

  @Override
  public void inject(SearchResultContentGridViewAdapter searchResultContentGridViewAdapter) {
    injectSearchResultContentGridViewAdapter(searchResultContentGridViewAdapter);
  }

  /**
   * The helper first applies the discover CoursesCardViewAdapter step and then its own, so each
   * call builds two GlideWrappers.
   */
  @Override
  public void inject(SelectableCoursesCardViewAdapter selectableCoursesCardViewAdapter) {
    injectSelectableCoursesCardViewAdapter(selectableCoursesCardViewAdapter);
  }

  @Override
  public void inject(SubportalGridViewAdapter subportalGridViewAdapter) {
    injectSubportalGridViewAdapter(subportalGridViewAdapter);
  }

  @Override
  public void inject(FreeTrialOnDemandActivity freeTrialOnDemandActivity) {
    injectFreeTrialOnDemandActivity(freeTrialOnDemandActivity);
  }

  @Override
  public void inject(FreeTrialOnDemandFragment freeTrialOnDemandFragment) {
    injectFreeTrialOnDemandFragment(freeTrialOnDemandFragment);
  }

  @Override
  public void inject(AssignmentsAdapter assignmentsAdapter) {
    injectAssignmentsAdapter(assignmentsAdapter);
  }

  @Override
  public void inject(AssignmentsFragment assignmentsFragment) {
    injectAssignmentsFragment(assignmentsFragment);
  }

  @Override
  public void inject(CurriculumContentCardAdapter curriculumContentCardAdapter) {
    injectCurriculumContentCardAdapter(curriculumContentCardAdapter);
  }

  @Override
  public void inject(EmptyHomeFragment emptyHomeFragment) {
    injectEmptyHomeFragment(emptyHomeFragment);
  }

  @Override
  public void inject(HomeCardsAdapter homeCardsAdapter) {
    injectHomeCardsAdapter(homeCardsAdapter);
  }

  @Override
  public void inject(HomeContentFragment homeContentFragment) {
    injectHomeContentFragment(homeContentFragment);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    injectHomeFragment(homeFragment);
  }

  @Override
  public void inject(HomeMedActivity homeMedActivity) {
    injectHomeMedActivity(homeMedActivity);
  }

  @Override
  public void inject(RecommendedLecturesAdapter recommendedLecturesAdapter) {
    injectRecommendedLecturesAdapter(recommendedLecturesAdapter);
  }

  @Override
  public void inject(SchedulesAdapter schedulesAdapter) {
    injectSchedulesAdapter(schedulesAdapter);
  }

  @Override
  public void inject(UserFreeTrialFragment userFreeTrialFragment) {
    injectUserFreeTrialFragment(userFreeTrialFragment);
  }

  @Override
  public void inject(LectureActivity lectureActivity) {
    injectLectureActivity(lectureActivity);
  }

  @Override
  public void inject(PromoVideoView promoVideoView) {
    injectPromoVideoView(promoVideoView);
  }

  @Override
  public void inject(DlmsCardViewAdapter dlmsCardViewAdapter) {
    injectDlmsCardViewAdapter(dlmsCardViewAdapter);
  }

  @Override
  public void inject(CardChapterFragment cardChapterFragment) {
    injectCardChapterFragment(cardChapterFragment);
  }

  @Override
  public void inject(CardCommentsFragment cardCommentsFragment) {
    injectCardCommentsFragment(cardCommentsFragment);
  }

  @Override
  public void inject(CardDlmsFragment cardDlmsFragment) {
    injectCardDlmsFragment(cardDlmsFragment);
  }

  @Override
  public void inject(CardNotesFragment cardNotesFragment) {
    injectCardNotesFragment(cardNotesFragment);
  }

  @Override
  public void inject(CardQuizFragment cardQuizFragment) {
    injectCardQuizFragment(cardQuizFragment);
  }

  @Override
  public void inject(CommentsAdapter commentsAdapter) {
    injectCommentsAdapter(commentsAdapter);
  }

  @Override
  public void inject(Exoplayer exoplayer) {
    injectExoplayer(exoplayer);
  }

  @Override
  public void inject(FinalExamFragment finalExamFragment) {
    injectFinalExamFragment(finalExamFragment);
  }

  @Override
  public void inject(LectureQuizOverviewFragment lectureQuizOverviewFragment) {
    injectLectureQuizOverviewFragment(lectureQuizOverviewFragment);
  }

  @Override
  public void inject(QuestionFragment questionFragment) {
    injectQuestionFragment(questionFragment);
  }

  @Override
  public void inject(QuizActivity quizActivity) {
    injectQuizActivity(quizActivity);
  }

  @Override
  public void inject(QuizOverviewActivity quizOverviewActivity) {
    injectQuizOverviewActivity(quizOverviewActivity);
  }

  @Override
  public void inject(CourseActivity courseActivity) {
    injectCourseActivity(courseActivity);
  }

  @Override
  public void inject(CourseTrinityFragment courseTrinityFragment) {
    injectCourseTrinityFragment(courseTrinityFragment);
  }

  @Override
  public void inject(TopicReviewsFragment topicReviewsFragment) {
    injectTopicReviewsFragment(topicReviewsFragment);
  }

  @Override
  public void inject(CourseAdapter courseAdapter) {
    injectCourseAdapter(courseAdapter);
  }

  @Override
  public void inject(LecturesAdapter lecturesAdapter) {
    injectLecturesAdapter(lecturesAdapter);
  }

  @Override
  public void inject(TopicReviewCardViewAdapter topicReviewCardViewAdapter) {
    injectTopicReviewCardViewAdapter(topicReviewCardViewAdapter);
  }

  @Override
  public void inject(MedicalVideoLectureActivity medicalVideoLectureActivity) {
    injectMedicalVideoLectureActivity(medicalVideoLectureActivity);
  }

  @Override
  public void inject(TransparentFragment transparentFragment) {
    injectTransparentFragment(transparentFragment);
  }

  @Override
  public void inject(CurriculumPickerCourseFragment curriculumPickerCourseFragment) {
    injectCurriculumPickerCourseFragment(curriculumPickerCourseFragment);
  }

  @Override
  public void inject(MedicineOnbordingFragment medicineOnbordingFragment) {
    injectMedicineOnbordingFragment(medicineOnbordingFragment);
  }

  @Override
  public void inject(MedicineTopicsActivity medicineTopicsActivity) {
    injectMedicineTopicsActivity(medicineTopicsActivity);
  }

  @Override
  public void inject(TopicCoursesFragment topicCoursesFragment) {
    injectTopicCoursesFragment(topicCoursesFragment);
  }

  @Override
  public void inject(TopicsActivity topicsActivity) {
    injectTopicsActivity(topicsActivity);
  }

  @Override
  public void inject(TopicsFragment topicsFragment) {
    injectTopicsFragment(topicsFragment);
  }

  @Override
  public void inject(PaymentActivity paymentActivity) {
    injectPaymentActivity(paymentActivity);
  }

  @Override
  public void inject(SubscribedUserActivity subscribedUserActivity) {
    injectSubscribedUserActivity(subscribedUserActivity);
  }

  @Override
  public void inject(SubscribedUserFragment subscribedUserFragment) {
    injectSubscribedUserFragment(subscribedUserFragment);
  }

  @Override
  public void inject(SubscriptionActivity subscriptionActivity) {
    injectSubscriptionActivity(subscriptionActivity);
  }

  @Override
  public void inject(PaymentUtils paymentUtils) {
    injectPaymentUtils(paymentUtils);
  }

  @Override
  public void inject(PaymentVerificationService paymentVerificationService) {
    injectPaymentVerificationService(paymentVerificationService);
  }

  @Override
  public void inject(CourseFragment courseFragment) {
    injectCourseFragment(courseFragment);
  }

  @Override
  public void inject(PhaseTrinityTabsFragment phaseTrinityTabsFragment) {
    injectPhaseTrinityTabsFragment(phaseTrinityTabsFragment);
  }

  @Override
  public void inject(QuizPhaseFragment quizPhaseFragment) {
    injectQuizPhaseFragment(quizPhaseFragment);
  }

  @Override
  public void inject(EmptyQbankFragment emptyQbankFragment) {
    injectEmptyQbankFragment(emptyQbankFragment);
  }

  @Override
  public void inject(QOTDWebviewActivity qotdWebviewActivity) {
    injectQOTDWebviewActivity(qotdWebviewActivity);
  }

  @Override
  public void inject(QbankAdapter qbankAdapter) {
    injectQbankAdapter(qbankAdapter);
  }

  @Override
  public void inject(QbankCurriculumPickerFragment qbankCurriculumPickerFragment) {
    injectQbankCurriculumPickerFragment(qbankCurriculumPickerFragment);
  }

  @Override
  public void inject(QbankFragment qbankFragment) {
    injectQbankFragment(qbankFragment);
  }

  @Override
  public void inject(QbankWebViewFragment qbankWebViewFragment) {
    injectQbankWebViewFragment(qbankWebViewFragment);
  }

  @Override
  public void inject(SubscribeNowQbankFragment subscribeNowQbankFragment) {
    injectSubscribeNowQbankFragment(subscribeNowQbankFragment);
  }

  @Override
  public void inject(LectureQuizFragment lectureQuizFragment) {
    injectLectureQuizFragment(lectureQuizFragment);
  }

  @Override
  public void inject(QuestionListQuizFragment questionListQuizFragment) {
    injectQuestionListQuizFragment(questionListQuizFragment);
  }

  @Override
  public void inject(RegularQuestionFragment regularQuestionFragment) {
    injectRegularQuestionFragment(regularQuestionFragment);
  }

  @Override
  public void inject(RegularQuizOverviewFragment regularQuizOverviewFragment) {
    injectRegularQuizOverviewFragment(regularQuizOverviewFragment);
  }

  @Override
  public void inject(DocumentsSearchResultsFragment documentsSearchResultsFragment) {
    injectDocumentsSearchResultsFragment(documentsSearchResultsFragment);
  }

  @Override
  public void inject(LectureListSearchResultFragment lectureListSearchResultFragment) {
    injectLectureListSearchResultFragment(lectureListSearchResultFragment);
  }

  @Override
  public void inject(MedicalSearchActivity medicalSearchActivity) {
    injectMedicalSearchActivity(medicalSearchActivity);
  }

  @Override
  public void inject(MedicalSearchResultFragment medicalSearchResultFragment) {
    injectMedicalSearchResultFragment(medicalSearchResultFragment);
  }

  @Override
  public void inject(QuizQuestionsListSearchFragment quizQuestionsListSearchFragment) {
    injectQuizQuestionsListSearchFragment(quizQuestionsListSearchFragment);
  }

  @Override
  public void inject(QuizSearchResultFragment quizSearchResultFragment) {
    injectQuizSearchResultFragment(quizSearchResultFragment);
  }

  @Override
  public void inject(TopicReviewsSearchResultFragment topicReviewsSearchResultFragment) {
    injectTopicReviewsSearchResultFragment(topicReviewsSearchResultFragment);
  }

  @Override
  public void inject(UnlockContentActivity unlockContentActivity) {
    injectUnlockContentActivity(unlockContentActivity);
  }

  @Override
  public void inject(UnlockContentFragment unlockContentFragment) {
    injectUnlockContentFragment(unlockContentFragment);
  }

  @Override
  public void inject(VideoResultFragment videoResultFragment) {
    injectVideoResultFragment(videoResultFragment);
  }

  @Override
  public void inject(WhiteLabelSearchResultFragment whiteLabelSearchResultFragment) {
    injectWhiteLabelSearchResultFragment(whiteLabelSearchResultFragment);
  }

  @Override
  public void inject(SearchQuestionsAdapter searchQuestionsAdapter) {
    injectSearchQuestionsAdapter(searchQuestionsAdapter);
  }

  @Override
  public void inject(TopicReviewViewAdapter topicReviewViewAdapter) {
    injectTopicReviewViewAdapter(topicReviewViewAdapter);
  }

  @Override
  public void inject(FeedbackFragment feedbackFragment) {
    injectFeedbackFragment(feedbackFragment);
  }

  @Override
  public void inject(SettingsContainerActivity settingsContainerActivity) {
    injectSettingsContainerActivity(settingsContainerActivity);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    injectWebViewActivity(webViewActivity);
  }

  @Override
  public void inject(SpacedRepetitionQuestionFragment spacedRepetitionQuestionFragment) {
    injectSpacedRepetitionQuestionFragment(spacedRepetitionQuestionFragment);
  }

  @Override
  public void inject(SpacedRepetitionQuizOverviewFragment spacedRepetitionQuizOverviewFragment) {
    injectSpacedRepetitionQuizOverviewFragment(spacedRepetitionQuizOverviewFragment);
  }

  @Override
  public void inject(BoughtCoursesFragment boughtCoursesFragment) {
    injectBoughtCoursesFragment(boughtCoursesFragment);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  /**
   * ApiService, SelvivoRetryPolicy, GlideWrapper and AppSharedPreferences are injected after they
   * are constructed, through the same void-return path as the screens. Members filled in here are
   * not available inside their constructors.
   */
  @Override
  public void inject(ApiService apiService) {
    injectApiService(apiService);
  }

  @Override
  public void inject(SelvivoRetryPolicy selvivoRetryPolicy) {
    injectSelvivoRetryPolicy(selvivoRetryPolicy);
  }

  /**
   * Sets only the three BaseAppFragment members. Fragments with their own overload get those three
   * steps at the start of their helper, but one passed through a BaseAppFragment reference stops
   * here.
   */
  @Override
  public void inject(BaseAppFragment baseAppFragment) {
    injectBaseAppFragment(baseAppFragment);
  }

  @Override
  public void inject(TranslationSafeWebView translationSafeWebView) {
    injectTranslationSafeWebView(translationSafeWebView);
  }

  /**
   * For a GlideWrapper that the caller built itself; getGlideWrapper uses the same helper for the
   * wrappers made inside this component.
   */
  @Override
  public void inject(GlideWrapper glideWrapper) {
    injectGlideWrapper(glideWrapper);
  }

  /**
   * Sets only the application member. The SharedPreferences inside an AppSharedPreferences passed
   * here are whatever its constructor received.
   */
  @Override
  public void inject(AppSharedPreferences appSharedPreferences) {
    injectAppSharedPreferences(appSharedPreferences);
  }



  /**
   * Returns the instance so that getAppSharedPreferences can build and fill in one expression.
   * Only the application is set here; the SharedPreferences arrive through the constructor.
   */
  private AppSharedPreferences injectAppSharedPreferences(
      AppSharedPreferences instance) {
    AppSharedPreferences_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Both members are obtained on this call: a new AppSharedPreferences and whatever the
   * AppModule's ConnectivityManager method returns.
   */
  private SelvivoApplication injectSelvivoApplication(
      SelvivoApplication instance) {
    SelvivoApplication_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    SelvivoApplication_MembersInjector.injectConnectivityManager(
        instance, AppModule_ProvideConnectivityManagerFactory.provideConnectivityManager(appModule));

    return instance;
  }

  /**
   * The intent comes from AppModule on each call, so whether two GenericModules share one Intent
   * depends only on what that method returns.
   */
  private GenericModule injectGenericModule(GenericModule instance) {
    GenericModule_MembersInjector.injectIntent(
        instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    return instance;
  }

  /**
   * Sets the application first, then a GenericModule from getGenericModule. The other module
   * helpers below repeat these two steps through their own injector classes.
   */
  private AuthenticationModule injectAuthenticationModule(AuthenticationModule instance) {
    AuthenticationModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private HomeModule injectHomeModule(HomeModule instance) {
    HomeModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private OnbordingModule injectOnbordingModule(OnbordingModule instance) {
    OnbordingModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    OnbordingModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private CourseModule injectCourseModule(CourseModule instance) {
    CourseModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CourseModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private LectureModule injectLectureModule(LectureModule instance) {
    LectureModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private SettingsModule injectSettingsModule(SettingsModule instance) {
    SettingsModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SettingsModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private PaymentModule injectPaymentModule(PaymentModule instance) {
    PaymentModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PaymentModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private ConfirmationModule injectConfirmationModule(ConfirmationModule instance) {
    ConfirmationModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConfirmationModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private SearchModule injectSearchModule(SearchModule instance) {
    SearchModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SearchModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private UnlockContentModule injectUnlockContentModule(UnlockContentModule instance) {
    UnlockContentModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    UnlockContentModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  private LogoutModule injectLogoutModule(LogoutModule instance) {
    LogoutModule_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutModule_MembersInjector.injectGenericModule(instance, getGenericModule());

    return instance;
  }

  /**
   * Fills thirteen members in one pass. Eleven of them are modules, each built with its own
   * GenericModule, so one call creates eleven modules, eleven GenericModules and one
   * AppSharedPreferences. None of these modules is shared with another mediator or with the
   * provider-built ones.
   */
  private ApplicationMediator injectApplicationMediator(ApplicationMediator instance) {
    ApplicationMediator_MembersInjector.injectAuthenticationModule(
        instance, getAuthenticationModule());
    ApplicationMediator_MembersInjector.injectHomeModule(instance, getHomeModule());
    ApplicationMediator_MembersInjector.injectOnbordingModule(instance, getOnbordingModule());
    ApplicationMediator_MembersInjector.injectCoursesModel(instance, getCourseModule());
    ApplicationMediator_MembersInjector.injectLectureModule(instance, getLectureModule());
    ApplicationMediator_MembersInjector.injectSettingsModule(instance, getSettingsModule());
    ApplicationMediator_MembersInjector.injectPaymentModule(instance, getPaymentModule());
    ApplicationMediator_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ApplicationMediator_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    ApplicationMediator_MembersInjector.injectConfirmationModule(
        instance, getConfirmationModule());
    ApplicationMediator_MembersInjector.injectSearchModule(instance, getSearchModule());
    ApplicationMediator_MembersInjector.injectUnlockContentModule(
        instance, getUnlockContentModule());
    ApplicationMediator_MembersInjector.injectLogoutModule(instance, getLogoutModule());

    return instance;
  }

  /**
   * These five steps open every activity helper that uses the RequestedOrientationActivity
   * injector. The mediator and AppSharedPreferences are new on each call, and the
   * SharedPreferences comes straight from AppModule. Only the ApplicationDownloadManager is known
   * to be one object across activities, since its provider is cached.
   */
  private RequestedOrientationActivity injectRequestedOrientationActivity(
      RequestedOrientationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());

    return instance;
  }

  /**
   * The base five plus the OfflineContentManager, which is the cached instance that
   * ConnectionChangeReceiver and several fragments also hold.
   */
  private TabsActivity injectTabsActivity(TabsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    TabsActivity_MembersInjector.injectOfflineContentManager(
        instance, offlineContentManagerProvider.get());

    return instance;
  }

  /**
   * Calls getApplicationMediator twice, once for the base member and once for its own, so the
   * activity holds two separate mediators. In the "application" flavour that means 22 freshly
   * built modules. It also gets two AppSharedPreferences and one new UIMessagesHandler.
   */
  private AutoLoginActivity injectAutoLoginActivity(AutoLoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    AutoLoginActivity_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    AutoLoginActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    AutoLoginActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AutoLoginActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * Two members: the application and the cached OfflineContentManager, so the receiver and the
   * screens hold the same manager.
   */
  private ConnectionChangeReceiver injectConnectionChangeReceiver(
      ConnectionChangeReceiver instance) {
    ConnectionChangeReceiver_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConnectionChangeReceiver_MembersInjector.injectOfflineContentManager(
        instance, offlineContentManagerProvider.get());

    return instance;
  }

  /**
   * One member, the cached ApplicationDownloadManager: the same object that activities and the
   * OfflineContentManager receive.
   */
  private DownloadManagerReceiver injectDownloadManagerReceiver(
      DownloadManagerReceiver instance) {
    DownloadManagerReceiver_MembersInjector.injectDownloadManagerApp(
        instance, applicationDownloadManagerProvider.get());

    return instance;
  }

  /**
   * Only the application is set. The receiver gets no preferences, mediator or managers.
   */
  private PhoneStateReceiver injectPhoneStateReceiver(PhoneStateReceiver instance) {
    PhoneStateReceiver_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  /**
   * Gets a new AppSharedPreferences and nothing else, so this injection builds no mediator.
   */
  private DatabaseExtractManager injectDatabaseExtractManager(
      DatabaseExtractManager instance) {
    DatabaseExtractManager_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * The same single member as DatabaseExtractManager: a new AppSharedPreferences.
   */
  private SelvivoMigration injectSelvivoMigration(SelvivoMigration instance) {
    SelvivoMigration_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * The base five, then four AuthenticationActivity members: a new UIMessagesHandler, a second
   * mediator, the application again and a second AppSharedPreferences. LoginActivity and
   * RegisterActivity run exactly these nine steps.
   */
  private AuthenticationActivity injectAuthenticationActivity(
      AuthenticationActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(
        instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    AuthenticationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * The three BaseAppFragment steps, then two of its own. It gets no mediator, and its base and
   * own preference members hold two different AppSharedPreferences objects.
   */
  private SubscriptionFragment injectSubscriptionFragment(SubscriptionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());
    SubscriptionFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  /**
   * Two members and no preferences, unlike the BaseAppFragment steps, which also set an
   * AppSharedPreferences.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));

    return instance;
  }

  /**
   * The base five, then the account fragment exactly as AppModule returns it; this helper does not
   * pass it through injectConfirmAccountFragment.
   */
  private ConfirmAccountActivity injectConfirmAccountActivity(
      ConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    ConfirmAccountActivity_MembersInjector.injectConfirmAccountFragment(
        instance, AppModule_ProvideConfirmAccountFragmentFactory.provideConfirmAccountFragment(appModule));

    return instance;
  }

  /**
   * Three base steps and three of its own. One mediator is built, while the application and a new
   * AppSharedPreferences are each set twice, once per injector.
   */
  private ConfirmAccountFragment injectConfirmAccountFragment(ConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ConfirmAccountFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    ConfirmAccountFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * Same shape as injectAuthenticationActivity but through SSOLoginActivity's own injector: nine
   * steps, two separate mediators and two AppSharedPreferences.
   */
  private SSOLoginActivity injectSSOLoginActivity(SSOLoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    SSOLoginActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    SSOLoginActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    SSOLoginActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SSOLoginActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * Uses the AuthenticationActivity injector for its own members, so its steps match
   * injectAuthenticationActivity one for one and each login screen gets two mediators.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(
        instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    AuthenticationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * Skips the base five, so a logout screen filled here gets no ApplicationDownloadManager and no
   * raw SharedPreferences. It gets four members, with one mediator.
   */
  private LogoutActivity injectLogoutActivity(LogoutActivity instance) {
    LogoutActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    LogoutActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    LogoutActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LogoutActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());

    return instance;
  }

  /**
   * Serves both inject(MedicalSocialLoginConfirmAccountFragment) and
   * getMedicalSocialLoginConfirmAccountFragment. Base three, then one mediator, the application
   * again and a second AppSharedPreferences.
   */
  private MedicalSocialLoginConfirmAccountFragment
      injectMedicalSocialLoginConfirmAccountFragment(
          MedicalSocialLoginConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSocialLoginConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(
        instance, getAppSharedPreferences());

    return instance;
  }


  /**
   * The two fragments arrive differently. The confirm-account one comes from AppModule as
   * returned, while the social-login one is created and filled by its getter, which adds a second
   * mediator to the activity's own.
   */
  private MedicalConfirmAccountActivity injectMedicalConfirmAccountActivity(MedicalConfirmAccountActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    MedicalConfirmAccountActivity_MembersInjector.injectConfirmAccountFragment(instance, AppModule_ProvideMedicalConfirmAccountFragmentFactory.provideMedicalConfirmAccountFragment(appModule));
    MedicalConfirmAccountActivity_MembersInjector.injectConfirmSocialAccountFragment(instance, getMedicalSocialLoginConfirmAccountFragment());
    return instance;
  }

  /**
   * Six steps and one mediator. The application and a new AppSharedPreferences are set once by the
   * base injector and again by its own.
   */
  private MedicalConfirmAccountFragment injectMedicalConfirmAccountFragment(MedicalConfirmAccountFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalConfirmAccountFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    MedicalConfirmAccountFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalConfirmAccountFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The same nine steps as injectAuthenticationActivity, through the same AuthenticationActivity
   * injector, giving two mediators.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    AuthenticationActivity_MembersInjector.injectUserInterfaceMessagesHandler(instance, new UIMessagesHandler());
    AuthenticationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    AuthenticationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AuthenticationActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the base five; no step from an injector of its own runs.
   */
  private RegistrationModalActivity injectRegistrationModalActivity(RegistrationModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The base three plus an Intent from AppModule. No mediator is built.
   */
  private RegistrationPreviewFragment injectRegistrationPreviewFragment(RegistrationPreviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RegistrationPreviewFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    return instance;
  }

  /**
   * The base five, then a second mediator and the application again through SliderActivity's
   * injector, which leaves the activity with two mediators.
   */
  private SliderActivity injectSliderActivity(SliderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    SliderActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    SliderActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Five steps with a single mediator. Beyond the base preferences, no AppSharedPreferences member
   * is set.
   */
  private VerifyEmailOptionsFragment injectVerifyEmailOptionsFragment(VerifyEmailOptionsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VerifyEmailOptionsFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    VerifyEmailOptionsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The embedded fragment comes from getVerifyEmailOptionsFragment already filled, so this call
   * builds two mediators: the activity's and the fragment's.
   */
  private VerifyEmailOptionsActivity injectVerifyEmailOptionsActivity(VerifyEmailOptionsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    VerifyEmailOptionsActivity_MembersInjector.injectVerifyEmailOptionsFragment(instance, getVerifyEmailOptionsFragment());
    return instance;
  }

  /**
   * Its only member is a new AppSharedPreferences, and no mediator is built.
   */
  private ActiveUserService injectActiveUserService(ActiveUserService instance) {
    ActiveUserService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the base five.
   */
  private BookmarkListActivity injectBookmarkListActivity(BookmarkListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Eleven steps: the base three, then eight of its own. These include a second UIMessagesHandler
   * and the titles, tab images, PagerUtils and Bundle that AppModule returns. One mediator and two
   * AppSharedPreferences result.
   */
  private BookmarkListFragment injectBookmarkListFragment(BookmarkListFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmarkListFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BookmarkListFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    BookmarkListFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarkListFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    BookmarkListFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    BookmarkListFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    BookmarkListFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    BookmarkListFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Six steps. Its own injector names the mediator step injectMediator and sets the application
   * and a new AppSharedPreferences again.
   */
  private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmarksFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarksFragment_MembersInjector.injectMediator(instance, getApplicationMediator());
    BookmarksFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * No mediator: the base three plus the application and a second new UIMessagesHandler.
   */
  private MultipleBookmarkSelectionFragment injectMultipleBookmarkSelectionFragment(MultipleBookmarkSelectionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MultipleBookmarkSelectionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MultipleBookmarkSelectionFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    return instance;
  }

  /**
   * Only the base five, with no step of its own.
   */
  private MultipleBookmarkSelectionListActivity injectMultipleBookmarkSelectionListActivity(MultipleBookmarkSelectionListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The base three plus four more: one mediator, the application, the Bundle from AppModule and a
   * second AppSharedPreferences.
   */
  private QuizBookmarksFragment injectQuizBookmarksFragment(QuizBookmarksFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizBookmarksFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    QuizBookmarksFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuizBookmarksFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizBookmarksFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * No base steps, as with the other adapters here. It gets a mediator, the application and a new
   * AppSharedPreferences.
   */
  private BookmarksAdapter injectBookmarksAdapter(BookmarksAdapter instance) {
    BookmarksAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    BookmarksAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmarksAdapter_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Just the application; no mediator or preferences.
   */
  private SelectBookmarkListAdapter injectSelectBookmarkListAdapter(SelectBookmarkListAdapter instance) {
    SelectBookmarkListAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base five, then the application set a second time through BookListActivity's own injector.
   */
  private BookListActivity injectBookListActivity(BookListActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BookListActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Preferences, application and one mediator, in that order.
   */
  private BookListAdapter injectBookListAdapter(BookListAdapter instance) {
    BookListAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookListAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookListAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base five plus the application again through its own injector.
   */
  private BookPageSearchResultsActivity injectBookPageSearchResultsActivity(BookPageSearchResultsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BookPageSearchResultsActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Six steps with one mediator. The same helper fills the fragment that getBookmatcherFragment
   * makes for HomeMedActivity.
   */
  private BookmatcherFragment injectBookmatcherFragment(BookmatcherFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmatcherFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BookmatcherFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BookmatcherFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }


  /**
   * The base five, then the application, a new AppSharedPreferences and a second mediator, so the
   * activity ends up with two mediators and two AppSharedPreferences.
   */
  private EnterBookPageActivity injectEnterBookPageActivity(EnterBookPageActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    EnterBookPageActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    EnterBookPageActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    EnterBookPageActivity_MembersInjector.injectMediator(
        instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base three, then preferences, application and one mediator.
   */
  private NoBookPageSearchResultsFragment injectNoBookPageSearchResultsFragment(
      NoBookPageSearchResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    NoBookPageSearchResultsFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    NoBookPageSearchResultsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoBookPageSearchResultsFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base three plus the application and one mediator.
   */
  private NoScanResultsFragment injectNoScanResultsFragment(NoScanResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    NoScanResultsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    NoScanResultsFragment_MembersInjector.injectMediator(
        instance, getApplicationMediator());
    return instance;
  }

  /**
   * Skips the base five entirely and sets only the application, so this activity receives no
   * mediator, preferences or download manager here.
   */
  private ScanLimitReachedTransparentActivity injectScanLimitReachedTransparentActivity(
      ScanLimitReachedTransparentActivity instance) {
    ScanLimitReachedTransparentActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base five, then the application and a second AppSharedPreferences, with one mediator.
   */
  private ScanPageActivity injectScanPageActivity(ScanPageActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    ScanPageActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    ScanPageActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the three base steps.
   */
  private ScanResultsFragment injectScanResultsFragment(ScanResultsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The base five plus the application again.
   */
  private ScanSearchResultsActivity injectScanSearchResultsActivity(
      ScanSearchResultsActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    ScanSearchResultsActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the base five.
   */
  private CourseDeciderActivity injectCourseDeciderActivity(CourseDeciderActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The base three plus the application again; no mediator.
   */
  private CourseDeciderFragment injectCourseDeciderFragment(CourseDeciderFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    CourseDeciderFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the base five.
   */
  private LearnCourseActivity injectLearnCourseActivity(LearnCourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The application member is filled from AppModule's context provider, not its application
   * provider. getGlideWrapper and inject(GlideWrapper) both use this helper.
   */
  private GlideWrapper injectGlideWrapper(GlideWrapper instance) {
    GlideWrapper_MembersInjector.injectApplication(
        instance, AppModule_ProvideContextFactory.provideContext(appModule));
    return instance;
  }

  /**
   * Seven steps: the base three, the application, one mediator, the cached OfflineContentManager
   * as offlineHelper, and a new GlideWrapper as its image wrapper.
   */
  private LearnCourseFragment injectLearnCourseFragment(LearnCourseFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    LearnCourseFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LearnCourseFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    LearnCourseFragment_MembersInjector.injectOfflineHelper(
        instance, offlineContentManagerProvider.get());
    LearnCourseFragment_MembersInjector.injectImageWrapper(
        instance, getGlideWrapper());
    return instance;
  }

  /**
   * One member, a new GlideWrapper, so each adapter instance loads images through its own wrapper.
   */
  private CourseExpandableListAdapter injectCourseExpandableListAdapter(
      CourseExpandableListAdapter instance) {
    CourseExpandableListAdapter_MembersInjector.injectImageWrapper(
        instance, getGlideWrapper());
    return instance;
  }

  /**
   * The same single step as the expandable list adapter: a new GlideWrapper.
   */
  private OfflineCoursesCardViewAdapter injectOfflineCoursesCardViewAdapter(
      OfflineCoursesCardViewAdapter instance) {
    OfflineCoursesCardViewAdapter_MembersInjector.injectImageWrapper(
        instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only a mediator, built afresh on each injection.
   */
  private CoursesContentService injectCoursesContentService(CoursesContentService instance) {
    CoursesContentService_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base three plus a new GlideWrapper; no mediator.
   */
  private CourseDetailsFragment injectCourseDetailsFragment(CourseDetailsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    CourseDetailsFragment_MembersInjector.injectImageWrapper(
        instance, getGlideWrapper());
    return instance;
  }

  /**
   * Only the base three.
   */
  private DescriptionModalFragment injectDescriptionModalFragment(
      DescriptionModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private DiscoverCourseContentFragment injectDiscoverCourseContentFragment(
      DiscoverCourseContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    DiscoverCourseContentFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the base five.
   */
  private DiscoverModalActivity injectDiscoverModalActivity(DiscoverModalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private DiscoverSubportalsFragment injectDiscoverSubportalsFragment(
      DiscoverSubportalsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    DiscoverSubportalsFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the base five.
   */
  private DiscoverVerticalActivity injectDiscoverVerticalActivity(DiscoverVerticalActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The base three and the application again; no mediator.
   */
  private DiscoverVerticalFragment injectDiscoverVerticalFragment(DiscoverVerticalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    DiscoverVerticalFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three, then the application and one mediator.
   */
  private PaymentFragment injectPaymentFragment(PaymentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    PaymentFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    PaymentFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    return instance;
  }

  /**
   * Only the base three.
   */
  private ReviewsModalFragment injectReviewsModalFragment(ReviewsModalFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only the base five.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
        instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
        instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Six steps: the base three, then a second new UIMessagesHandler, one mediator and the
   * application again.
   */
  private SearchResultFragment injectSearchResultFragment(SearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(
        instance, getAppSharedPreferences());
    SearchResultFragment_MembersInjector.injectUiMessagesHandler(
        instance, new UIMessagesHandler());
    SearchResultFragment_MembersInjector.injectModuleMediator(
        instance, getApplicationMediator());
    SearchResultFragment_MembersInjector.injectApplication(
        instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * A single new GlideWrapper. SelectableCoursesCardViewAdapter's helper repeats this injector's
   * step before its own.
   */
  private CoursesCardViewAdapter injectCoursesCardViewAdapter(CoursesCardViewAdapter instance) {
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(
        instance, getGlideWrapper());
    return instance;
  }



  /**
   * Fills the search.adapter CoursesCardViewAdapter, a different class with the same simple name
   * as the discover one, through its own injector; hence the fully qualified names.
   */
  private de.selvivo.android.module.search.adapter.CoursesCardViewAdapter injectCoursesCardViewAdapter2(
      de.selvivo.android.module.search.adapter.CoursesCardViewAdapter instance) {
    de.selvivo.android.module.search.adapter.CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * One new GlideWrapper and nothing else.
   */
  private LecturesCardViewAdapter injectLecturesCardViewAdapter(LecturesCardViewAdapter instance) {
    LecturesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * One new GlideWrapper and nothing else.
   */
  private SearchResultContentGridViewAdapter injectSearchResultContentGridViewAdapter(
      SearchResultContentGridViewAdapter instance) {
    SearchResultContentGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Two steps, each with its own GlideWrapper: first through the discover CoursesCardViewAdapter
   * injector, then through its own. Two wrappers are therefore built per injection.
   */
  private SelectableCoursesCardViewAdapter injectSelectableCoursesCardViewAdapter(
      SelectableCoursesCardViewAdapter instance) {
    CoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    SelectableCoursesCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * One new GlideWrapper and nothing else.
   */
  private SubportalGridViewAdapter injectSubportalGridViewAdapter(SubportalGridViewAdapter instance) {
    SubportalGridViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Seven steps, one mediator and three separate AppSharedPreferences: the base preferences, its
   * own preferences, and the member spelled prefrences.
   */
  private FreeTrialOnDemandFragment injectFreeTrialOnDemandFragment(
      FreeTrialOnDemandFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FreeTrialOnDemandFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FreeTrialOnDemandFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    FreeTrialOnDemandFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    FreeTrialOnDemandFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The base five plus a FreeTrialOnDemandFragment built by its getter, so one injection builds
   * two mediators and four AppSharedPreferences.
   */
  private FreeTrialOnDemandActivity injectFreeTrialOnDemandActivity(
      FreeTrialOnDemandActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    FreeTrialOnDemandActivity_MembersInjector.injectFreeTrialOnDemandFragment(instance, getFreeTrialOnDemandFragment());
    return instance;
  }

  /**
   * A single new mediator.
   */
  private AssignmentsAdapter injectAssignmentsAdapter(AssignmentsAdapter instance) {
    AssignmentsAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base three plus the application and a second AppSharedPreferences; no mediator.
   */
  private AssignmentsFragment injectAssignmentsFragment(AssignmentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    AssignmentsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    AssignmentsFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Three members: one mediator, a new GlideWrapper and the application.
   */
  private CurriculumContentCardAdapter injectCurriculumContentCardAdapter(
      CurriculumContentCardAdapter instance) {
    CurriculumContentCardAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    CurriculumContentCardAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    CurriculumContentCardAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three plus the application; no mediator.
   */
  private EmptyHomeFragment injectEmptyHomeFragment(EmptyHomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    EmptyHomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Builds a whole AssignmentsFragment through getAssignmentsFragment for its fragment member, so
   * each adapter gets its own. It then sets the application, preferences, one mediator and a
   * GlideWrapper.
   */
  private HomeCardsAdapter injectHomeCardsAdapter(HomeCardsAdapter instance) {
    HomeCardsAdapter_MembersInjector.injectFragment(instance, getAssignmentsFragment());
    HomeCardsAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeCardsAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeCardsAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    HomeCardsAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The base three, then the application, a second AppSharedPreferences under the member spelled
   * prefrences, and one mediator.
   */
  private UserFreeTrialFragment injectUserFreeTrialFragment(UserFreeTrialFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    UserFreeTrialFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    UserFreeTrialFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base three, the application, one mediator, preferences, and a UserFreeTrialFragment built
   * by its getter, which brings a mediator of its own: two mediators per injection.
   */
  private HomeContentFragment injectHomeContentFragment(HomeContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeContentFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeContentFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    HomeContentFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeContentFragment_MembersInjector.injectUserFreeTrialFragment(instance, getUserFreeTrialFragment());
    return instance;
  }

  /**
   * Four steps, none of them from BaseAppFragment. The member named sharedPreferences gets a new
   * AppSharedPreferences, not the raw SharedPreferences, and the offline manager is the cached
   * one.
   */
  private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
    SettingsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SettingsFragment_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    SettingsFragment_MembersInjector.injectSharedPreferences(instance, getAppSharedPreferences());
    SettingsFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base three, the application, one mediator under injectMediator, and a second
   * AppSharedPreferences.
   */
  private SpacedRepetitionQuizOverviewFragment injectSpacedRepetitionQuizOverviewFragment(
      SpacedRepetitionQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectMediator(instance, getApplicationMediator());
    SpacedRepetitionQuizOverviewFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Builds five child fragments through their getters, and HomeContentFragment nests a
   * UserFreeTrialFragment, so one call yields six fragments. It builds four mediators, one each
   * for settings, spaced repetition, home content and user free trial; the empty-home and
   * assignments fragments build none.
   */
  private HomeFragment injectHomeFragment(HomeFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    HomeFragment_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeFragment_MembersInjector.injectEmptyHomeFragment(instance, getEmptyHomeFragment());
    HomeFragment_MembersInjector.injectAssignmentsFragment(instance, getAssignmentsFragment());
    HomeFragment_MembersInjector.injectSpacedRepetitionHomeQuizOverviewFragment(instance, getSpacedRepetitionQuizOverviewFragment());
    HomeFragment_MembersInjector.injectHomeContentFragment(instance, getHomeContentFragment());
    HomeFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeFragment_MembersInjector.injectPrefrences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The base three plus the application and a second AppSharedPreferences; no mediator.
   */
  private QbankFragment injectQbankFragment(QbankFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QbankFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QbankFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Eleven steps, as for BookmarkListFragment: the base three, then a second UIMessagesHandler,
   * one mediator, the application, the titles, tab images, PagerUtils and Bundle from AppModule,
   * and a second AppSharedPreferences.
   */
  private MedicalSearchResultFragment injectMedicalSearchResultFragment(
      MedicalSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    MedicalSearchResultFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    MedicalSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalSearchResultFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    MedicalSearchResultFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    MedicalSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    MedicalSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The largest set of members filled here. It calls getApplicationMediator once for the base
   * member, four times inside HomeFragment, once each for BookmatcherFragment,
   * MedicalSearchResultFragment and SettingsFragment, once for its own member, and not for
   * QbankFragment: nine mediators in all. It holds two SettingsFragments, and the download manager
   * is set twice, both times to the cached instance.
   */
  private HomeMedActivity injectHomeMedActivity(HomeMedActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    HomeMedActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeMedActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    HomeMedActivity_MembersInjector.injectHomeFragment(instance, getHomeFragment());
    HomeMedActivity_MembersInjector.injectBookmatcherFragment(instance, getBookmatcherFragment());
    HomeMedActivity_MembersInjector.injectQBankFragment(instance, getQbankFragment());
    HomeMedActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    HomeMedActivity_MembersInjector.injectMedicalSearchResultFragment(instance, getMedicalSearchResultFragment());
    HomeMedActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeMedActivity_MembersInjector.injectTabTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    HomeMedActivity_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    HomeMedActivity_MembersInjector.injectTabFragments(instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));
    HomeMedActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The application, one mediator and a new GlideWrapper.
   */
  private RecommendedLecturesAdapter injectRecommendedLecturesAdapter(
      RecommendedLecturesAdapter instance) {
    RecommendedLecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RecommendedLecturesAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RecommendedLecturesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * One mediator and a new GlideWrapper.
   */
  private SchedulesAdapter injectSchedulesAdapter(SchedulesAdapter instance) {
    SchedulesAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    SchedulesAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The base five, then a new UIMessagesHandler, the application, a second AppSharedPreferences
   * and a second mediator.
   */
  private LectureActivity injectLectureActivity(LectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    LectureActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    LectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LectureActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }


  /**
   * Only the application.
   */
  private PromoVideoView injectPromoVideoView(PromoVideoView instance) {
    PromoVideoView_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The cached ApplicationDownloadManager as fileDownloadManager, so this adapter and every screen
   * hold the same manager. It also gets a new UIMessagesHandler, one mediator and the application.
   */
  private DlmsCardViewAdapter injectDlmsCardViewAdapter(DlmsCardViewAdapter instance) {
    DlmsCardViewAdapter_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    DlmsCardViewAdapter_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    DlmsCardViewAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    DlmsCardViewAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the base three.
   */
  private CardChapterFragment injectCardChapterFragment(CardChapterFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The base three, then a second AppSharedPreferences and the application again.
   */
  private CardCommentsFragment injectCardCommentsFragment(CardCommentsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardCommentsFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CardCommentsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three, the cached ApplicationDownloadManager and the application; no mediator.
   */
  private CardDlmsFragment injectCardDlmsFragment(CardDlmsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardDlmsFragment_MembersInjector.injectFileDownloadManager(instance, applicationDownloadManagerProvider.get());
    CardDlmsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private CardNotesFragment injectCardNotesFragment(CardNotesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardNotesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private CardQuizFragment injectCardQuizFragment(CardQuizFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CardQuizFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the application.
   */
  private CommentsAdapter injectCommentsAdapter(CommentsAdapter instance) {
    CommentsAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The application and a new AppSharedPreferences; the player gets no mediator.
   */
  private Exoplayer injectExoplayer(Exoplayer instance) {
    Exoplayer_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    Exoplayer_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private FinalExamFragment injectFinalExamFragment(FinalExamFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FinalExamFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private LectureQuizOverviewFragment injectLectureQuizOverviewFragment(
      LectureQuizOverviewFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureQuizOverviewFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three, the application and a new GlideWrapper; no mediator.
   */
  private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuestionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuestionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The base five, then a second mediator, a second AppSharedPreferences and the application
   * again.
   */
  private QuizActivity injectQuizActivity(QuizActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    QuizActivity_MembersInjector.injectMediator(instance, getApplicationMediator());
    QuizActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the base five.
   */
  private QuizOverviewActivity injectQuizOverviewActivity(QuizOverviewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Ten steps: the base three, the tab titles, images and PagerUtils from AppModule, one mediator,
   * the cached OfflineContentManager as offlineHelper, a second AppSharedPreferences and the
   * application.
   */
  private CourseTrinityFragment injectCourseTrinityFragment(CourseTrinityFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    CourseTrinityFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    CourseTrinityFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    CourseTrinityFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    CourseTrinityFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    CourseTrinityFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CourseTrinityFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base five plus a CourseTrinityFragment from its getter, which builds a second mediator.
   * The fragment's offline helper is the shared OfflineContentManager.
   */
  private CourseActivity injectCourseActivity(CourseActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    CourseActivity_MembersInjector.injectMedicalCourseFragment(instance, getCourseTrinityFragment());
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private TopicReviewsFragment injectTopicReviewsFragment(TopicReviewsFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicReviewsFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * A mediator, the application and a new AppSharedPreferences. LecturesAdapter's helper sets the
   * same three.
   */
  private CourseAdapter injectCourseAdapter(CourseAdapter instance) {
    CourseAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    CourseAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    CourseAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  private LecturesAdapter injectLecturesAdapter(LecturesAdapter instance) {
    LecturesAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    LecturesAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LecturesAdapter_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * One new GlideWrapper.
   */
  private TopicReviewCardViewAdapter injectTopicReviewCardViewAdapter(
      TopicReviewCardViewAdapter instance) {
    TopicReviewCardViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * Fifteen steps: the base five, the TabsActivity step that sets the cached
   * OfflineContentManager, then nine of its own. The result is two mediators, three
   * AppSharedPreferences and one UIMessagesHandler, plus titles, tab images, a fragment list and
   * PagerUtils from AppModule.
   */
  private MedicalVideoLectureActivity injectMedicalVideoLectureActivity(
      MedicalVideoLectureActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    TabsActivity_MembersInjector.injectOfflineContentManager(instance, offlineContentManagerProvider.get());
    MedicalVideoLectureActivity_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    MedicalVideoLectureActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicalVideoLectureActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    MedicalVideoLectureActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    MedicalVideoLectureActivity_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    MedicalVideoLectureActivity_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    MedicalVideoLectureActivity_MembersInjector.injectFragments(instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));
    MedicalVideoLectureActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicalVideoLectureActivity_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    return instance;
  }

  /**
   * Only the base three.
   */
  private TransparentFragment injectTransparentFragment(TransparentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * No base steps: a Bundle, a new AppSharedPreferences, an Intent and the application. All except
   * the preferences come from AppModule.
   */
  private CurriculumPickerCourseFragment injectCurriculumPickerCourseFragment(
      CurriculumPickerCourseFragment instance) {
    CurriculumPickerCourseFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    CurriculumPickerCourseFragment_MembersInjector.injectIntent(instance, AppModule_ProvideIntentFactory.provideIntent(appModule));
    CurriculumPickerCourseFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three, the application and one mediator.
   */
  private MedicineOnbordingFragment injectMedicineOnbordingFragment(
      MedicineOnbordingFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    MedicineOnbordingFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    MedicineOnbordingFragment_MembersInjector.injectMediator(instance, getApplicationMediator());
    return instance;
  }


    /**
     * Only the base five.
     */
    private MedicineTopicsActivity injectMedicineTopicsActivity(MedicineTopicsActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
                instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        return instance;
    }

    /**
     * The base three and the application again.
     */
    private TopicCoursesFragment injectTopicCoursesFragment(TopicCoursesFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        TopicCoursesFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * Only the base five.
     */
    private TopicsActivity injectTopicsActivity(TopicsActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
                instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        return instance;
    }

    /**
     * The base three and the application again.
     */
    private TopicsFragment injectTopicsFragment(TopicsFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        TopicsFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * Only the base five.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
                instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        return instance;
    }

    /**
     * The base three, then a second AppSharedPreferences and the application; no mediator.
     */
    private SubscribedUserFragment injectSubscribedUserFragment(SubscribedUserFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        SubscribedUserFragment_MembersInjector.injectAppSharedPreferences(
                instance, getAppSharedPreferences());
        SubscribedUserFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * The base five plus a SubscribedUserFragment from its getter. That fragment builds no
     * mediator, so the activity's base member holds the only one.
     */
    private SubscribedUserActivity injectSubscribedUserActivity(SubscribedUserActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
                instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        SubscribedUserActivity_MembersInjector.injectSubscribedUserFragment(
                instance, getSubscribedUserFragment());
        return instance;
    }

    /**
     * The base five, a SubscriptionFragment from its getter and a further AppSharedPreferences.
     * That is one mediator but four AppSharedPreferences: one in the base, two inside the fragment
     * and one in its own member.
     */
    private SubscriptionActivity injectSubscriptionActivity(SubscriptionActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
                instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        SubscriptionActivity_MembersInjector.injectSubscriptionFragment(
                instance, getSubscriptionFragment());
        SubscriptionActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * One mediator and a new AppSharedPreferences.
     */
    private PaymentUtils injectPaymentUtils(PaymentUtils instance) {
        PaymentUtils_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        PaymentUtils_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * Only a new AppSharedPreferences.
     */
    private PaymentVerificationService injectPaymentVerificationService(PaymentVerificationService instance) {
        PaymentVerificationService_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * Only the base three.
     */
    private CourseFragment injectCourseFragment(CourseFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * Eight steps and no mediator: the base three, titles, tab images, PagerUtils, the application
     * and a second AppSharedPreferences.
     */
    private PhaseTrinityTabsFragment injectPhaseTrinityTabsFragment(PhaseTrinityTabsFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        PhaseTrinityTabsFragment_MembersInjector.injectTitles(
                instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
        PhaseTrinityTabsFragment_MembersInjector.injectTabImages(
                instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
        PhaseTrinityTabsFragment_MembersInjector.injectPagerUtils(
                instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
        PhaseTrinityTabsFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        PhaseTrinityTabsFragment_MembersInjector.injectAppSharedPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * The base three, one mediator, the application, a Bundle from AppModule and a second
     * AppSharedPreferences.
     */
    private QuizPhaseFragment injectQuizPhaseFragment(QuizPhaseFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        QuizPhaseFragment_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        QuizPhaseFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        QuizPhaseFragment_MembersInjector.injectBundle(
                instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
        QuizPhaseFragment_MembersInjector.injectAppSharedPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * The base three, the application and a second AppSharedPreferences; no mediator.
     */
    private EmptyQbankFragment injectEmptyQbankFragment(EmptyQbankFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        EmptyQbankFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        EmptyQbankFragment_MembersInjector.injectAppSharedPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * The base five, then preferences, the application and a second mediator.
     */
    private QOTDWebviewActivity injectQOTDWebviewActivity(QOTDWebviewActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
                instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        QOTDWebviewActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        QOTDWebviewActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        QOTDWebviewActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        return instance;
    }

    /**
     * The application and a new AppSharedPreferences; no mediator.
     */
    private QbankAdapter injectQbankAdapter(QbankAdapter instance) {
        QbankAdapter_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        QbankAdapter_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * No base steps: only the application and a new AppSharedPreferences.
     */
    private QbankCurriculumPickerFragment injectQbankCurriculumPickerFragment(QbankCurriculumPickerFragment instance) {
        QbankCurriculumPickerFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        QbankCurriculumPickerFragment_MembersInjector.injectAppSharedPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * The base three, the application, a second AppSharedPreferences and one mediator.
     */
    private QbankWebViewFragment injectQbankWebViewFragment(QbankWebViewFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        QbankWebViewFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        QbankWebViewFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        QbankWebViewFragment_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        return instance;
    }

    /**
     * The base three, the application, a second AppSharedPreferences and one mediator under
     * injectMediator.
     */
    private SubscribeNowQbankFragment injectSubscribeNowQbankFragment(SubscribeNowQbankFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        SubscribeNowQbankFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        SubscribeNowQbankFragment_MembersInjector.injectAppSharedPreferences(
                instance, getAppSharedPreferences());
        SubscribeNowQbankFragment_MembersInjector.injectMediator(
                instance, getApplicationMediator());
        return instance;
    }

    /**
     * Only the base three.
     */
    private LectureQuizFragment injectLectureQuizFragment(LectureQuizFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * The base three and the application again.
     */
    private QuestionListQuizFragment injectQuestionListQuizFragment(QuestionListQuizFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        QuestionListQuizFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

    /**
     * The base three, the application, one mediator and a new GlideWrapper.
     */
    private RegularQuestionFragment injectRegularQuestionFragment(RegularQuestionFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RegularQuestionFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RegularQuestionFragment_MembersInjector.injectMediator(
                instance, getApplicationMediator());
        RegularQuestionFragment_MembersInjector.injectImageWrapper(
                instance, getGlideWrapper());
        return instance;
    }

    /**
     * The base three, the application and one mediator.
     */
    private RegularQuizOverviewFragment injectRegularQuizOverviewFragment(RegularQuizOverviewFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        RegularQuizOverviewFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RegularQuizOverviewFragment_MembersInjector.injectMediator(
                instance, getApplicationMediator());
        return instance;
    }

    /**
     * The base three, the application, a second UIMessagesHandler and the cached
     * ApplicationDownloadManager as fileDownloadManager; no mediator.
     */
    private DocumentsSearchResultsFragment injectDocumentsSearchResultsFragment(DocumentsSearchResultsFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        DocumentsSearchResultsFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        DocumentsSearchResultsFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        DocumentsSearchResultsFragment_MembersInjector.injectFileDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        return instance;
    }


  /**
   * The base three, one mediator, the application, a second AppSharedPreferences and a Bundle from
   * AppModule.
   */
  private LectureListSearchResultFragment injectLectureListSearchResultFragment(
      LectureListSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    LectureListSearchResultFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    LectureListSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    LectureListSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    LectureListSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * The base five, then a second mediator and the application through the MenuOptionsActivity
   * injector rather than one of its own.
   */
  private MedicalSearchActivity injectMedicalSearchActivity(MedicalSearchActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    MenuOptionsActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    MenuOptionsActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three, one mediator, the application and a Bundle from AppModule.
   */
  private QuizQuestionsListSearchFragment injectQuizQuestionsListSearchFragment(
      QuizQuestionsListSearchFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizQuestionsListSearchFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    QuizQuestionsListSearchFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    QuizQuestionsListSearchFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * The base three, a Bundle and a second AppSharedPreferences; no mediator.
   */
  private QuizSearchResultFragment injectQuizSearchResultFragment(QuizSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    QuizSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    QuizSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private TopicReviewsSearchResultFragment injectTopicReviewsSearchResultFragment(
      TopicReviewsSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    TopicReviewsSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three plus one mediator. The same helper fills the fragment that
   * getUnlockContentFragment makes.
   */
  private UnlockContentFragment injectUnlockContentFragment(UnlockContentFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    UnlockContentFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  /**
   * The base five, a fragment from getUnlockContentFragment with its own mediator, a further
   * AppSharedPreferences and the application. That is two mediators and three AppSharedPreferences
   * in total.
   */
  private UnlockContentActivity injectUnlockContentActivity(UnlockContentActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    UnlockContentActivity_MembersInjector.injectUnlockContentFragment(instance, getUnlockContentFragment());
    UnlockContentActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    UnlockContentActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * The base three, one mediator, the application, a second AppSharedPreferences and a Bundle.
   */
  private VideoResultFragment injectVideoResultFragment(VideoResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    VideoResultFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    VideoResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    VideoResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    VideoResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    return instance;
  }

  /**
   * Eleven steps, matching the other tabbed result fragments: the base three, a second
   * UIMessagesHandler, one mediator, the application, titles, tab images, PagerUtils, Bundle and a
   * second AppSharedPreferences.
   */
  private WhiteLabelSearchResultFragment injectWhiteLabelSearchResultFragment(
      WhiteLabelSearchResultFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    WhiteLabelSearchResultFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    WhiteLabelSearchResultFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    WhiteLabelSearchResultFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectPagerUtils(instance, AppModule_ProvidePagerUtilsFactory.providePagerUtils(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectBundle(instance, AppModule_ProvideBundleFactory.provideBundle(appModule));
    WhiteLabelSearchResultFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * One mediator and the application.
   */
  private SearchQuestionsAdapter injectSearchQuestionsAdapter(SearchQuestionsAdapter instance) {
    SearchQuestionsAdapter_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    SearchQuestionsAdapter_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * One new GlideWrapper.
   */
  private TopicReviewViewAdapter injectTopicReviewViewAdapter(TopicReviewViewAdapter instance) {
    TopicReviewViewAdapter_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    return instance;
  }

  /**
   * The base three and the application again.
   */
  private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    FeedbackFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Only the base five.
   */
  private SettingsContainerActivity injectSettingsContainerActivity(
      SettingsContainerActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * Only the base five.
   */
  private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    return instance;
  }

  /**
   * The base three, the application, one mediator, a new GlideWrapper and a second
   * AppSharedPreferences.
   */
  private SpacedRepetitionQuestionFragment injectSpacedRepetitionQuestionFragment(
      SpacedRepetitionQuestionFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    SpacedRepetitionQuestionFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    SpacedRepetitionQuestionFragment_MembersInjector.injectMediator(instance, getApplicationMediator());
    SpacedRepetitionQuestionFragment_MembersInjector.injectImageWrapper(instance, getGlideWrapper());
    SpacedRepetitionQuestionFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Eight steps that hold both cached managers: the ApplicationDownloadManager, and the
   * OfflineContentManager as offlineHelper. One mediator is built.
   */
  private BoughtCoursesFragment injectBoughtCoursesFragment(BoughtCoursesFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    BoughtCoursesFragment_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    BoughtCoursesFragment_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    BoughtCoursesFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BoughtCoursesFragment_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    BoughtCoursesFragment_MembersInjector.injectOfflineHelper(instance, offlineContentManagerProvider.get());
    return instance;
  }

  /**
   * The base five, then the application, a second AppSharedPreferences, a
   * WhiteLabelSearchResultFragment and a SettingsFragment from their getters, and the tab lists
   * from AppModule. That is three mediators per injection: one in the base and one inside each
   * fragment.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    RequestedOrientationActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    RequestedOrientationActivity_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    RequestedOrientationActivity_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    RequestedOrientationActivity_MembersInjector.injectSharedPreferences(instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
    RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(instance, applicationDownloadManagerProvider.get());
    HomeActivity_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    HomeActivity_MembersInjector.injectAppSharedPreferences(instance, getAppSharedPreferences());
    HomeActivity_MembersInjector.injectWlSearchResultFragment(instance, getWhiteLabelSearchResultFragment());
    HomeActivity_MembersInjector.injectSettingsFragment(instance, getSettingsFragment());
    HomeActivity_MembersInjector.injectTabTitles(instance, AppModule_ProvideArrayListFactory.provideArrayList(appModule));
    HomeActivity_MembersInjector.injectTabImages(instance, AppModule_ProvideArrayIntegerListFactory.provideArrayIntegerList(appModule));
    HomeActivity_MembersInjector.injectTabFragments(instance, AppModule_ProvideListFragmentFactory.provideListFragment(appModule));
    return instance;
  }

  /**
   * A new AppSharedPreferences and the application; no mediator is built.
   */
  private ApiService injectApiService(ApiService instance) {
    ApiService_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    ApiService_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    return instance;
  }

  /**
   * Its only member is a new mediator, so each policy object injected gets a fresh one.
   */
  private SelvivoRetryPolicy injectSelvivoRetryPolicy(SelvivoRetryPolicy instance) {
    SelvivoRetryPolicy_MembersInjector.injectModuleMediator(instance, getApplicationMediator());
    return instance;
  }

  /**
   * These three steps open every fragment helper that uses the BaseAppFragment injector: a new
   * UIMessagesHandler, the application and a new AppSharedPreferences.
   */
  private BaseAppFragment injectBaseAppFragment(BaseAppFragment instance) {
    BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
    BaseAppFragment_MembersInjector.injectApplication(instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
    BaseAppFragment_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Only a new AppSharedPreferences.
   */
  private TranslationSafeWebView injectTranslationSafeWebView(TranslationSafeWebView instance) {
    TranslationSafeWebView_MembersInjector.injectPreferences(instance, getAppSharedPreferences());
    return instance;
  }

  /**
   * Empty, so a ForgotPasswordActivity passed here keeps whatever its members already held.
   */
  @Override
  public void inject(ForgotPasswordActivity activity) {
  }

  /**
   * Empty body: the service gets no members from this component.
   */
  @Override
  public void inject(AuthenticationService authenticationService) {
  }

  /**
   * Empty body: no member of the view is set.
   */
  @Override
  public void inject(NextLectureView nextLectureView) {
  }

  /**
   * Empty. Overloads are picked by static type, so an object held as ImageWrapper lands here and
   * gets nothing, even when its runtime class has a more specific overload.
   */
  @Override
  public void inject(ImageWrapper imageWrapper) {
  }

  /**
   * Empty and picked by static type: an object held as IAppSharedPreferences gets no members here,
   * while inject(AppSharedPreferences) sets its application.
   */
  @Override
  public void inject(IAppSharedPreferences iAppSharedPreferences) {
  }

  /**
   * Empty. The PagerUtils values used here come from AppModule's providePagerUtils and are not
   * filled further.
   */
  @Override
  public void inject(PagerUtils pagerUtils) {
  }

  /**
   * Collects the one required module before construction; the component takes no other inputs.
   */
  public static final class Builder {
    /**
     * Null until appModule(...) is called, and build checks it.
     */
    private AppModule appModule;

    /**
     * Private, so DaggerAppComponent.builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Rejects null at once through Dagger's checkNotNull, which throws NullPointerException.
     * Calling it again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if appModule(...) was never called. Otherwise it constructs the
     * component, which runs initialize before returning.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
