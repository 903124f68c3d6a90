/*
 * Grid adapter for onboarding topics that tracks selection by position. setSelectedPosition
 * updates the selection and redraws, and getView colours each cell from it. getSelectedCourses and
 * getSelectedCoursesUIds read the selection back in the order the topics were picked. setCourses
 * drops the selection, because the old positions would otherwise point into the new list.
 */
package de.selvivo.android.module.onbording.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import de.selvivo.android.R;
import de.selvivo.android.model.Course;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Grid of onboarding topics. A tap toggles a topic; in subscription mode a tap selects that single
 * topic instead.
 */
public class TopicsGridViewAdapter extends ArrayAdapter<Course> {

    /**
     * getCount, getItem and getView read this field, not the list given to the super constructor.
     */
    private List<Course> courses;

    private final boolean subscriptionMode;

    /**
     * Keeps insertion order, so selecting position 2 and then 0 yields the courses in the order
     * [2, 0].
     */
    private final Set<Integer> selectedPositions = new LinkedHashSet<>();

    public TopicsGridViewAdapter(Context context, int resource, int textViewResourceId, List<Course> courses, boolean subscriptionMode) {
        super(context, resource, textViewResourceId, courses);
        this.courses = courses;
        this.subscriptionMode = subscriptionMode;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return courses != null ? courses.size() : 0;
    }

    @Override
    public Course getItem(int position) {
        return courses.get(position);
    }

    public void setSelectedPosition(int position) {
        if (selectedPositions.contains(position)) {
            // Set.remove takes an Object, so the int is boxed and the value is removed, not an
            // element at that index. Tapping a selected topic deselects it in either mode, which
            // can leave nothing selected.
            selectedPositions.remove(position);
        } else {
            if (subscriptionMode) {
                // Subscription mode keeps at most one position: picking 0 while {2} is selected
                // gives {0}.
                selectedPositions.clear();
            }
            selectedPositions.add(position);
        }
        notifyDataSetChanged();
    }

    public ArrayList<Course> getSelectedCourses() {
        ArrayList<Course> selectedCourses = new ArrayList<>();
        for (int position : selectedPositions) {
            selectedCourses.add(courses.get(position));
        }
        return selectedCourses;
    }

    public ArrayList<String> getSelectedCoursesUIds() {
        ArrayList<String> uIds = new ArrayList<>();
        for (Course course : getSelectedCourses()) {
            uIds.add(course.getUId());
        }
        return uIds;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.griditem_topic, parent, false);

        TextView title = view.findViewById(R.id.title);
        title.setText(courses.get(position).getTitle());

        boolean selected = selectedPositions.contains(position);
        // Both colours are set on every bind, so a recycled cell loses the look of the topic it
        // showed before.
        view.setBackgroundColor(ContextCompat.getColor(getContext(), selected ? R.color.application : R.color.background_white));
        title.setTextColor(ContextCompat.getColor(getContext(), selected ? R.color.background_white : R.color.black));

        return view;
    }
}
