/*
 * Declares the Dagger graph for the app: Dagger generates an implementation that builds objects
 * from the bindings in AppModule and BindingsModule, and each inject method fills the @Inject
 * fields and methods of an object that was created outside the graph. Callers pass themselves in,
 * and until that call their injected fields keep their default values. AppModule only has a
 * constructor that takes the application, so the generated builder must be given an AppModule
 * instance before build. Bindings marked @Singleton are shared only among objects injected through
 * the same component instance.
 */
package de.selvivo.android;

import dagger.Component;

import de.selvivo.android.config.receivers.ConnectionChangeReceiver;
import de.selvivo.android.config.receivers.DownloadManagerReceiver;
import de.selvivo.android.config.receivers.PhoneStateReceiver;
import de.selvivo.android.migration.DatabaseExtractManager;
import de.selvivo.android.migration.SelvivoMigration;
import de.selvivo.android.module.authentication.AuthenticationActivity;
import de.selvivo.android.module.authentication.ConfirmAccountActivity;
import de.selvivo.android.module.authentication.ConfirmAccountFragment;
import de.selvivo.android.module.authentication.ForgotPasswordActivity;
import de.selvivo.android.module.authentication.LoginActivity;
import de.selvivo.android.module.authentication.LogoutActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountActivity;
import de.selvivo.android.module.authentication.MedicalConfirmAccountFragment;
import de.selvivo.android.module.authentication.MedicalSocialLoginConfirmAccountFragment;
import de.selvivo.android.module.authentication.RegisterActivity;
import de.selvivo.android.module.authentication.RegistrationModalActivity;
import de.selvivo.android.module.authentication.RegistrationPreviewFragment;
import de.selvivo.android.module.authentication.SSOLoginActivity;
import de.selvivo.android.module.authentication.SliderActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsActivity;
import de.selvivo.android.module.authentication.VerifyEmailOptionsFragment;
import de.selvivo.android.module.authentication.service.AuthenticationService;
import de.selvivo.android.module.autologin.AutoLoginActivity;
import de.selvivo.android.module.autologin.service.ActiveUserService;
import de.selvivo.android.module.bookmarks.BookmarkListActivity;
import de.selvivo.android.module.bookmarks.BookmarkListFragment;
import de.selvivo.android.module.bookmarks.BookmarksFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionFragment;
import de.selvivo.android.module.bookmarks.MultipleBookmarkSelectionListActivity;
import de.selvivo.android.module.bookmarks.QuizBookmarksFragment;
import de.selvivo.android.module.bookmarks.adapter.BookmarksAdapter;
import de.selvivo.android.module.bookmarks.adapter.SelectBookmarkListAdapter;
import de.selvivo.android.module.bookmatcher.BookListActivity;
import de.selvivo.android.module.bookmatcher.BookListAdapter;
import de.selvivo.android.module.bookmatcher.BookPageSearchResultsActivity;
import de.selvivo.android.module.bookmatcher.BookmatcherFragment;
import de.selvivo.android.module.bookmatcher.EnterBookPageActivity;
import de.selvivo.android.module.bookmatcher.NoBookPageSearchResultsFragment;
import de.selvivo.android.module.bookmatcher.NoScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanLimitReachedTransparentActivity;
import de.selvivo.android.module.bookmatcher.ScanPageActivity;
import de.selvivo.android.module.bookmatcher.ScanResultsFragment;
import de.selvivo.android.module.bookmatcher.ScanSearchResultsActivity;
import de.selvivo.android.module.course.CourseDeciderActivity;
import de.selvivo.android.module.course.CourseDeciderFragment;
import de.selvivo.android.module.course.LearnCourseActivity;
import de.selvivo.android.module.course.LearnCourseFragment;
import de.selvivo.android.module.course.adapter.CourseExpandableListAdapter;
import de.selvivo.android.module.course.adapter.OfflineCoursesCardViewAdapter;
import de.selvivo.android.module.course.service.CoursesContentService;
import de.selvivo.android.module.discover.CourseDetailsFragment;
import de.selvivo.android.module.discover.DescriptionModalFragment;
import de.selvivo.android.module.discover.DiscoverCourseContentFragment;
import de.selvivo.android.module.discover.DiscoverModalActivity;
import de.selvivo.android.module.discover.DiscoverSubportalsFragment;
import de.selvivo.android.module.discover.DiscoverVerticalActivity;
import de.selvivo.android.module.discover.DiscoverVerticalFragment;
import de.selvivo.android.module.discover.PaymentFragment;
import de.selvivo.android.module.discover.ReviewsModalFragment;
import de.selvivo.android.module.discover.SearchActivity;
import de.selvivo.android.module.discover.SearchResultFragment;
import de.selvivo.android.module.discover.adapter.CoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.LecturesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SearchResultContentGridViewAdapter;
import de.selvivo.android.module.discover.adapter.SelectableCoursesCardViewAdapter;
import de.selvivo.android.module.discover.adapter.SubportalGridViewAdapter;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity;
import de.selvivo.android.module.freetrial.FreeTrialOnDemandFragment;
import de.selvivo.android.module.home.AssignmentsAdapter;
import de.selvivo.android.module.home.AssignmentsFragment;
import de.selvivo.android.module.home.CurriculumContentCardAdapter;
import de.selvivo.android.module.home.EmptyHomeFragment;
import de.selvivo.android.module.home.HomeCardsAdapter;
import de.selvivo.android.module.home.HomeContentFragment;
import de.selvivo.android.module.home.HomeFragment;
import de.selvivo.android.module.home.HomeMedActivity;
import de.selvivo.android.module.home.RecommendedLecturesAdapter;
import de.selvivo.android.module.home.SchedulesAdapter;
import de.selvivo.android.module.home.UserFreeTrialFragment;
import de.selvivo.android.module.lecture.LectureActivity;
import de.selvivo.android.module.lecture.PromoVideoView;
import de.selvivo.android.module.lecture.adapter.DlmsCardViewAdapter;
import de.selvivo.android.module.lecture.cards.CardChapterFragment;
import de.selvivo.android.module.lecture.cards.CardCommentsFragment;
import de.selvivo.android.module.lecture.cards.CardDlmsFragment;
import de.selvivo.android.module.lecture.cards.CardNotesFragment;
import de.selvivo.android.module.lecture.cards.CardQuizFragment;
import de.selvivo.android.module.lecture.cards.CommentsAdapter;
import de.selvivo.android.module.lecture.player.Exoplayer;
import de.selvivo.android.module.lecture.player.ui.NextLectureView;
import de.selvivo.android.module.lecture.quiz.FinalExamFragment;
import de.selvivo.android.module.lecture.quiz.LectureQuizOverviewFragment;
import de.selvivo.android.module.lecture.quiz.QuestionFragment;
import de.selvivo.android.module.lecture.quiz.QuizActivity;
import de.selvivo.android.module.lecture.quiz.QuizOverviewActivity;
import de.selvivo.android.module.medicalcourse.CourseActivity;
import de.selvivo.android.module.medicalcourse.CourseTrinityFragment;
import de.selvivo.android.module.medicalcourse.TopicReviewsFragment;
import de.selvivo.android.module.medicalcourse.adapter.CourseAdapter;
import de.selvivo.android.module.medicalcourse.adapter.LecturesAdapter;
import de.selvivo.android.module.medicalcourse.adapter.TopicReviewCardViewAdapter;
import de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity;
import de.selvivo.android.module.medicallecture.TransparentFragment;
import de.selvivo.android.module.mission.CurriculumPickerCourseFragment;
import de.selvivo.android.module.onbording.MedicineOnbordingFragment;
import de.selvivo.android.module.onbording.MedicineTopicsActivity;
import de.selvivo.android.module.onbording.TopicCoursesFragment;
import de.selvivo.android.module.onbording.TopicsActivity;
import de.selvivo.android.module.onbording.TopicsFragment;
import de.selvivo.android.module.payment.PaymentActivity;
import de.selvivo.android.module.payment.SubscribedUserActivity;
import de.selvivo.android.module.payment.SubscribedUserFragment;
import de.selvivo.android.module.payment.SubscriptionActivity;
import de.selvivo.android.module.payment.SubscriptionFragment;
import de.selvivo.android.module.payment.controller.PaymentUtils;
import de.selvivo.android.module.payment.service.PaymentVerificationService;
import de.selvivo.android.module.phase.CourseFragment;
import de.selvivo.android.module.phase.PhaseTrinityTabsFragment;
import de.selvivo.android.module.phase.QuizPhaseFragment;
import de.selvivo.android.module.qbank.EmptyQbankFragment;
import de.selvivo.android.module.qbank.QOTDWebviewActivity;
import de.selvivo.android.module.qbank.QbankAdapter;
import de.selvivo.android.module.qbank.QbankCurriculumPickerFragment;
import de.selvivo.android.module.qbank.QbankFragment;
import de.selvivo.android.module.qbank.QbankWebViewFragment;
import de.selvivo.android.module.qbank.SubscribeNowQbankFragment;
import de.selvivo.android.module.quiz.LectureQuizFragment;
import de.selvivo.android.module.quiz.QuestionListQuizFragment;
import de.selvivo.android.module.quiz.RegularQuestionFragment;
import de.selvivo.android.module.quiz.RegularQuizOverviewFragment;
import de.selvivo.android.module.search.DocumentsSearchResultsFragment;
import de.selvivo.android.module.search.LectureListSearchResultFragment;
import de.selvivo.android.module.search.MedicalSearchActivity;
import de.selvivo.android.module.search.MedicalSearchResultFragment;
import de.selvivo.android.module.search.QuizQuestionsListSearchFragment;
import de.selvivo.android.module.search.QuizSearchResultFragment;
import de.selvivo.android.module.search.TopicReviewsSearchResultFragment;
import de.selvivo.android.module.search.UnlockContentActivity;
import de.selvivo.android.module.search.UnlockContentFragment;
import de.selvivo.android.module.search.VideoResultFragment;
import de.selvivo.android.module.search.WhiteLabelSearchResultFragment;
import de.selvivo.android.module.search.adapter.SearchQuestionsAdapter;
import de.selvivo.android.module.search.adapter.TopicReviewViewAdapter;
import de.selvivo.android.module.settings.FeedbackFragment;
import de.selvivo.android.module.settings.SettingsContainerActivity;
import de.selvivo.android.module.settings.SettingsFragment;
import de.selvivo.android.module.settings.WebViewActivity;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuestionFragment;
import de.selvivo.android.module.spaced_repetition.SpacedRepetitionQuizOverviewFragment;
import de.selvivo.android.module.tabbar.TabsActivity;
import de.selvivo.android.module.usercontents.BoughtCoursesFragment;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.BaseFragment;
import de.selvivo.android.ui.RequestedOrientationActivity;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.ui.image.ImageWrapper;
import de.selvivo.android.utils.AppSharedPreferences;
import de.selvivo.android.utils.IAppSharedPreferences;
import de.selvivo.android.utils.PagerUtils;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, BindingsModule.class})
public interface AppComponent {

