/*
 * Assignment item read from JSON through Gson, where each field is bound to the key in its
 * @SerializedName. Apart from plain accessors, it builds one display subline from three sources:
 * the meta block, the first entry of content, and the due date. That method needs meta and its
 * counts to be present and content to hold at least one entry.
 */
package de.selvivo.android.dao.model.assignments;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import de.selvivo.android.R;
import de.selvivo.android.utils.SecondsUtils;

import java.io.Serializable;
import java.util.List;

public class Item implements Serializable {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("due_date")
    @Expose
    private String dueDate;
    @SerializedName("editable")
    @Expose
    private boolean editable;
    @SerializedName("content")
    @Expose
    private List<Content> content = null;
    @SerializedName("progress")
    @Expose
    private Progress progress;
    @SerializedName("meta")
    @Expose
    private Meta meta;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public List<Content> getContent() {
        return content;
    }

    public void setContent(List<Content> content) {
        this.content = content;
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public String getFormattedSublineTextVideo(Context context) {
        StringBuilder formattedText = new StringBuilder();

        // Meta's total duration goes through SecondsUtils and then gets the hours label appended.
        // A null meta or a null total duration throws a NullPointerException here, before the
        // content type is even checked.
        String timeText = String.format("%s %s", SecondsUtils.convertSecondsToHhMm(getMeta().getTotalDuration().intValue()), context.getResources().getString(R.string.label_hours));
        // Built on every call, but appended only when the due-date check below passes.
        String dueDateText = "\nDue Date: " + getDueDate();

        // The video branch text is "<time> / <videos>"; it is assembled in full even when the
        // question branch ends up being used.
        StringBuilder durationForVideos = new StringBuilder();
        durationForVideos.append(timeText);
        durationForVideos.append(" / ");
        // The plural form is chosen by the videos count and then formatted with that count; for
        // example, 3 selects the quantity string for 3, which then gets 3 inserted.
        durationForVideos.append(String.format(context.getResources().getQuantityString(R.plurals.number_of_videos, getMeta().getVideosCount().intValue()), getMeta().getVideosCount()));

        // Only the first content entry decides the branch: type "qbank_test" or "qbank_exam" shows
        // its question count, and any other type shows duration and videos. An empty list throws
        // IndexOutOfBoundsException, and a null list throws NullPointerException.
        if (TextUtils.equals(content.get(0).getType(), "qbank_test") || TextUtils.equals(content.get(0).getType(), "qbank_exam")) {
            formattedText.append(String.format(context.getResources().getQuantityString(R.plurals.number_of_questions, content.get(0).getQuestionsCount()), content.get(0).getQuestionsCount()));
        } else {
            formattedText.append(durationForVideos);
        }

        // The due-date line is skipped for null, the literal string "null", or "0000-00-00"; in
        // all other cases it is added after a line break.
        if (dueDate != null && !TextUtils.equals(dueDate, "null") && !TextUtils.equals(dueDate, "0000-00-00")) {
            formattedText.append(dueDateText);
        }

        return formattedText.toString();
    }
}
