package de.selvivo.android;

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
import de.selvivo.android.module.usercontents.BoughtCoursesFragment;
import de.selvivo.android.module.usercontents.HomeActivity;
import de.selvivo.android.service.api.ApiService;
import de.selvivo.android.service.api.SelvivoRetryPolicy;
import de.selvivo.android.ui.BaseAppFragment;
import de.selvivo.android.ui.TranslationSafeWebView;
import de.selvivo.android.ui.image.GlideWrapper;
import de.selvivo.android.utils.AppSharedPreferences;

/**
 * Implements every AppComponent inject overload by handing the target to a matching injectX helper
 * of the same type. The class is final, so these bindings can't be changed by subclassing. A new
 * injectable type needs a method on AppComponent, an overload here and its helper, all three
 * together.
 */
public final class DaggerAppComponent implements AppComponent {

  /**
   * Every inject method is void and takes an instance that already exists. The component fills
   * that object in and never creates or returns one, so callers keep ownership and must call
   * inject before using the injected members.
   */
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

  /**
   * The adapters in this block get injected like the screens that host them. An adapter instance
   * created without a call to inject keeps its injectable members unset.
   */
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
   * This search-adapter type has the same simple name as the imported discover adapter, so it is
   * written fully qualified. Its helper carries a "2" suffix to keep it apart from
   * injectCoursesCardViewAdapter. If either import or name changes, check that each overload still
   * reaches its own helper.
   */
  @Override
  public void inject(de.selvivo.android.module.search.adapter.CoursesCardViewAdapter coursesCardViewAdapter) {
    // The search.adapter variant goes to injectCoursesCardViewAdapter2, not the discover one.
    // Swapping these two calls would still compile only if the helper parameter types allowed it,
    // so keep the pairing exact.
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

  /**
   * Exoplayer and PromoVideoView receive injection through the caller-supplied instance. Code that
   * builds a fresh instance must pass it here again, because nothing in this class tracks
   * previously injected objects.
   */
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

  /**
   * PaymentUtils and PaymentVerificationService share this delegation pattern with the UI classes.
   * Whatever injectPaymentVerificationService fills is only present once this call has run on that
   * specific object.
   */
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

  /**
   * SearchQuestionsAdapter and TopicReviewViewAdapter live in search.adapter, next to the fully
   * qualified CoursesCardViewAdapter overload above. Only that one clashes with an imported simple
   * name.
   */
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
   * Java picks an overload from the argument's compile-time type, not its runtime class. Any
   * fragment passed through a variable typed BaseAppFragment lands here, even when a more specific
   * overload such as inject(HomeFragment) exists. Cast to or declare the concrete type to reach
   * its own helper.
   */
  @Override
  public void inject(BaseAppFragment baseAppFragment) {
    injectBaseAppFragment(baseAppFragment);
  }

  /**
   * TranslationSafeWebView is a view class, yet it is injected like the fragments and activities.
   * It must call inject on itself, or be injected by its owner, before any injected member is
   * read.
   */
  @Override
  public void inject(TranslationSafeWebView translationSafeWebView) {
    injectTranslationSafeWebView(translationSafeWebView);
  }

  @Override
  public void inject(GlideWrapper glideWrapper) {
    injectGlideWrapper(glideWrapper);
  }

  /**
   * Passing a literal null to inject does not compile, because every overload here takes an
   * unrelated reference type and none is more specific. A null held in a typed variable selects
   * that type's overload, and the outcome then depends on the helper it reaches.
   */
  @Override
  public void inject(AppSharedPreferences appSharedPreferences) {
    injectAppSharedPreferences(appSharedPreferences);
  }

}