    // Only members declared with @Inject on SelvivoApplication and its superclasses are filled, so
    // any application code that runs before this call cannot use them yet.
    void inject(SelvivoApplication injector);

    // Each receiver call gets new instances of unscoped bindings, such as a fresh Intent or Bundle
    // from AppModule, while the DownloadManager is the one instance held by this component.
    void inject(ConnectionChangeReceiver injector);

    void inject(DownloadManagerReceiver injector);

    void inject(PhoneStateReceiver injector);

    // The migration types receive the same component-scoped objects as the screens, so anything
    // @Singleton they touch is the instance the rest of the app also sees.
    void inject(DatabaseExtractManager injector);

    void inject(SelvivoMigration injector);

    // Overloads are picked by the compile-time type of the argument, so a caller passing this
    // resolves to the most specific parameter type listed here.
    void inject(AuthenticationActivity injector);

    void inject(ConfirmAccountActivity injector);

    // AppModule also supplies ConfirmAccountFragment through a plain constructor call, and Dagger
    // does not fill members of objects returned from a provider method, so a fragment obtained
    // that way still needs this call for its own @Inject fields.
    void inject(ConfirmAccountFragment injector);

    void inject(ForgotPasswordActivity injector);

    void inject(LoginActivity injector);

    void inject(LogoutActivity injector);

