/*
 * Adds multi-selection to the course cards: tapping a position toggles its course in a list, and
 * each bind shows the selected marker for courses in that list. setCourses swaps the whole list
 * and drops selections of courses no longer present.
 */
package de.selvivo.android.module.discover.adapter;

import android.content.Context;
import android.view.View;

import de.selvivo.android.SelvivoApplication;
import de.selvivo.android.model.Course;
import de.selvivo.android.ui.image.ImageWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Course cards that can be selected and deselected by tapping.
 */
public class SelectableCoursesCardViewAdapter extends CoursesCardViewAdapter {

    @Inject
    @Named("glide")
    ImageWrapper imageWrapper;

    private final ArrayList<Course> selectedCourses = new ArrayList<>();

    public SelectableCoursesCardViewAdapter(Context context, List<Course> courses) {
        super(context, courses);
        ((SelvivoApplication) context.getApplicationContext()).component().inject(this);
    }

    public void setCourses(List<Course> courses) {
        coursesList = courses != null ? courses : new ArrayList<>();
        // Matching is by Course equals, so a selected course survives a reload only if an equal
        // course is still in the new list.
        selectedCourses.retainAll(coursesList);
        notifyDataSetChanged();
    }

    /**
     * Toggles the selection of the course at the position.
     */
    public void setSelectedPosition(int position) {
        Course course = getItem(position);
        // remove reports whether the course was selected: tapping a selected card removes it,
        // otherwise it is added. The item change then rebinds that card so its marker follows.
        if (!selectedCourses.remove(course)) {
            selectedCourses.add(course);
        }
        notifyItemChanged(position);
    }

    public ArrayList<Course> getSelectedCourses() {
        return new ArrayList<>(selectedCourses);
    }

    public ArrayList<String> getSelectedCoursesUIds() {
        ArrayList<String> uIds = new ArrayList<>();
        for (Course course : selectedCourses) {
            uIds.add(course.getUId());
        }
        return uIds;
    }

    @Override
    public void onBindViewHolder(CourseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.selectedView.setVisibility(selectedCourses.contains(getItem(position)) ? View.VISIBLE : View.GONE);
    }
}
