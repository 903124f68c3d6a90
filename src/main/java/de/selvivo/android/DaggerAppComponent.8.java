package de.selvivo.android;

import de.selvivo.android.module.course.download.ApplicationDownloadManager;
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
import de.selvivo.android.module.payment.SubscribedUserFragment_MembersInjector;
import de.selvivo.android.module.payment.SubscriptionActivity;
import de.selvivo.android.module.payment.SubscriptionActivity_MembersInjector;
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
import de.selvivo.android.ui.BaseAppFragment_MembersInjector;
import de.selvivo.android.ui.RequestedOrientationActivity_MembersInjector;
import de.selvivo.android.utils.UIMessagesHandler;

import javax.inject.Provider;

/**
 * Dagger component that injects dependencies into activities, fragments, adapters and services.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Every module-backed value is fetched by passing this module to a static factory method on
     * each injection. Whether two calls return the same object depends on the module, not on this
     * class.
     */
    private final AppModule appModule;

    /**
     * This is read by every activity injection and by DocumentsSearchResultsFragment. It must be
     * assigned before any of those methods runs, or the get() call throws NullPointerException. A
     * manager is obtained per injection at get() time, not when this component is built.
     */
    private Provider<ApplicationDownloadManager> applicationDownloadManagerProvider;

    /**
     * Activity injections all set the same five RequestedOrientationActivity members in the same
     * order. That pattern repeats in the TopicsActivity, PaymentActivity, SubscribedUserActivity,
     * SubscriptionActivity and QOTDWebviewActivity methods, so a change to those members must be
     * repeated in each.
     */
    private MedicineTopicsActivity injectMedicineTopicsActivity(MedicineTopicsActivity instance) {
        RequestedOrientationActivity_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        RequestedOrientationActivity_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        RequestedOrientationActivity_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        // Two distinct preference values are injected here: the app preferences object from
        // getAppSharedPreferences() and the module-provided shared preferences.
        RequestedOrientationActivity_MembersInjector.injectSharedPreferences(
                instance, AppModule_ProvideSharedPreferencesFactory.provideSharedPreferences(appModule));
        RequestedOrientationActivity_MembersInjector.injectApplicationDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        // Each inject method returns the same instance it was given, after all fields are
        // assigned.
        return instance;
    }

    /**
     * Fragment injections set the three BaseAppFragment members first, then the subclass's own
     * members. A subclass field is therefore assigned after the base one, even when both get the
     * same kind of value.
     */
    private TopicCoursesFragment injectTopicCoursesFragment(TopicCoursesFragment instance) {
        // Every fragment injection constructs its own UIMessagesHandler, so no two fragments share
        // one.
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        // The subclass's application field is filled by a second provideApplication call, separate
        // from the base field set at 78.
        TopicCoursesFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        return instance;
    }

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
     * Both the BaseAppFragment preferences field and the fragment's own field are filled by
     * separate getAppSharedPreferences() calls.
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
     * Injects the shared activity members, then the fragment this activity shows. The fragment
     * comes from getSubscribedUserFragment(), not from injectSubscribedUserFragment, so this
     * method does not itself run the fragment's member injection.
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
        // This runs after the base activity members, so the fragment field is the last one
        // assigned.
        SubscribedUserActivity_MembersInjector.injectSubscribedUserFragment(
                instance, getSubscribedUserFragment());
        return instance;
    }

    /**
     * Injects the shared activity members, then its own fragment and preferences. It receives app
     * preferences twice: once into the RequestedOrientationActivity field at 162 and once into its
     * own field at 170.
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
     * PaymentUtils receives only a mediator and preferences; no application or download manager is
     * injected.
     */
    private PaymentUtils injectPaymentUtils(PaymentUtils instance) {
        PaymentUtils_MembersInjector.injectModuleMediator(
                instance, getApplicationMediator());
        PaymentUtils_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * The service receives only the app preferences; nothing else is set by this method.
     */
    private PaymentVerificationService injectPaymentVerificationService(PaymentVerificationService instance) {
        PaymentVerificationService_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * Only the three BaseAppFragment members are set; CourseFragment gets no members of its own
     * here.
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
     * Besides the base members, the titles list, tab image list and pager utilities each come from
     * their own module factory on every injection.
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
     * The bundle comes from the module on each injection, separately from any arguments the
     * fragment may already hold.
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
     * Injects the shared activity members, then sets the activity's own application, preferences
     * and mediator fields. Each value comes from a separate call of the same source used for the
     * base fields.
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
     * The adapter receives only the application and preferences; it gets no BaseAppFragment or
     * activity members.
     */
    private QbankAdapter injectQbankAdapter(QbankAdapter instance) {
        QbankAdapter_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        QbankAdapter_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

    /**
     * No BaseAppFragment_MembersInjector calls run here. Unlike the other fragments, only these
     * two fields are set by this method; no UIMessagesHandler and no base preferences.
     */
    private QbankCurriculumPickerFragment injectQbankCurriculumPickerFragment(QbankCurriculumPickerFragment instance) {
        QbankCurriculumPickerFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        QbankCurriculumPickerFragment_MembersInjector.injectAppSharedPreferences(
                instance, getAppSharedPreferences());
        return instance;
    }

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
     * The mediator goes to a field injected as "mediator", not "moduleMediator", so
     * SubscribeNowQbankFragment uses a different injector method name from QbankWebViewFragment.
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
     * Like CourseFragment, only the BaseAppFragment members are set here.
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
     * This is the only injection in this class that uses getGlideWrapper().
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

    private DocumentsSearchResultsFragment injectDocumentsSearchResultsFragment(DocumentsSearchResultsFragment instance) {
        BaseAppFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        BaseAppFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        BaseAppFragment_MembersInjector.injectPreferences(
                instance, getAppSharedPreferences());
        DocumentsSearchResultsFragment_MembersInjector.injectApplication(
                instance, AppModule_ProvideApplicationFactory.provideApplication(appModule));
        // The fragment's own handler field gets a second, separately constructed
        // UIMessagesHandler, distinct from the one set for BaseAppFragment at 372. The two fields
        // never refer to the same object, so state kept in one is not visible through the other.
        DocumentsSearchResultsFragment_MembersInjector.injectUiMessagesHandler(
                instance, new UIMessagesHandler());
        // This is the only fragment that reads applicationDownloadManagerProvider. Whatever
        // scoping that provider has is shared with every activity method in this class.
        DocumentsSearchResultsFragment_MembersInjector.injectFileDownloadManager(
                instance, applicationDownloadManagerProvider.get());
        return instance;
    }
}