    void inject(MedicalConfirmAccountActivity injector);

    // As with ConfirmAccountFragment, AppModule creates this fragment with new, so its injected
    // members are only set once this method runs on it.
    void inject(MedicalConfirmAccountFragment injector);

    void inject(MedicalSocialLoginConfirmAccountFragment injector);

    void inject(RegisterActivity injector);

    void inject(RegistrationModalActivity injector);

    void inject(RegistrationPreviewFragment injector);

    void inject(SSOLoginActivity injector);

    void inject(SliderActivity injector);

    void inject(VerifyEmailOptionsActivity injector);

    void inject(VerifyEmailOptionsFragment injector);

    // The service object is not built by the graph, so it has to hand itself to this method before
    // it uses any injected collaborator.
    void inject(AuthenticationService injector);

    void inject(AutoLoginActivity injector);

    void inject(ActiveUserService injector);

    void inject(BookmarkListActivity injector);

    void inject(BookmarkListFragment injector);

    void inject(BookmarksFragment injector);

    void inject(MultipleBookmarkSelectionFragment injector);

    void inject(MultipleBookmarkSelectionListActivity injector);

    void inject(QuizBookmarksFragment injector);

    // Adapters are constructed by hand in the code that uses them, so each one calls its own
    // overload to get injected fields; without it those fields remain null.
    void inject(BookmarksAdapter injector);

