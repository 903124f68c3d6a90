/*
 * Realm and Gson model of a node in a phase tree: JSON subPhases become child phases, and Realm's
 * backlink over the phases field gives each phase its parents. Courses carry no JSON mapping and
 * are attached through update(List<Course>), while update(Phase, int) merges server fields into an
 * existing phase.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.annotations.PrimaryKey;

import java.util.List;

public class Phase extends RealmObject {

    @PrimaryKey
    @SerializedName("id")
    @Expose
    private int uid;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("normalizedTitle")
    @Expose
    private String normalizedTitle;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("subPhases")
    @Expose
    private RealmList<Phase> phases;
    @SerializedName("default")
    @Expose
    private boolean isDefault;
    @Expose
    private int order;
    private RealmList<Course> courses;
    /**
     * Realm fills this with every phase whose phases list contains this one; it stays null on
     * unmanaged objects, hence the null check in getParent.
     */
    @LinkingObjects("phases")
    private final RealmResults<Phase> parents = null;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNormalizedTitle() {
        return normalizedTitle;
    }

    public void setNormalizedTitle(String normalizedTitle) {
        this.normalizedTitle = normalizedTitle;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int position) {
        this.order = position;
    }

    /**
     * Both lists start empty so the getters return non-null lists on a new phase unless a setter
     * passes null.
     */
    public Phase() {
        phases = new RealmList<>();
        courses = new RealmList<>();
    }

    public RealmList<Phase> getPhases() {
        return phases;
    }

    public void setPhases(RealmList<Phase> phases) {
        this.phases = phases;
    }

    public RealmResults<Phase> getParents() {
        return parents;
    }

    public RealmList<Course> getCourses() {
        return courses;
    }

    public void setCourses(RealmList<Course> courses) {
        this.courses = courses;
    }

    /**
     * If several phases list this one as a child, only the first result is returned.
     */
    public Phase getParent() {
        return parents != null && !parents.isEmpty() ? parents.first() : null;
    }

    /**
     * Null title, description or normalized title in the incoming phase keep the current values,
     * but isDefault is always copied, so an incoming false overwrites a stored true.
     */
    public void update(Phase phase, int position) {
        setDefault(phase.isDefault());
        if (phase.getDescription() != null)
            setDescription(phase.getDescription());
        if (phase.getNormalizedTitle() != null)
            setNormalizedTitle(phase.getNormalizedTitle());
        if (phase.getTitle() != null)
            setTitle(phase.getTitle());
        setOrder(position);
    }

    /**
     * Courses are built into a separate list first, then the existing list is cleared and refilled
     * in place, so the list object held by this phase is kept rather than replaced; on a managed
     * phase this must run inside a Realm write transaction.
     */
    public void update(List<Course> coursesList) {
        RealmList<Course> courses = new RealmList<>();
        Course.updateCourses(coursesList, courses);

        getCourses().clear();
        getCourses().addAll(courses);
    }
}
