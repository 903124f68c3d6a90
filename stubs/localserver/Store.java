// Stands in for the app's HTTP server: the in-memory state (users, sessions, catalogue from seed.json, user data).
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {

    static final Gson GSON = new Gson();
    static final int MAX_FAILED_LOGINS = 5;
    static final long LOCK_MILLIS = 5 * 60 * 1000;

    static final class User {
        long id;
        String email;
        String password;
        String name;
        boolean acknowledged;
        boolean newRegistration;
        boolean paid;
        int topicId;
        String confirmCode = UUID.randomUUID().toString();
        final Set<Integer> courses = new LinkedHashSet<>();
        /** lecture id -> {furthest second, last update (epoch seconds)} */
        final Map<Integer, long[]> progress = new LinkedHashMap<>();
        /** course id -> {lecture id, second, time} */
        final Map<Integer, long[]> resume = new HashMap<>();
        /** question id -> {1 correct / 0 wrong, streak} */
        final Map<Integer, int[]> answers = new HashMap<>();
        /** course id -> exam percentage */
        final Map<Integer, Integer> exams = new HashMap<>();
        final Map<Integer, Bookmarks> lists = new LinkedHashMap<>();
    }

    static final class Bookmarks {
        int id;
        String title;
        final Set<Integer> courses = new LinkedHashSet<>();
        final Set<Integer> lectures = new LinkedHashSet<>();
    }

    static final class Entry {
        int id;
        long userId;
        int lectureId;
        String content;
        long createdAt;
        int position;
        String time;
    }

    final JsonObject seed;
    final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    final Map<Integer, JsonObject> lectures = new LinkedHashMap<>();
    final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    final Map<Integer, Integer> questionLecture = new HashMap<>();
    final Map<Integer, Integer> parentCourse = new HashMap<>();
    final Map<Integer, Integer> lectureCourse = new HashMap<>();
    final Map<Integer, JsonObject> subportals = new LinkedHashMap<>();
    final Map<Integer, JsonObject> phases = new LinkedHashMap<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final Map<String, User> ssoTokens = new HashMap<>();
    final Map<String, int[]> failedLogins = new HashMap<>();
    final Map<String, Long> lockedUntil = new HashMap<>();
    final Map<Integer, Entry> notes = new LinkedHashMap<>();
    final Map<Integer, Entry> comments = new LinkedHashMap<>();
    long nextUserId = 1;
    int nextId = 1;

    Store() {
        try (Reader reader = new InputStreamReader(
                Store.class.getResourceAsStream("/localserver/seed.json"), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed /localserver/seed.json not on the class path", e);
        }
        // Chapters are courses listed in another course's chapters array, so parentCourse maps
        // each chapter to its parent. The seed must hold the arrays courses, lectures, subportals,
        // phases and users, and reviews is read later; a missing one makes its loop fail.
        for (JsonElement e : seed.getAsJsonArray("courses")) {
            JsonObject c = e.getAsJsonObject();
            courses.put(c.get("id").getAsInt(), c);
            for (int chapter : ints(c, "chapters")) {
                parentCourse.put(chapter, c.get("id").getAsInt());
            }
            for (int lecture : ints(c, "lectures")) {
                lectureCourse.put(lecture, c.get("id").getAsInt());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("lectures")) {
            JsonObject l = e.getAsJsonObject();
            lectures.put(l.get("id").getAsInt(), l);
            if (l.has("questions")) {
                for (JsonElement q : l.getAsJsonArray("questions")) {
                    questions.put(q.getAsJsonObject().get("id").getAsInt(), q.getAsJsonObject());
                    questionLecture.put(q.getAsJsonObject().get("id").getAsInt(), l.get("id").getAsInt());
                }
            }
        }
        for (JsonElement e : seed.getAsJsonArray("subportals")) {
            subportals.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("phases")) {
            phases.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject s = e.getAsJsonObject();
            User u = addUser(s.get("email").getAsString(), s.get("password").getAsString(), s.get("name").getAsString());
            u.acknowledged = s.get("acknowledged").getAsBoolean();
            u.newRegistration = false;
            u.topicId = s.get("topicId").getAsInt();
            u.courses.addAll(ints(s, "courses"));
        }
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        if (o != null && o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsInt());
            }
        }
        return list;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    /** Builds an object from key/value pairs, leaving out null values. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) {
                o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
            }
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    User addUser(String email, String password, String name) {
        User u = new User();
        u.id = nextUserId++;
        u.email = email;
        u.password = password;
        u.name = name;
        u.newRegistration = true;
        u.topicId = 1;
        // Keys are lower-cased with Locale.ROOT, and user() also trims, so lookups ignore case and
        // surrounding spaces; adding the same address again replaces the entry while ids keep
        // counting.
        users.put(email.toLowerCase(Locale.ROOT), u);
        return u;
    }

    User user(String email) {
        return email == null ? null : users.get(email.trim().toLowerCase(Locale.ROOT));
    }

    String openSession(User u) {
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, u);
        return sid;
    }

    // ---- catalogue ----

    static boolean isFree(String state) {
        return "free_for_all".equals(state) || "free_for_logged_in".equals(state);
    }

    boolean lectureAccessible(User u, int lectureId) {
        return (u != null && u.paid) || isFree(str(lectures.get(lectureId), "state"));
    }

    /** Lectures of a course and of its chapters, in order. */
    List<Integer> lecturesOf(int courseId) {
        List<Integer> list = new ArrayList<>();
        JsonObject c = courses.get(courseId);
        for (int chapter : ints(c, "chapters")) {
            list.addAll(lecturesOf(chapter));
        }
        list.addAll(ints(c, "lectures"));
        return list;
    }

    /** The course itself and every course above it. */
    List<Integer> courseLine(int courseId) {
        List<Integer> line = new ArrayList<>();
        for (Integer c = courseId; c != null; c = parentCourse.get(c)) {
            line.add(c);
        }
        return line;
    }

    JsonObject course(String idOrTitle) {
        if (idOrTitle == null) {
            return null;
        }
        String digits = idOrTitle.replaceAll("\\D+", "");
        // "c_12", "c12" and "12" all pick course 12 when it exists; otherwise the text is matched
        // case-insensitively against normalizedTitle, then title.
        if (idOrTitle.matches("c?_?\\d+") && courses.containsKey(Integer.parseInt(digits))) {
            return courses.get(Integer.parseInt(digits));
        }
        for (JsonObject c : courses.values()) {
            if (idOrTitle.equalsIgnoreCase(str(c, "normalizedTitle")) || idOrTitle.equalsIgnoreCase(str(c, "title"))) {
                return c;
            }
        }
        return null;
    }

    JsonObject lecture(String idOrTitle) {
        String digits = idOrTitle == null ? "" : idOrTitle.replaceAll("\\D+", "");
        // Digits anywhere count, so "lecture-7" looks up id 7. Nine or more digits skip the id
        // lookup, which keeps parseInt within int range, and fall through to the normalizedTitle
        // match.
        if (!digits.isEmpty() && digits.length() < 9 && lectures.containsKey(Integer.parseInt(digits))) {
            return lectures.get(Integer.parseInt(digits));
        }
        for (JsonObject l : lectures.values()) {
            if (idOrTitle != null && idOrTitle.equalsIgnoreCase(str(l, "normalizedTitle"))) {
                return l;
            }
        }
        return null;
    }

    static int id(JsonObject o) {
        return o.get("id").getAsInt();
    }

    int videoPercent(User u, int lectureId) {
        long[] p = u == null ? null : u.progress.get(lectureId);
        int duration = lectures.get(lectureId).get("duration").getAsInt();
        // Furthest second over duration, capped at 100: 90 s of a 120 s lecture gives 75; a zero
        // duration divides by 1.
        return p == null ? 0 : (int) Math.min(100, p[0] * 100 / Math.max(1, duration));
    }

    int coursePercent(User u, int courseId) {
        List<Integer> ls = lecturesOf(courseId);
        int sum = 0;
        for (int l : ls) {
            sum += videoPercent(u, l);
        }
        // Integer mean over all lectures, unwatched ones counting 0: 100, 50 and 0 give 50.
        return ls.isEmpty() ? 0 : sum / ls.size();
    }

    List<Integer> questionsOfLectures(List<Integer> lectureIds) {
        List<Integer> list = new ArrayList<>();
        for (int l : lectureIds) {
            for (Map.Entry<Integer, Integer> e : questionLecture.entrySet()) {
                if (e.getValue() == l) {
                    list.add(e.getKey());
                }
            }
        }
        return list;
    }

    JsonObject progress(User u, List<Integer> lectureIds) {
        int percent = 0;
        for (int l : lectureIds) {
            percent += videoPercent(u, l);
        }
        List<Integer> qs = questionsOfLectures(lectureIds);
        int correct = 0;
        int wrong = 0;
        for (int q : qs) {
            int[] a = u.answers.get(q);
            if (a != null) {
                if (a[0] == 1) {
                    correct++;
                } else {
                    wrong++;
                }
            }
        }
        int all = qs.size();
        // With 2 correct and 1 wrong answer out of 4 questions, percentCorrect is 50, percentWrong
        // 25 and percentAnswered 75; reviews are always zero.
        return obj("video", obj("percent", lectureIds.isEmpty() ? 0 : percent / lectureIds.size()),
                "questions", obj("correct", correct, "wrong", wrong, "all", all,
                        "percentCorrect", all == 0 ? 0 : correct * 100 / all,
                        "percentWrong", all == 0 ? 0 : wrong * 100 / all,
                        "percentAnswered", all == 0 ? 0 : (correct + wrong) * 100 / all),
                "reviews", obj("all", 0, "percent", 0));
    }

    String examState(User u, int courseId) {
        Integer p = u == null ? null : u.exams.get(courseId);
        // 60 or more passes: 60 gives completed, 59 failed, no score non_completed.
        return p == null ? "non_completed" : p >= 60 ? "completed" : "failed";
    }

    boolean bookmarked(User u, boolean lecture, int id) {
        if (u != null) {
            for (Bookmarks b : u.lists.values()) {
                if ((lecture ? b.lectures : b.courses).contains(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    JsonObject details(List<Integer> lectureIds) {
        int duration = 0;
        List<Integer> free = new ArrayList<>();
        int dlms = 0;
        int articles = 0;
        int freeArticles = 0;
        for (int l : lectureIds) {
            JsonObject lecture = lectures.get(l);
            duration += lecture.get("duration").getAsInt();
            int reviews = lecture.has("topicReviews") ? lecture.getAsJsonArray("topicReviews").size() : 0;
            articles += reviews;
            if (isFree(str(lecture, "state"))) {
                free.add(l);
                freeArticles += reviews;
            }
            dlms += lecture.has("dlms") ? lecture.getAsJsonArray("dlms").size() : 0;
        }
        return obj("lecturesCount", lectureIds.size(), "lecturesDuration", duration, "articlesCount", articles,
                "questionsCount", questionsOfLectures(lectureIds).size(), "freeLecturesCount", free.size(),
                "freeArticlesCount", freeArticles, "freeQuestionsCount", questionsOfLectures(free).size(), "dlmCount", dlms);
    }

    JsonObject courseJson(User u, JsonObject c, String base, boolean deep) {
        int id = id(c);
        List<Integer> ls = lecturesOf(id);
        JsonObject details = details(ls);
        String state = str(c, "state");
        Integer parent = parentCourse.get(id);
        JsonArray parentIds = new JsonArray();
        if (parent != null) {
            parentIds.add(String.valueOf(parent));
        }
        JsonObject o = obj("uid", String.valueOf(id), "title", str(c, "title"),
                "normalizedTitle", str(c, "normalizedTitle"), "description", str(c, "description"),
                "image", base + "files/images/course/" + id + ".png",
                "is_bookmarked", bookmarked(u, false, id), "duration", details.get("lecturesDuration"),
                "price", str(c, "price"), "freeLecturesCount", details.get("freeLecturesCount").getAsString(),
                "productId", str(c, "productId"), "showBuy", str(c, "price") != null && (u == null || !u.paid),
                "isPackage", false, "purchasableState", state, "isStartrable", true, "isBasic", false,
                "isFree", isFree(state), "isInAccessibleArea", u != null && (u.courses.contains(id) || u.paid),
                "hasExam", c.has("hasExam") && c.get("hasExam").getAsBoolean(),
                "details", details, "parentIds", parentIds,
                "relation", obj("state", relation(u, id)),
                "learnProgress", obj("value", coursePercent(u, id), "examState", examState(u, id),
                        "image", base + "files/images/progress/" + id + "-" + coursePercent(u, id) + ".png"),
                "progress", u == null ? null : progress(u, ls),
                "ebooks", new JsonArray());
        if (deep) {
            List<JsonObject> chapters = new ArrayList<>();
            int order = 0;
            for (int chapter : ints(c, "chapters")) {
                JsonObject child = courseJson(u, courses.get(chapter), base, true);
                child.addProperty("order", order++);
                chapters.add(child);
            }
            List<JsonObject> lectureList = new ArrayList<>();
            order = 0;
            for (int l : ints(c, "lectures")) {
                JsonObject lecture = lectureJson(u, lectures.get(l), base);
                lecture.addProperty("order", order++);
                lectureList.add(lecture);
            }
            o.add("courses", arr(chapters));
            o.add("lectures", arr(lectureList));
            List<JsonObject> reviews = reviews(id);
            o.add("reviews", obj("reviews", arr(reviews)));
        }
        return o;
    }

    /** Paid: owned. A course the user took into their area: owned when free, on trial when sold. */
    String relation(User u, int courseId) {
        if (u != null && u.paid) {
            return "owned";
        }
        for (int c : courseLine(courseId)) {
            if (u != null && u.courses.contains(c)) {
                // Holding any course on the line, the course itself or a parent above it, counts;
                // free versus trial is decided by the requested course's own state.
                return isFree(str(courses.get(courseId), "state")) ? "owned" : "trial";
            }
        }
        return "none";
    }

    List<JsonObject> reviews(int courseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("course").getAsInt() == courseId) {
                list.add(obj("headline", str(r, "headline"), "content", str(r, "content"), "creator", str(r, "creator"),
                        "createdSince", str(r, "createdSince"), "rating", r.get("rating").getAsFloat()));
            }
        }
        return list;
    }

    JsonObject lectureJson(User u, JsonObject l, String base) {
        int id = id(l);
        String state = str(l, "state");
        boolean access = lectureAccessible(u, id);
        Integer course = lectureCourse.get(id);
        JsonArray parentIds = new JsonArray();
        if (course != null) {
            parentIds.add(String.valueOf(course));
        }
        List<JsonObject> chapters = new ArrayList<>();
        if (l.has("chapters")) {
            for (JsonElement e : l.getAsJsonArray("chapters")) {
                chapters.add(e.getAsJsonObject().deepCopy());
            }
        }
        List<Integer> self = new ArrayList<>();
        self.add(id);
        JsonObject o = obj("uid", String.valueOf(id), "title", str(l, "title"), "normalizedTitle", str(l, "normalizedTitle"),
                "duration", l.get("duration").getAsInt(), "fileSize", l.get("duration").getAsInt() * 20000,
                "image", base + "files/images/lecture/" + id + ".png", "is_bookmarked", bookmarked(u, true, id),
                "isFree", isFree(state), "productId", l.has("productId") ? str(l, "productId") : "lecture_" + id,
                "price", str(l, "price"),
                "showBuy", str(l, "price") != null && !access, "sellableInCourseOnly", "in_course_only".equals(state),
                "purchasableState", state, "isStartrable", true, "details", details(self),
                "chapters", arr(chapters), "times", obj("stats", 10), "parentIds", parentIds,
                "relation", obj("state", u != null && u.paid ? "owned" : "none"),
                "learnProgress", obj("value", videoPercent(u, id)),
                "progress", u == null ? null : progress(u, self));
        // Video, captions, vtt and dlms are added only for a paid user or a lecture whose state is
        // free.
        if (access) {
            String video = base + "files/video/" + id + "/";
            o.add("content", obj("type", "video", "media", arr(List.of(
                    obj("file", video + "720p.mp4", "label", "720p", "default", true),
                    obj("file", video + "360p.mp4", "label", "360p", "default", false)))));
            String vtt = base + "files/subtitles/" + id + "/en.vtt";
            o.add("captions", arr(List.of(obj("languageCode", "en", "translatedLanguageCode", "English", "url", vtt))));
            o.addProperty("vtt", vtt);
            o.add("dlms", dlms(l, base));
        }
        return o;
    }

    JsonArray dlms(JsonObject l, String base) {
        List<JsonObject> list = new ArrayList<>();
        if (l.has("dlms")) {
            int i = 1;
            for (JsonElement e : l.getAsJsonArray("dlms")) {
                JsonObject d = e.getAsJsonObject();
                // Dlm uids are lectureId-index counted from 1, so 7-2 is the second; downloadable
                // false leaves downloadUrl out.
                String uid = id(l) + "-" + i++;
                list.add(obj("uid", uid, "name", str(d, "name"), "size", d.get("size").getAsDouble(),
                        "sizeMetric", str(d, "sizeMetric"), "downloadUrl",
                        d.has("downloadable") && !d.get("downloadable").getAsBoolean() ? null : base + "dlm/" + uid));
            }
        }
        return arr(list);
    }

    JsonArray topicReviews(JsonObject l, String base) {
        List<JsonObject> list = new ArrayList<>();
        if (l != null && l.has("topicReviews")) {
            int i = 1;
            for (JsonElement e : l.getAsJsonArray("topicReviews")) {
                JsonObject t = e.getAsJsonObject();
                String key = id(l) + "-" + i++;
                list.add(obj("title", str(t, "title"), "description", str(t, "description"),
                        "imageUrl", base + "files/images/review/" + key + ".png",
                        "magazineUrl", base + "magazine/" + key));
            }
        }
        return arr(list);
    }

    /** model.Question and dao QuizQuestion; userAnswerState -1 open, 0 wrong (due), 1 right (memorized). */
    JsonObject questionJson(User u, int questionId, String base, int order) {
        JsonObject q = questions.get(questionId);
        JsonObject lecture = lectures.get(questionLecture.get(questionId));
        int[] a = u == null ? null : u.answers.get(questionId);
        return obj("id", questionId, "title", str(q, "title"), "type", "singleChoice",
                "time", lecture.get("duration").getAsInt() / 2, "order", order + 1,
                "image", base + "files/images/question/" + questionId + ".png",
                "userAnswerState", a == null ? -1 : a[0], "answers", q.getAsJsonArray("answers").deepCopy());
    }

    /** dao.model.courses.Item of a course or a lecture. */
    JsonObject itemJson(User u, boolean lecture, int id, String base) {
        JsonObject src = lecture ? lectures.get(id) : courses.get(id);
        List<Integer> ls = lecture ? List.of(id) : lecturesOf(id);
        JsonObject details = details(ls);
        int questions = details.get("questionsCount").getAsInt();
        JsonArray lists = new JsonArray();
        for (Bookmarks b : u.lists.values()) {
            if ((lecture ? b.lectures : b.courses).contains(id)) {
                lists.add(b.id);
            }
        }
        return obj("id", id, "title", str(src, "title"), "normalized_title", str(src, "normalizedTitle"),
                "duration", details.get("lecturesDuration"),
                "count", obj("videos", ls.size(), "topicReviews", details.get("articlesCount"), "questions", questions),
                "free_count", obj("videos", details.get("freeLecturesCount"), "topicReviews", details.get("freeArticlesCount"),
                        "questions", questions),
                "is_bookmarked", lists.size() > 0, "is_basic", false, "progress", progress(u, ls),
                "videosCount", ls.size(), "questionsCount", questions, "reviewsCount", details.get("articlesCount"),
                "logo", base + "files/images/logo/" + id + ".svg",
                "image", base + "files/images/" + (lecture ? "lecture/" : "course/") + id + ".png",
                "lists", lists, "state", isFree(str(src, "state")) ? "f" : "p");
    }

    /** A search hit. */
    JsonObject hitJson(String type, int id, String base) {
        JsonObject src = "lecture".equals(type) ? lectures.get(id) : courses.get(id);
        List<Integer> ls = "lecture".equals(type) ? List.of(id) : lecturesOf(id);
        JsonObject details = details(ls);
        JsonObject source = obj("title", str(src, "title"), "normalized_title", str(src, "normalizedTitle"),
                "duration", details.get("lecturesDuration").getAsInt(),
                "lectures_duration", details.get("lecturesDuration").getAsInt(), "lectures_count", ls.size(),
                "state", isFree(str(src, "state")) ? "f" : "p", "is_basic", false,
                "description", str(src, "description"), "url", base + type + "/" + str(src, "normalizedTitle"),
                "image_url", base + "files/images/" + type + "/" + id + ".png");
        return obj("_id", String.valueOf(id), "_type", type, "_source", source);
    }

    static boolean matches(String term, String... texts) {
        if (term == null || term.trim().isEmpty()) {
            return false;
        }
        String all = String.join(" ", texts).toLowerCase(Locale.ROOT);
        // Every word of the term, split on anything but letters and digits, must occur as a
        // substring of the joined texts: "heart valve" matches "Valves of the heart"; a blank term
        // never matches.
        for (String word : term.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!word.isEmpty() && !all.contains(word)) {
                return false;
            }
        }
        return true;
    }

    User byId(long id) {
        for (User u : users.values()) {
            if (u.id == id) {
                return u;
            }
        }
        return null;
    }

    JsonObject entryJson(Entry e, boolean comment) {
        User author = byId(e.userId);
        // Comments carry author fields, notes carry position and time; an unknown userId gives an
        // empty authorNames.
        return comment
                ? obj("uid", e.id, "content", e.content, "createdAt", e.createdAt,
                        "authorUid", String.valueOf(e.userId), "authorNames", author == null ? "" : author.name)
                : obj("uid", e.id, "content", e.content, "createdAt", e.createdAt, "position", e.position, "time", e.time);
    }
}