    void inject(SelectBookmarkListAdapter injector);

    void inject(BookListActivity injector);

    void inject(BookListAdapter injector);

    void inject(BookPageSearchResultsActivity injector);

    void inject(BookmatcherFragment injector);

    void inject(EnterBookPageActivity injector);

    void inject(NoBookPageSearchResultsFragment injector);

    void inject(NoScanResultsFragment injector);

    void inject(ScanLimitReachedTransparentActivity injector);

    void inject(ScanPageActivity injector);

    void inject(ScanResultsFragment injector);

    void inject(ScanSearchResultsActivity injector);

    void inject(CourseDeciderActivity injector);

    void inject(CourseDeciderFragment injector);

    void inject(LearnCourseActivity injector);

    void inject(LearnCourseFragment injector);

    // Both course adapters follow the same rule as the other adapters: construction does not
    // inject them, this call does.
    void inject(CourseExpandableListAdapter injector);

    void inject(OfflineCoursesCardViewAdapter injector);

    void inject(CoursesContentService injector);

    void inject(CourseDetailsFragment injector);

    void inject(DescriptionModalFragment injector);

    void inject(DiscoverCourseContentFragment injector);

    void inject(DiscoverModalActivity injector);

    void inject(DiscoverSubportalsFragment injector);

    void inject(DiscoverVerticalActivity injector);

    void inject(DiscoverVerticalFragment injector);

    void inject(PaymentFragment injector);

    void inject(ReviewsModalFragment injector);

    void inject(SearchActivity injector);

    void inject(SearchResultFragment injector);

    // This overload takes the CoursesCardViewAdapter from the discover.adapter package, because
    // that is the class the simple name is imported as.
    void inject(CoursesCardViewAdapter injector);

    void inject(LecturesCardViewAdapter injector);

    void inject(SearchResultContentGridViewAdapter injector);

    void inject(SelectableCoursesCardViewAdapter injector);

    void inject(SubportalGridViewAdapter injector);

    void inject(FreeTrialOnDemandActivity injector);

    void inject(FreeTrialOnDemandFragment injector);

    void inject(AssignmentsAdapter injector);

    void inject(AssignmentsFragment injector);

    void inject(CurriculumContentCardAdapter injector);

    void inject(EmptyHomeFragment injector);

    void inject(HomeCardsAdapter injector);

    void inject(HomeContentFragment injector);

    void inject(HomeFragment injector);

    void inject(HomeMedActivity injector);

    void inject(RecommendedLecturesAdapter injector);

    void inject(SchedulesAdapter injector);

    void inject(UserFreeTrialFragment injector);

    void inject(LectureActivity injector);

    // View classes are instantiated outside Dagger, so they depend on this call for their @Inject
    // members, and any use of those members before it sees null.
    void inject(PromoVideoView injector);

    void inject(DlmsCardViewAdapter injector);

    void inject(CardChapterFragment injector);

    void inject(CardCommentsFragment injector);

    void inject(CardDlmsFragment injector);

    void inject(CardNotesFragment injector);

    void inject(CardQuizFragment injector);

    void inject(CommentsAdapter injector);

    // Injection here fills only members declared on Exoplayer and its superclasses, not on any
    // subclass passed in.
    void inject(Exoplayer injector);

    void inject(NextLectureView injector);

    void inject(FinalExamFragment injector);

    void inject(LectureQuizOverviewFragment injector);

    void inject(QuestionFragment injector);

    void inject(QuizActivity injector);

    void inject(QuizOverviewActivity injector);

    void inject(CourseActivity injector);

