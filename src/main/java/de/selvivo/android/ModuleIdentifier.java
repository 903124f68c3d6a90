/*
 * Maps each app screen key to the fully qualified class name of its activity. Callers pass that
 * name to Intent.setClassName, as MissionModule does with MISSION.
 */
package de.selvivo.android;

public enum ModuleIdentifier {
    AUTHENTICATION("de.selvivo.android.module.authentication.SliderActivity"),
    COURSE("de.selvivo.android.module.course.LearnCourseActivity"),
    MEDICAL_COURSE_LEVEL("de.selvivo.android.module.medicalcourse.CourseActivity"),
    LECTURE("de.selvivo.android.module.lecture.LectureActivity"),
    MEDICAL_LECTURE("de.selvivo.android.module.medicallecture.MedicalVideoLectureActivity"),
    MISSION("de.selvivo.android.module.home.HomeMedActivity"),
    CONFIRMATION("de.selvivo.android.module.authentication.ConfirmAccountActivity"),
    MEDICAL_CONFIRMATION("de.selvivo.android.module.authentication.MedicalConfirmAccountActivity"),
    PHASE("de.selvivo.android.module.phase.PhaseActivity"),
    SETTINGS("de.selvivo.android.module.settings.SettingsContainerActivity"),
    PAYMENT("de.selvivo.android.module.payment.PaymentActivity"),
    SUBSCRIPTION("de.selvivo.android.module.payment.SubscriptionActivity"),
    SUBSCRIBED_USER("de.selvivo.android.module.payment.SubscribedUserActivity"),
    USER_CONTENTS_DISCOVERY("de.selvivo.android.module.usercontents.HomeActivity"),
    ONBORDING("de.selvivo.android.module.onbording.TopicsActivity"),
    MEDICINE_ONBORDING("de.selvivo.android.module.onbording.MedicineTopicsActivity"),
    SEARCH("de.selvivo.android.module.discover.SearchActivity"),
    MEDICAL_SEARCH("de.selvivo.android.module.search.MedicalSearchActivity"),
    UNLOCK_CONTENT("de.selvivo.android.module.search.UnlockContentActivity"),
    BOOKLIST("de.selvivo.android.module.bookmatcher.BookListActivity"),
    BOOKPAGE("de.selvivo.android.module.bookmatcher.EnterBookPageActivity"),
    LOGOUT("de.selvivo.android.module.authentication.LogoutActivity"),
    BOOKMARKLIST("de.selvivo.android.module.bookmarks.BookmarkListActivity"),
    FREE_TRIAL_ON_DEMAN("de.selvivo.android.module.freetrial.FreeTrialOnDemandActivity");

    /**
     * This is a plain string, so the compiler does not check it. If an activity class is renamed
     * or moved, its entry here must be changed by hand, or the intent will name a class that does
     * not exist.
     */
    private String identifier;

    ModuleIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns the stored class name, not the constant's own name. For example, MISSION.getName()
     * gives "de.selvivo.android.module.home.HomeMedActivity", while MISSION.name() gives
     * "MISSION".
     */
    public String getName() {
        return identifier;
    }

}
