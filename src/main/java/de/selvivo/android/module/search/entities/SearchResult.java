/*
 * Holds the hits object of a search response as parsed by Gson and turns its entries into lecture
 * or course models. Both conversions build one Item per entry and keep the entries' order. When
 * the hit list is absent they return an empty list instead of null. For example, a page of three
 * hits yields three lectures, and a missing list yields none.
 */
package de.selvivo.android.module.search.entities;

import com.google.gson.annotations.SerializedName;

import de.selvivo.android.dao.model.courses.Item;
import de.selvivo.android.model.Course;
import de.selvivo.android.model.Lecture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of search hits, read from the "hits" object of a search response.
 */
public class SearchResult implements Serializable {

    @SerializedName("total")
    private int total;

    @SerializedName("hits")
    private List<SearchEntry> searchEntryList;

    public int getTotal() {
        return total;
    }

    public List<SearchEntry> getSearchEntryList() {
        return searchEntryList;
    }

    public List<Lecture> convert() {
        List<Lecture> lectures = new ArrayList<>();
        if (searchEntryList != null) {
            for (SearchEntry entry : searchEntryList) {
                lectures.add(new Item(entry).getLecture());
            }
        }
        return lectures;
    }

    public List<Course> convertCourses() {
        List<Course> courses = new ArrayList<>();
        if (searchEntryList != null) {
            for (SearchEntry entry : searchEntryList) {
                courses.add(new Item(entry).getCourse());
            }
        }
        return courses;
    }
}