    void inject(CourseTrinityFragment injector);

    void inject(TopicReviewsFragment injector);

    void inject(CourseAdapter injector);

    void inject(LecturesAdapter injector);

    void inject(TopicReviewCardViewAdapter injector);

    void inject(MedicalVideoLectureActivity injector);

    void inject(TransparentFragment injector);

    void inject(CurriculumPickerCourseFragment injector);

    void inject(MedicineOnbordingFragment injector);

    void inject(MedicineTopicsActivity injector);

    void inject(TopicCoursesFragment injector);

    void inject(TopicsActivity injector);

    void inject(TopicsFragment injector);

    void inject(PaymentActivity injector);

    void inject(SubscribedUserActivity injector);

    void inject(SubscribedUserFragment injector);

    void inject(SubscriptionActivity injector);

    void inject(SubscriptionFragment injector);

    // PaymentUtils has its own overload, so an instance created with new still gets its injected
    // members when it is passed here.
    void inject(PaymentUtils injector);

    void inject(PaymentVerificationService injector);

    void inject(CourseFragment injector);

    void inject(PhaseTrinityTabsFragment injector);

    void inject(QuizPhaseFragment injector);

    void inject(EmptyQbankFragment injector);

    void inject(QOTDWebviewActivity injector);

    void inject(QbankAdapter injector);

    void inject(QbankCurriculumPickerFragment injector);

    void inject(QbankFragment injector);

    void inject(QbankWebViewFragment injector);

    void inject(SubscribeNowQbankFragment injector);

    void inject(LectureQuizFragment injector);

    void inject(QuestionListQuizFragment injector);

    void inject(RegularQuestionFragment injector);

    void inject(RegularQuizOverviewFragment injector);

    void inject(DocumentsSearchResultsFragment injector);

    void inject(LectureListSearchResultFragment injector);

    void inject(MedicalSearchActivity injector);

    void inject(MedicalSearchResultFragment injector);

    void inject(QuizQuestionsListSearchFragment injector);

    void inject(QuizSearchResultFragment injector);

    void inject(TopicReviewsSearchResultFragment injector);

    void inject(UnlockContentActivity injector);

    void inject(UnlockContentFragment injector);

    void inject(VideoResultFragment injector);

    void inject(WhiteLabelSearchResultFragment injector);

    // A second class with the simple name CoursesCardViewAdapter is already imported from the
    // discover.adapter package, so this one must be written with its full name to be a distinct
    // overload.
    void inject(de.selvivo.android.module.search.adapter.CoursesCardViewAdapter injector);

    void inject(SearchQuestionsAdapter injector);

    void inject(TopicReviewViewAdapter injector);

    void inject(FeedbackFragment injector);

    void inject(SettingsContainerActivity injector);

    void inject(SettingsFragment injector);

    void inject(WebViewActivity injector);

    void inject(SpacedRepetitionQuestionFragment injector);

    void inject(SpacedRepetitionQuizOverviewFragment injector);

    void inject(TabsActivity injector);

    void inject(BoughtCoursesFragment injector);

    void inject(HomeActivity injector);

    // ApiService and SelvivoRetryPolicy get their dependencies by members injection, so the
    // component must exist before either is used.
    void inject(ApiService injector);

    void inject(SelvivoRetryPolicy injector);

    // Dagger injects only the members of the declared parameter type and its supertypes; a
    // subclass passed through this overload keeps its own @Inject fields unset unless it has an
    // overload of its own, such as HomeFragment above.
    void inject(BaseAppFragment injector);

    // The same rule holds for BaseFragment: a subclass without its own overload gets only the
    // fields that BaseFragment declares.
    void inject(BaseFragment injector);

    void inject(RequestedOrientationActivity injector);

    // A web view subclass is constructed by the framework or by layout code, never by the graph,
    // so this call is its only source of injected values.
    void inject(TranslationSafeWebView injector);

    void inject(GlideWrapper injector);

    void inject(ImageWrapper injector);

    // Both the class and the type named IAppSharedPreferences have overloads; which one runs
    // depends on the static type of the reference at the call site, and each injects only the
    // members visible on that type.
    void inject(AppSharedPreferences injector);

    void inject(IAppSharedPreferences injector);

    // AppModule builds PagerUtils with new, and Dagger does not inject members of provider
    // results, so any @Inject fields on it are set only through this method.
    void inject(PagerUtils injector);

}
