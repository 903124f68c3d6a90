/*
 * Only scope and scopeId are fixed at construction. Everything else is filled in afterwards
 * through setters, so a receiver sees the defaults for any part the sender never set.
 */
package de.selvivo.android.service.api.events;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import java.util.List;

/**
 * Courses or lectures of a scope (a phase, or a search with its criteria). initialSearch marks the
 * first page of a search, which replaces the shown list instead of extending it.
 */
public class CourseListResponseEvent {

    /**
     * Scope name and id together identify what the lists belong to, and they cannot change after
     * construction.
     */
    private final String scope;
    private final long scopeId;
    private String searchCriteria;
    /**
     * Null until setCourses or setLectures is called; either list can stay null while the other is
     * set.
     */
    private List<Course> courses;
    private List<Lecture> lectures;
    /**
     * Totals start at 0 and are kept apart from the lists; nothing ties them to the list sizes.
     */
    private int totalCourses;
    private int totalLectures;
    /**
     * Stays false when the sender does not set it.
     */
    private boolean initialSearch;

    public CourseListResponseEvent(String scope, long scopeId) {
        this.scope = scope;
        this.scopeId = scopeId;
    }

    public String getScope() {
        return scope;
    }

    public long getScopeId() {
        return scopeId;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public void setSearchCriteria(String searchCriteria) {
        this.searchCriteria = searchCriteria;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public List<Lecture> getLectures() {
        return lectures;
    }

    public void setLectures(List<Lecture> lectures) {
        this.lectures = lectures;
    }

    public int getTotalCourses() {
        return totalCourses;
    }

    public void setTotalCourses(int totalCourses) {
        this.totalCourses = totalCourses;
    }

    public int getTotalLectures() {
        return totalLectures;
    }

    public void setTotalLectures(int totalLectures) {
        this.totalLectures = totalLectures;
    }

    public boolean isInitialSearch() {
        return initialSearch;
    }

    public void setInitialSearch(boolean initialSearch) {
        this.initialSearch = initialSearch;
    }
}
