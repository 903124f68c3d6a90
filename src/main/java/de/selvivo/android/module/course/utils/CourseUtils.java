/*
 * Helpers that work on a course tree: one checks recursively whether every lecture has a non-zero
 * file size, and the other collects the product ids of a list of lectures.
 */
package de.selvivo.android.module.course.utils;

import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import java.util.ArrayList;
import java.util.List;

public class CourseUtils {

    /**
     * True when every lecture of the course and of its nested courses has a file size.
     */
    public boolean areFileSizesRetrieved(Course course) {
        // A course with neither lectures nor nested courses passes both checks and returns true.
        if (course.hasLectures()) {
            for (Lecture lecture : course.getLectures()) {
                // 0 marks a size that has not been retrieved. FilesSizesService also stores 0 for
                // a value that is not numeric.
                if (lecture.getFileSize() == 0) {
                    return false;
                }
            }
        }
        if (course.hasCourses()) {
            for (Course nestedCourse : course.getCourses()) {
                // Depth-first traversal that stops at the first nested course with a missing size.
                // Example: with lectures sized 10 and 20 but a nested lecture at 0, the result is
                // false.
                if (!areFileSizesRetrieved(nestedCourse)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Returns one entry per lecture in input order. null ids and duplicates are kept as they are.
     */
    public List<String> getProductIds(List<Lecture> lectures) {
        List<String> productIds = new ArrayList<>();
        for (Lecture lecture : lectures) {
            productIds.add(lecture.getProductId());
        }
        return productIds;
    }
}
