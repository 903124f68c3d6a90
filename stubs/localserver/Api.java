// Stands in for the app's HTTP server: the routes of the API host, the search host, files and web pages.
// The OCR and NLP routes are a plain stand-in: the text a scan "reads" is the seed's scanText, not
// taken from the picture, and the phrases of a text are just its words of more than three letters.
package localserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static localserver.Store.arr;
import static localserver.Store.id;
import static localserver.Store.ints;
import static localserver.Store.obj;
import static localserver.Store.str;

/**
 * Dispatches each request by path: /api/ paths go to the API host handlers, search, suggest, book,
 * ocr and nlp paths go to the search host, files and media go to Web.file, and the rest go to
 * Web.page. Every handler reads and changes the one Store it was built with. Changes to a
 * session's Store.User, such as progress, answers, bookmarks and notes, are made in place and show
 * up in later responses.
 */
final class Api {

    /**
     * Paths under android/ that pass the session gate in api without a user. Any other path that
     * reaches that gate with no session gets 401. POST login and register, SSO login, logout and
     * resend-ack-mail are handled before the gate, so they work without a session whether or not
     * they are listed here.
     */
    private static final Set<String> PUBLIC = Set.of("login.json", "register.json", "autologin.json", "logout.json",
            "auth/resend-ack-mail", "topics.json", "topics/courses.json", "user-pre-register-flow",
            "configuration/subscription/.json");

    /**
     * Shared by all handlers. Its maps, counters and user records are changed directly. No copy is
     * made per request.
     */
    private final Store store;

    Api(Store store) {
        this.store = store;
    }

    /** Captures the "*" segments of pattern in path ("*.json" captures the part before ".json"), or null. */
    static String[] match(String path, String pattern) {
        String[] p = path.split("/", -1);
        String[] q = pattern.split("/", -1);
        if (p.length != q.length) {
            return null;
        }
        List<String> caps = new ArrayList<>();
        for (int i = 0; i < p.length; i++) {
            if (q[i].startsWith("*")) {
                String suffix = q[i].substring(1);
                if (!p[i].endsWith(suffix) || p[i].length() == suffix.length()) {
                    return null;
                }
                caps.add(p[i].substring(0, p[i].length() - suffix.length()));
            } else if (!q[i].equals(p[i])) {
                return null;
            }
        }
        // A pattern without wildcards gives an empty array, not null, so callers must test against
        // null to learn whether the path matched.
        return caps.toArray(new String[0]);
    }

    static LocalServer.Res ok(JsonElement json) {
        return LocalServer.Res.json(200, json);
    }

    /**
     * Every error body has the same shape, {"errorCode": code}, with the given HTTP status.
     */
    static LocalServer.Res error(int status, String code) {
        return LocalServer.Res.json(status, obj("errorCode", code));
    }

    LocalServer.Res handle(LocalServer.Req r) {
        String path = r.path;
        if (path.startsWith("/api/")) {
            // With a limit of 5, "/api/a/b/android/login.json" splits into "", "api", "a", "b" and
            // "android/login.json". The two segments after /api/ are skipped whatever they hold,
            // and parts[4] keeps any further slashes.
            String[] parts = path.split("/", 5);
            // A remainder of exactly "books" is served before the android/ check. Any other
            // remainder must start with android/ or it gets 404.
            if (parts.length == 5 && parts[4].equals("books")) {
                return books(r);
            }
            String rest = parts.length == 5 ? parts[4] : "";
            return rest.startsWith("android/") ? api(r, rest.substring("android/".length())) : error(404, "not_found");
        }
        // Drops the leading slash, so every prefix and pattern below is tested against the path
        // without it.
        String p = path.substring(1);
        if (p.startsWith("search/") || p.startsWith("suggest/") || p.startsWith("book/")
                || p.startsWith("ocr/") || p.startsWith("nlp/")) {
            return search(r, p);
        }
        // A path goes to Web.file either by the files/ prefix or by a media extension at its end.
        // The session user is looked up here, not checked, so Web.file gets whatever sessions
        // holds for the request's sid.
        if (p.startsWith("files/") || p.matches(".*\\.(png|jpg|svg|mp4|pdf|vtt)")) {
            return Web.file(store, store.sessions.get(r.sid), p);
        }
        return Web.page(store, r, p);
    }

    // ---------------------------------------------------------------- API host

    private LocalServer.Res api(LocalServer.Req r, String p) {
        // Without a sid cookie the user is null, and only the routes before the PUBLIC gate and
        // the PUBLIC paths can then answer.
        Store.User u = r.sid == null ? null : store.sessions.get(r.sid);
        String m = r.method;
        String[] c;
        // Only POST logs in or registers here. Other methods on login.json fall through to the
        // session check further down.
        if (m.equals("POST") && (p.equals("login.json") || p.equals("register.json"))) {
            return p.equals("login.json") ? login(r) : register(r);
        }
        // Both "institution//TOKEN/login" and "institution/TOKEN/login" are accepted. The token is
        // removed as it is read, so it works once: a second request with it gets 404. A valid
        // token opens a new session and sets its cookie.
        if ((c = match(p, "institution//*/login")) != null || (c = match(p, "institution/*/login")) != null) {
            Store.User sso = store.ssoTokens.remove(c[0]);
            return sso == null ? error(404, "not_found") : userResponse(sso, store.openSession(sso));
        }
        if (p.equals("logout.json")) {
            // Logout always answers 200 and clears the cookie, even when there was no session or
            // the sid was unknown.
            if (r.sid != null) {
                store.sessions.remove(r.sid);
            }
            return ok(obj()).header("Set-Cookie", "sid=; Max-Age=0; Path=/");
        }
        if (p.equals("auth/resend-ack-mail")) {
            Store.User who = u;
            String email = r.param("email");
            // Without a session, the email parameter is first read as MIME Base64 of the address.
            // Only when decoding throws IllegalArgumentException is it used as the plain address.
            if (who == null && email != null) {
                try {
                    who = store.user(new String(Base64.getMimeDecoder().decode(email.trim()), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException ignored) {
                    who = store.user(email);
                }
            }
            // A new random confirmCode is stored only for a known user who has not acknowledged.
            // The reply is an empty 200 in every case, whether or not the address was found.
            if (who != null && !who.acknowledged) {
                who.confirmCode = java.util.UUID.randomUUID().toString();
            }
            return ok(obj());
        }
        if (u == null && !PUBLIC.contains(p)) {
            return error(401, "unauthorized");
        }
        // With a session, GET login.json or autologin.json returns the user without a new cookie,
        // because newSid is null.
        if (p.equals("login.json") || p.equals("autologin.json")) {
            return u == null ? error(401, "unauthorized") : userResponse(u, null);
        }
        switch (p) {
            case "user.json":
                // state is "s" when paid and "n" otherwise. access_level is premium_active when
                // paid, then trial_not_used when acknowledged, and otherwise not_verified.
                return ok(obj("state", u.paid ? "s" : "n",
                        "user", obj("access_level", u.paid ? "premium_active" : u.acknowledged ? "trial_not_used" : "not_verified")));
            case "med-subscription":
                return ok(u.paid ? obj("active", true, "next_payment_date", "2099-01-01") : obj("active", false));
            // The free-trial, purchase-verify and grant-access routes always refuse. No route in
            // this class sets paid.
            case "user-free-trial":
                return error(403, "not_allowed");
            case "purchase/verify.json":
                return error(403, "not_verified");
            case "my/subscriptions":
                return ok(obj("active_subscriptions", u.paid ? List.of("subscription_medicineflat_1month") : List.of()));
            case "grant-access.json":
                return ok(obj("status", "DENIED"));
            case "opt-in":
                return ok(obj());
            case "configuration/subscription/.json":
                return ok(obj("status", "OK", "configurations", obj("subscriptions", obj(
                        "subscription_medicineflat_1month", "19,99 €", "subscription_medicineflat_3months", "49,99 €",
                        "subscription_medicineflat_12months", "149,99 €",
                        "mapping", obj("monthly", "subscription_medicineflat_1month",
                                "quarterly", "subscription_medicineflat_3months",
                                "yearly", "subscription_medicineflat_12months")))));
            case "user-med-topic.json":
                // topic_id goes through number, so a value without digits becomes -1 and gets 404
                // unless a phase has that id. Only a known phase id is stored.
                if (m.equals("POST")) {
                    int topic = number(r.param("topic_id"));
                    if (!store.phases.containsKey(topic)) {
                        return error(404, "not_found");
                    }
                    u.topicId = topic;
                    return ok(obj("status", "OK"));
                }
                JsonObject phase = store.phases.get(u.topicId);
                // qbankId is 0 when no qbank belongs to the user's current phase, as qbankOf falls
                // back to 0.
                return ok(obj("topicId", u.topicId, "topicTitle", str(phase, "title"), "mainTopicTitle", "Medicine",
                        "qbankId", qbankOf(u.topicId)));
            case "user-pre-register-flow":
                return ok(store.seed.get("registerFlow"));
            case "topics.json":
                return ok(obj("courses", arr(subportalList(r.base))));
            case "topics/courses.json":
            case "topics/subscription/medicine-subscription.json":
                return ok(obj("courses", arr(topicCourses(u, r))));
            case "subportals.json":
                return ok(obj("subportals", arr(subportalList(r.base))));
            case "overview/accessible.json":
                return ok(obj("courses", arr(accessibleCourses(u, r.base))));
            // Only ids that store.course resolves are added. Unknown ids are skipped silently, and
            // the answer is OK either way.
            case "personal-area/courses/try.json":
                for (String id : strings(r.json, "courses")) {
                    JsonObject course = store.course(id);
                    if (course != null) {
                        u.courses.add(id(course));
                    }
                }
                return ok(obj("status", "OK"));
            case "lectures/verify.json":
                return verifyLectures(u, r);
            case "lectures/filesizes.json":
                return fileSizes(r);
            case "player/progress":
                return saveProgress(u, r);
            case "recommended-lecture-by-activity.json":
                return ok(obj("lectures", arr(recommended(u, r.base))));
            case "app/study-shedules.json":
            case "qb-test/latest":
                return ok(obj("items", new JsonArray()));
            case "curriculum/phases":
                return ok(obj("phases", arr(phaseList())));
            case "qbanks":
                List<JsonObject> qbanks = new ArrayList<>();
                store.seed.getAsJsonArray("qbanks").forEach(q -> qbanks.add(obj("id", id(q.getAsJsonObject()),
                        "title", str(q.getAsJsonObject(), "title"))));
                return ok(obj("items", arr(qbanks)));
            case "questions/save-answers.json":
                return saveAnswers(u, r, null);
            case "search.json":
                return wwwSearch(u, r);
            case "bookmark/lists":
                return ok(obj("items", arr(bookmarkLists(u, r.base))));
            case "bookmarked/courses":
            case "bookmarked/lectures":
                return ok(obj("items", arr(bookmarkedItems(u, p.endsWith("lectures"), r.base))));
            // Paths not named in the switch go on to the pattern routes below, which are tried in
            // order until one matches.
            default:
                break;
        }
        if ((c = match(p, "search/question/selvivo_com")) != null) {
            List<JsonObject> qs = new ArrayList<>();
            // The position passed to questionJson is the count of questions kept so far, so the
            // results are numbered 0, 1, 2 without gaps. Inaccessible questions are skipped and
            // take no number.
            for (int q : store.questions.keySet()) {
                if (store.lectureAccessible(u, store.questionLecture.get(q))
                        && Store.matches(r.param("q"), str(store.questions.get(q), "title"))) {
                    qs.add(store.questionJson(u, q, r.base, qs.size()));
                }
            }
            return ok(obj("data", obj("questions", arr(qs))));
        }
        if ((c = match(p, "subportal/*.json")) != null) {
            for (JsonObject s : store.subportals.values()) {
                // A subportal matches on normalizedTitle or title, ignoring case, or on its id as
                // a string. The first match in the iteration order of store.subportals wins. Its
                // full course list is attached.
                if (c[0].equalsIgnoreCase(str(s, "normalizedTitle")) || c[0].equalsIgnoreCase(str(s, "title"))
                        || c[0].equals(String.valueOf(id(s)))) {
                    JsonObject o = subportal(s, r.base);
                    List<JsonObject> list = new ArrayList<>();
                    for (int id : ints(s, "courses")) {
                        list.add(store.courseJson(u, store.courses.get(id), r.base, false));
                    }
                    o.add("courses", arr(list));
                    return ok(o);
                }
            }
            return error(404, "not_found");
        }
        // Two URL forms reach the same course. Both build courseJson with the flag set to true,
        // unlike the list routes.
        if ((c = match(p, "course/content/*.json")) != null || (c = match(p, "courses/*")) != null) {
            JsonObject course = store.course(c[0]);
            return course == null ? error(404, "not_found") : ok(store.courseJson(u, course, r.base, true));
        }
        if ((c = match(p, "course/*/relation.json")) != null) {
            JsonObject course = store.course(c[0]);
            if (course == null) {
                return error(404, "not_found");
            }
            // The full course JSON is built and then trimmed to uid, relation and learnProgress.
            JsonObject full = store.courseJson(u, course, r.base, false);
            return ok(obj("uid", full.get("uid"), "relation", full.get("relation"), "learnProgress", full.get("learnProgress")));
        }
        if ((c = match(p, "course/*/last-position.json")) != null) {
            JsonObject course = store.course(c[0]);
            if (course == null) {
                return error(404, "not_found");
            }
            // A resume entry is {lectureId, second, time} as written by saveProgress. With no
            // entry, lastPosition is an empty object, but uid is still sent.
            long[] resume = u.resume.get(id(course));
            return ok(obj("uid", String.valueOf(id(course)), "lastPosition", resume == null ? obj() : lastPosition(resume, r.base)));
        }
        if ((c = match(p, "phase/*/last-position.json")) != null) {
            long[] latest = null;
            JsonObject phase = store.phases.get(number(c[0]));
            for (int course : ints(phase, "courses")) {
                long[] resume = u.resume.get(course);
                // Of the phase's courses, the resume with the largest time (index 2) wins. On a
                // tie the first course found keeps it. With none, the whole body is an empty
                // object.
                if (resume != null && (latest == null || resume[2] > latest[2])) {
                    latest = resume;
                }
            }
            return ok(latest == null ? obj() : obj("lastPosition", lastPosition(latest, r.base)));
        }
        if ((c = match(p, "course/reviews/*.json")) != null) {
            JsonObject course = store.course(c[0]);
            return course == null ? error(404, "not_found") : ok(obj("reviews", arr(store.reviews(id(course)))));
        }
        if ((c = match(p, "course/exam/*.json")) != null) {
            JsonObject course = store.course(c[0]);
            if (course == null) {
                return error(404, "not_found");
            }
            // A course with no graded exam reports 0 percent. The threshold sent is always 60.
            Integer percent = u.exams.get(id(course));
            return ok(obj("uid", String.valueOf(id(course)), "exam", obj("percentage", percent == null ? 0 : percent,
                    "percentageThreshold", 60, "examState", store.examState(u, id(course)))));
        }
        if ((c = match(p, "exam/*/save-answers.json")) != null) {
            JsonObject course = store.course(c[0]);
            return course == null ? error(404, "not_found") : saveAnswers(u, r, course);
        }
        if ((c = match(p, "personal-area/try/subscription/*.json")) != null) {
            return error(403, "not_allowed");
        }
        if ((c = match(p, "lecture/*.json")) != null || (c = match(p, "lectures/*")) != null) {
            JsonObject lecture = store.lecture(c[0]);
            return lecture == null ? error(404, "not_found") : ok(store.lectureJson(u, lecture, r.base));
        }
        if ((c = match(p, "lectures/*/dlms")) != null) {
            JsonObject lecture = store.lecture(c[0]);
            // An unknown lecture gets 404. A known one the user can't access gets 403.
            if (lecture == null || !store.lectureAccessible(u, id(lecture))) {
                return lecture == null ? error(404, "not_found") : error(403, "not_allowed");
            }
            return ok(obj("dlms", store.dlms(lecture, r.base)));
        }
        if ((c = match(p, "lectures/*/notes")) != null || (c = match(p, "lectures/*/comments")) != null) {
            JsonObject lecture = store.lecture(c[0]);
            // Whether the route serves notes or comments is chosen by the path ending. Both forms
            // share the entries handler.
            return lecture == null ? error(404, "not_found") : entries(u, r, id(lecture), p.endsWith("comments"));
        }
        if ((c = match(p, "notes/*")) != null || (c = match(p, "comments/*")) != null) {
            return entry(u, r, number(c[0]), p.startsWith("comments"));
        }
        if ((c = match(p, "questions/*.json")) != null) {
            JsonObject lecture = store.lecture(c[0]);
            // Access is checked once for the lecture here. questionList then checks each question
            // again by its own lecture.
            if (lecture == null || !store.lectureAccessible(u, id(lecture))) {
                return lecture == null ? error(404, "not_found") : error(403, "not_allowed");
            }
            return ok(obj("data", obj("questions", arr(questionList(u, List.of(id(lecture)), r.base)))));
        }
        if ((c = match(p, "course-questions/*.json")) != null) {
            JsonObject course = store.course(c[0]);
            // There is no check on the course itself. questionList drops each question whose
            // lecture the user can't access, so a course the user has no access to gives an empty
            // list, not 403.
            return course == null ? error(404, "not_found")
                    : ok(obj("data", obj("questions", arr(questionList(u, store.lecturesOf(id(course)), r.base)))));
        }
        if ((c = match(p, "*/topic-reviews/id/*.json")) != null) {
            // When the first capture is "lecture", the second is used as one lecture id. Any other
            // first capture treats it as a course id, and an unknown course gives an empty list.
            List<Integer> ls = c[0].equals("lecture") ? List.of(number(c[1]))
                    : store.courses.containsKey(number(c[1])) ? store.lecturesOf(number(c[1])) : List.of();
            JsonArray reviews = new JsonArray();
            for (int l : ls) {
                if (store.lectures.containsKey(l) && store.lectureAccessible(u, l)) {
                    reviews.addAll(store.topicReviews(store.lectures.get(l), r.base));
                }
            }
            return ok(obj("topicReviews", reviews));
        }
        if ((c = match(p, "trinity/courses/*/*.json")) != null || (c = match(p, "courses-by-phase/*.json")) != null) {
            // The phase id is always the last capture. For example, "trinity/courses/x/7.json"
            // gives ["x","7"], and "courses-by-phase/7.json" gives ["7"]. Both pick phase 7.
            JsonObject phase = store.phases.get(number(c[c.length - 1]));
            List<JsonObject> items = new ArrayList<>();
            for (int course : ints(phase, "courses")) {
                items.add(store.itemJson(u, false, course, r.base));
            }
            return ok(obj("items", arr(items)));
        }
        if ((c = match(p, "progress/trinity/*")) != null) {
            return progress(u, r, c[0]);
        }
        if ((c = match(p, "user-assignments/*")) != null) {
            return assignments(u, r);
        }
        if ((c = match(p, "app/*/question-of-the-day.json")) != null) {
            JsonArray all = store.seed.getAsJsonArray("qotd");
            // The same date string always picks the same entry. floorMod keeps the index
            // non-negative when hashCode is negative: a hash of -7 over 3 entries gives index 2.
            JsonObject q = all.get(Math.floorMod(c[0].hashCode(), all.size())).getAsJsonObject();
            String slug = str(q, "slug");
            return ok(obj("slug", slug, "content", str(store.questions.get(q.get("question").getAsInt()), "title"),
                    "url", r.base + "qotd/" + slug, "date", c[0]));
        }
        if ((c = match(p, "bookmark/lists/*")) != null) {
            return bookmarkList(u, r, number(c[0]));
        }
        if ((c = match(p, "bookmarked/*/*/*")) != null) {
            // The captures are the item type, the item id and the list id. A type starting with
            // "lecture" targets lectures and any other targets courses. The list must be the
            // user's own and the item must exist.
            Store.Bookmarks list = u.lists.get(number(c[2]));
            boolean lecture = c[0].startsWith("lecture");
            if (list == null || !(lecture ? store.lectures : store.courses).containsKey(number(c[1]))) {
                return error(404, "not_found");
            }
            Set<Integer> target = lecture ? list.lectures : list.courses;
            // DELETE removes the item, and any other method adds it. As the targets are sets,
            // adding the same item twice keeps one copy.
            if (m.equals("DELETE")) {
                target.remove(number(c[1]));
            } else {
                target.add(number(c[1]));
            }
            return ok(obj("status", "OK"));
        }
        if (p.startsWith("quiz/")) {
            return quiz(u, r, p);
        }
        return error(404, "not_found");
    }

    static int number(String s) {
        // Strips every non-digit and parses the rest, so "L_1005" gives 1005 and "12a3" gives 123.
        // A minus sign is dropped, so "-5" gives 5. Null, no digits or more than nine digits give
        // -1, and that limit keeps parseInt within int range.
        String digits = s == null ? "" : s.replaceAll("\\D+", "");
        return digits.isEmpty() || digits.length() > 9 ? -1 : Integer.parseInt(digits);
    }

    static List<String> strings(JsonElement json, String key) {
        List<String> list = new ArrayList<>();
        // Gives an empty list when the body is null, not an object, or has no array under key.
        // Elements are read with getAsString.
        if (json != null && json.isJsonObject() && json.getAsJsonObject().get(key) instanceof JsonArray) {
            json.getAsJsonObject().getAsJsonArray(key).forEach(e -> list.add(e.getAsString()));
        }
        return list;
    }

    JsonObject userJson(Store.User u) {
        // securityToken is just the user id as a string. hasActiveContent is true for paid users
        // or anyone with at least one tried course.
        return obj("uid", String.valueOf(u.id), "username", u.email, "name", u.name,
                "securityToken", String.valueOf(u.id), "acknowledged", u.acknowledged,
                "newRegistration", u.newRegistration, "hasActiveContent", u.paid || !u.courses.isEmpty());
    }

    private LocalServer.Res userResponse(Store.User u, String newSid) {
        LocalServer.Res res = ok(userJson(u));
        return newSid == null ? res : res.header("Set-Cookie", "sid=" + newSid + "; Path=/; HttpOnly");
    }

    private LocalServer.Res login(LocalServer.Req r) {
        // The address is trimmed and lower-cased before both the lock lookup and the user lookup,
        // so the counters are kept per normalised address.
        String email = r.param("email") == null ? "" : r.param("email").trim().toLowerCase(Locale.ROOT);
        Long until = store.lockedUntil.get(email);
        // While a lock is running, the reply is 429 without checking the password. An expired lock
        // is removed just below, so the next failure starts a fresh count.
        if (until != null && until > System.currentTimeMillis()) {
            return error(429, "too_many_attempts");
        }
        store.lockedUntil.remove(email);
        Store.User u = store.user(email);
        // A correct password clears the failure count, marks the user as no longer newly
        // registered and opens a new session.
        if (u != null && u.password.equals(r.param("password"))) {
            store.failedLogins.remove(email);
            u.newRegistration = false;
            return userResponse(u, store.openSession(u));
        }
        // The one-element array lets the count grow in place inside the map. Failures count for
        // unknown addresses too. On reaching MAX_FAILED_LOGINS, the count is cleared and the
        // address is locked for LOCK_MILLIS.
        if (++store.failedLogins.computeIfAbsent(email, k -> new int[1])[0] >= Store.MAX_FAILED_LOGINS) {
            store.failedLogins.remove(email);
            store.lockedUntil.put(email, System.currentTimeMillis() + Store.LOCK_MILLIS);
        }
        // An unknown address gives 404, and a wrong password for a known one gives 400.
        return u == null ? error(404, "not_found") : error(400, "invalid");
    }

    private LocalServer.Res register(LocalServer.Req r) {
        String email = r.param("email") == null ? "" : r.param("email").trim();
        String password = r.param("password");
        // The checks run in this order: address shape, then an existing user, then a non-empty
        // password. So a taken address is reported before a missing password.
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return error(403, "email [invalid]");
        }
        if (store.user(email) != null) {
            return error(403, "email [exists]");
        }
        if (password == null || password.isEmpty()) {
            return error(400, "invalid");
        }
        Store.User u = store.addUser(email, password, email.substring(0, email.indexOf('@')));
        return userResponse(u, store.openSession(u));
    }

    private int qbankOf(int phaseId) {
        for (JsonElement q : store.seed.getAsJsonArray("qbanks")) {
            // The first qbank whose phase equals phaseId wins.
            if (q.getAsJsonObject().get("phase").getAsInt() == phaseId) {
                return id(q.getAsJsonObject());
            }
        }
        return 0;
    }

    private JsonObject subportal(JsonObject s, String base) {
        return obj("uid", String.valueOf(id(s)), "title", str(s, "title"), "normalizedTitle", str(s, "normalizedTitle"),
                "description", str(s, "description"), "image", base + "files/images/subportal/" + id(s) + ".png");
    }

    private List<JsonObject> subportalList(String base) {
        List<JsonObject> list = new ArrayList<>();
        store.subportals.values().forEach(s -> list.add(subportal(s, base)));
        return list;
    }

    private List<JsonObject> topicCourses(Store.User u, LocalServer.Req r) {
        Set<Integer> topics = new LinkedHashSet<>();
        // topics_uid may repeat, and each value may hold a comma list. "3,5" adds 3 and 5. Unknown
        // ids are dropped, and repeats collapse while keeping first-seen order.
        for (String value : r.all("topics_uid")) {
            for (String id : value.split(",")) {
                if (store.subportals.containsKey(number(id))) {
                    topics.add(number(id));
                }
            }
        }
        // With no valid topic left, the courses of every subportal are returned.
        if (topics.isEmpty()) {
            topics.addAll(store.subportals.keySet());
        }
        List<JsonObject> list = new ArrayList<>();
        for (int topic : topics) {
            // Courses are listed topic by topic, so a course that sits in two selected subportals
            // appears twice.
            for (int id : ints(store.subportals.get(topic), "courses")) {
                list.add(store.courseJson(u, store.courses.get(id), r.base, false));
            }
        }
        return list;
    }

    private List<JsonObject> accessibleCourses(Store.User u, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject course : store.courses.values()) {
            int id = id(course);
            // Only courses missing from parentCourse are listed, and only when the user is paid or
            // has tried that course.
            if (!store.parentCourse.containsKey(id) && (u.paid || u.courses.contains(id))) {
                list.add(store.courseJson(u, course, base, true));
            }
        }
        return list;
    }

    /** The app sends product ids; the answer is keyed by the upper-cased uid the app keeps each such lecture under ("L_1005"). */
    private LocalServer.Res verifyLectures(Store.User u, LocalServer.Req r) {
        List<String> productIds = strings(r.json, "lectures");
        JsonObject result = new JsonObject();
        for (JsonObject lecture : store.lectures.values()) {
            int id = id(lecture);
            // A lecture without productId is matched as "lecture_" plus its id. For lecture 1005,
            // a request for "lecture_1005" yields the key built just below with the result of
            // lectureAccessible.
            if (productIds.contains(lecture.has("productId") ? str(lecture, "productId") : "lecture_" + id)) {
                result.addProperty(("l_" + id).toUpperCase(Locale.ROOT), store.lectureAccessible(u, id));
            }
        }
        return ok(obj("lectures", result));
    }

    private LocalServer.Res fileSizes(LocalServer.Req r) {
        JsonObject course = store.course(r.param("course"));
        if (course == null) {
            return error(404, "not_found");
        }
        JsonObject sizes = new JsonObject();
        for (int l : store.lecturesOf(id(course))) {
            // Each size is the duration times 20000. A lecture of duration 300 is reported as
            // 6,000,000, keyed "l_" plus its id.
            sizes.addProperty("l_" + l, store.lectures.get(l).get("duration").getAsInt() * 20000);
        }
        return ok(obj("lectures", sizes));
    }

    private LocalServer.Res saveProgress(Store.User u, LocalServer.Req r) {
        JsonObject lecture = store.lecture(r.param("lecture_id"));
        if (lecture == null) {
            return error(404, "not_found");
        }
        int id = id(lecture);
        // Both values are parsed as doubles and truncated, so "12.9" becomes 12. A non-numeric
        // value makes parseDouble throw NumberFormatException.
        long second = r.param("second") == null ? 0 : (long) Double.parseDouble(r.param("second"));
        // the app sends the wall-clock second it saved the position at; rows may come in any order
        long time = r.param("time") == null ? Store.now() : (long) Double.parseDouble(r.param("time"));
        long[] p = u.progress.computeIfAbsent(id, k -> new long[2]);
        // The furthest second and the latest time are kept separately, so a row that arrives late
        // with an older position never lowers either.
        p[0] = Math.max(p[0], second);
        p[1] = Math.max(p[1], time);
        for (int course : store.courseLine(store.lectureCourse.get(id))) {
            long[] last = u.resume.get(course);
            // For each course that courseLine gives for the lecture's course, the resume is
            // replaced only when it is missing or not newer. With equal times the later request
            // wins, and an older row leaves a newer resume alone.
            if (last == null || last[2] <= time) {
                u.resume.put(course, new long[]{id, second, time});
            }
        }
        return ok(obj("status", "OK"));
    }

    private JsonObject lastPosition(long[] resume, String base) {
        // resume[0] holds the lecture id as a long. It is cast back to int for the lookup and also
        // used in the image URL.
        JsonObject l = store.lectures.get((int) resume[0]);
        return obj("id", String.valueOf(resume[0]), "seconds", resume[1], "time", resume[2], "title", str(l, "title"),
                "normalizedTitle", str(l, "normalizedTitle"), "productId", str(l, "productId"),
                "image", base + "files/images/lecture/" + resume[0] + ".png");
    }

    private List<JsonObject> recommended(Store.User u, String base) {
        List<JsonObject> started = new ArrayList<>();
        List<JsonObject> fresh = new ArrayList<>();
        for (int l : store.lectures.keySet()) {
            int percent = store.videoPercent(u, l);
            // Lectures in progress (between 0 and 100 percent, exclusive) are listed without an
            // access check. Untouched ones need access. In-progress lectures come first and the
            // list is cut to three: with 2 in progress and 5 untouched, the result is both
            // in-progress lectures and the first untouched one.
            if (percent > 0 && percent < 100) {
                started.add(store.itemJson(u, true, l, base));
            } else if (percent == 0 && store.lectureAccessible(u, l)) {
                fresh.add(store.itemJson(u, true, l, base));
            }
        }
        started.addAll(fresh);
        return started.subList(0, Math.min(3, started.size()));
    }

    private List<JsonObject> phaseList() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject phase : store.phases.values()) {
            // default and order are read from every phase without a presence check. subPhases is
            // always empty.
            list.add(obj("id", id(phase), "title", str(phase, "title"), "normalizedTitle", str(phase, "normalizedTitle"),
                    "description", str(phase, "description"), "default", phase.get("default").getAsBoolean(),
                    "order", phase.get("order").getAsInt(), "subPhases", new JsonArray()));
        }
        return list;
    }

    private List<JsonObject> questionList(Store.User u, List<Integer> lectureIds, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (int q : store.questionsOfLectures(lectureIds)) {
            if (store.lectureAccessible(u, store.questionLecture.get(q))) {
                // Questions are numbered by how many have been kept, so the positions of the
                // returned questions run from 0 without gaps.
                list.add(store.questionJson(u, q, base, list.size()));
            }
        }
        return list;
    }

    /** Grades UserQuestionsData ({"questions":[{questionId, answers:[ids], ...}]}); answers an AnswerItem. */
    private LocalServer.Res saveAnswers(Store.User u, LocalServer.Req r, JsonObject examCourse) {
        List<JsonObject> results = new ArrayList<>();
        int correctCount = 0;
        JsonElement list = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("questions") : null;
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject given = e.getAsJsonObject();
                // A missing questionId becomes -1. Unknown or inaccessible questions are skipped,
                // with no result row and no effect on the score.
                int qid = given.has("questionId") ? given.get("questionId").getAsInt() : -1;
                JsonObject q = store.questions.get(qid);
                if (q == null || !store.lectureAccessible(u, store.questionLecture.get(qid))) {
                    continue;
                }
                Set<Integer> right = new HashSet<>();
                q.getAsJsonArray("answers").forEach(a -> {
                    if (a.getAsJsonObject().get("correct").getAsBoolean()) {
                        right.add(id(a.getAsJsonObject()));
                    }
                });
                Set<Integer> chosen = new HashSet<>();
                if (given.get("answers") instanceof JsonArray) {
                    given.getAsJsonArray("answers").forEach(a -> chosen.add(a.getAsInt()));
                }
                // Grading needs the exact set: a missing or an extra choice makes the answer
                // wrong. With no answers array, the chosen set is empty and is right only when the
                // question has no correct answer.
                boolean correct = right.equals(chosen);
                int[] before = u.answers.get(qid);
                // The record is {last state, streak}. The streak grows by one on each correct
                // answer and drops to 0 on a wrong one. The repetition interval below is
                // 2·streak−1, so streaks 1, 2 and 3 give 1, 3 and 5, and a wrong answer gives 0.
                int[] now = {correct ? 1 : 0, correct ? (before == null ? 0 : before[1]) + 1 : 0};
                u.answers.put(qid, now);
                correctCount += correct ? 1 : 0;
                results.add(obj("id", qid, "repetitionInterval", correct ? 2 * now[1] - 1 : 0,
                        "previousUserAnswerState", before == null ? -1 : before[0], "userAnswerState", now[0]));
            }
        }
        if (examCourse != null) {
            // The exam score divides the correct answers in this request by all accessible
            // questions of the course, so unanswered questions count as wrong. 7 of 9 gives 77 by
            // integer division, and a course with none scores 0.
            int total = questionList(u, store.lecturesOf(id(examCourse)), "").size();
            u.exams.put(id(examCourse), total == 0 ? 0 : correctCount * 100 / total);
        }
        return ok(obj("data", obj("questions", arr(results))));
    }

    private LocalServer.Res entries(Store.User u, LocalServer.Req r, int lectureId, boolean comments) {
        Map<Integer, Store.Entry> map = comments ? store.comments : store.notes;
        if (r.method.equals("POST")) {
            Store.Entry e = new Store.Entry();
            // Entry ids come from store.nextId, the same counter used for bookmark lists, so ids
            // are unique across both kinds.
            e.id = store.nextId++;
            e.userId = u.id;
            e.lectureId = lectureId;
            e.content = r.param("content") == null ? "" : r.param("content");
            // createdAt and position are parsed as doubles and truncated. Missing values become
            // the current time and 0, while time is stored as the raw string or null.
            e.createdAt = r.param("createdAt") != null ? (long) Double.parseDouble(r.param("createdAt")) : Store.now();
            e.position = r.param("position") != null ? (int) Double.parseDouble(r.param("position")) : 0;
            e.time = r.param("time");
            map.put(e.id, e);
            return ok(obj(comments ? "comment" : "note", store.entryJson(e, comments)));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Store.Entry e : map.values()) {
            // Comments of a lecture are shown from every user. Notes are shown only to their
            // owner.
            if (e.lectureId == lectureId && (comments || e.userId == u.id)) {
                list.add(store.entryJson(e, comments));
            }
        }
        return ok(obj(comments ? "comments" : "notes", arr(list)));
    }

    /** Edit (POST) or delete (DELETE) one's own note or comment; an edited note comes back unwrapped. */
    private LocalServer.Res entry(Store.User u, LocalServer.Req r, int id, boolean comment) {
        Map<Integer, Store.Entry> map = comment ? store.comments : store.notes;
        Store.Entry e = map.get(id);
        // An unknown id gives 404, and someone else's entry gives 403, before any change is made.
        if (e == null || e.userId != u.id) {
            return e == null ? error(404, "not_found") : error(403, "not_allowed");
        }
        if (r.method.equals("DELETE")) {
            map.remove(id);
            return ok(obj("status", "OK"));
        }
        // Methods other than DELETE edit the content, and only when a content parameter is sent.
        // Without one the entry comes back unchanged.
        if (r.param("content") != null) {
            e.content = r.param("content");
        }
        return ok(comment ? obj("comment", store.entryJson(e, true)) : store.entryJson(e, false));
    }

    private LocalServer.Res progress(Store.User u, LocalServer.Req r, String scopes) {
        boolean lecture = scopes.startsWith("lecture");
        JsonObject result = new JsonObject();
        // Ids come from repeated "lectures[]" or "courses[]" parameters. Unknown ids are skipped.
        // A course's progress is taken over all its lectures.
        for (String id : r.all(lecture ? "lectures[]" : "courses[]")) {
            int n = number(id);
            if (lecture ? store.lectures.containsKey(n) : store.courses.containsKey(n)) {
                result.add(String.valueOf(n), store.progress(u, lecture ? List.of(n) : store.lecturesOf(n)));
            }
        }
        // With no known id, progress is an empty array instead of an empty object.
        return ok(obj("progress", result.size() == 0 ? new JsonArray() : result));
    }

    private LocalServer.Res assignments(Store.User u, LocalServer.Req r) {
        JsonArray all = store.seed.getAsJsonArray("assignments");
        // Missing limit and page default to 10 and 1. Non-numeric values become -1 through number
        // and are then raised to 1.
        int limit = r.param("limit") == null ? 10 : Math.max(1, number(r.param("limit")));
        int page = r.param("page") == null ? 1 : Math.max(1, number(r.param("page")));
        List<JsonObject> items = new ArrayList<>();
        // Pages count from 1. With limit 10, page 2 of 25 assignments gives indexes 10 to 19. A
        // page past the end gives no items, but the totals in meta still count them all.
        for (int i = (page - 1) * limit; i < Math.min(all.size(), page * limit); i++) {
            JsonObject a = all.get(i).getAsJsonObject();
            List<JsonObject> content = new ArrayList<>();
            List<Integer> ls = new ArrayList<>();
            for (JsonElement e : a.getAsJsonArray("content")) {
                JsonObject ref = e.getAsJsonObject();
                boolean isLecture = str(ref, "type").equals("lecture");
                JsonObject src = isLecture ? store.lectures.get(id(ref)) : store.courses.get(id(ref));
                // ls gathers the lectures of every content entry so far. Each questions_count is
                // taken over that growing list, and the percent and duration below cover all of
                // it.
                ls.addAll(isLecture ? List.of(id(ref)) : store.lecturesOf(id(ref)));
                content.add(obj("type", str(ref, "type"), "id", id(ref), "title", str(src, "title"),
                        "normalized_title", str(src, "normalizedTitle"), "url", "/" + str(ref, "type") + "/" + id(ref),
                        "questions_count", store.questionsOfLectures(ls).size(), "single_attempt", false,
                        "test_attempts_count", 0, "test_allowed_attempts_count", 0));
            }
            int percent = store.progress(u, ls).getAsJsonObject("video").get("percent").getAsInt();
            JsonObject details = store.details(ls);
            items.add(obj("id", String.valueOf(id(a)), "title", str(a, "title"), "due_date", str(a, "dueDate"),
                    "editable", false, "content", arr(content),
                    "progress", obj("percentage", percent, "status", percent == 0 ? "open" : percent < 100 ? "in_progress" : "done"),
                    "meta", obj("total_duration", details.get("lecturesDuration").getAsInt(), "videos_count", ls.size())));
        }
        return ok(obj("items", arr(items), "meta", obj("total_items_count", all.size(), "self_assignments_count", 0,
                "assignments_count", all.size(), "total_duration", 0, "videos_count", 0)));
    }

    private List<JsonObject> bookmarkLists(Store.User u, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Bookmarks b : u.lists.values()) {
            list.add(bookmarkJson(u, b, base));
        }
        return list;
    }

    private JsonObject bookmarkJson(Store.User u, Store.Bookmarks b, String base) {
        List<JsonObject> courses = new ArrayList<>();
        // Bookmark lists carry full course and lecture JSON, while the GET of a single list uses
        // the shorter itemJson form.
        b.courses.forEach(id -> courses.add(store.courseJson(u, store.courses.get(id), base, false)));
        List<JsonObject> lectures = new ArrayList<>();
        b.lectures.forEach(id -> lectures.add(store.lectureJson(u, store.lectures.get(id), base)));
        return obj("id", b.id, "title", b.title, "hasBookmarkedItem", !b.courses.isEmpty() || !b.lectures.isEmpty(),
                "courses", arr(courses), "lectures", arr(lectures));
    }

    private List<JsonObject> bookmarkedItems(Store.User u, boolean lectures, String base) {
        // Items are merged across all of the user's lists. Duplicates collapse and keep the order
        // they were first seen in.
        Set<Integer> ids = new LinkedHashSet<>();
        for (Store.Bookmarks b : u.lists.values()) {
            ids.addAll(lectures ? b.lectures : b.courses);
        }
        List<JsonObject> items = new ArrayList<>();
        ids.forEach(id -> items.add(store.itemJson(u, lectures, id, base)));
        return items;
    }

    private LocalServer.Res bookmarkList(Store.User u, LocalServer.Req r, int id) {
        // Only POST to id 0 creates a list, and its id comes from the shared nextId. POST to any
        // other id falls to the default branch and returns the list's items.
        if (r.method.equals("POST") && id == 0) {
            Store.Bookmarks b = new Store.Bookmarks();
            b.id = store.nextId++;
            b.title = r.param("title") == null ? "" : r.param("title");
            u.lists.put(b.id, b);
            return ok(bookmarkJson(u, b, r.base));
        }
        Store.Bookmarks b = u.lists.get(id);
        if (b == null) {
            return error(404, "not_found");
        }
        switch (r.method) {
            case "PUT":
                if (r.param("title") != null) {
                    b.title = r.param("title");
                }
                return ok(bookmarkJson(u, b, r.base));
            case "DELETE":
                // DELETE returns the removed list's JSON, built after it has left the user's
                // lists.
                u.lists.remove(id);
                return ok(bookmarkJson(u, b, r.base));
            default:
                List<JsonObject> courses = new ArrayList<>();
                b.courses.forEach(c -> courses.add(store.itemJson(u, false, c, r.base)));
                List<JsonObject> lectures = new ArrayList<>();
                b.lectures.forEach(l -> lectures.add(store.itemJson(u, true, l, r.base)));
                return ok(obj("courses", arr(courses), "lectures", arr(lectures)));
        }
    }

    /** Questions of a quiz scope: lecture, course, phase, search (q), anything else = all; free content only unless paid. */
    private List<Integer> scopeQuestions(Store.User u, String scope, int scopeId, String q) {
        List<Integer> lectureIds;
        if (scope.equals("lecture")) {
            // A lecture id is used as given, even when unknown. An unknown course or phase id
            // falls back to every lecture, like any other scope.
            lectureIds = List.of(scopeId);
        } else if (scope.equals("course") && store.courses.containsKey(scopeId)) {
            lectureIds = store.lecturesOf(scopeId);
        } else if (scope.equals("phase") && store.phases.containsKey(scopeId)) {
            lectureIds = new ArrayList<>();
            for (int course : ints(store.phases.get(scopeId), "courses")) {
                lectureIds.addAll(store.lecturesOf(course));
            }
        } else {
            lectureIds = new ArrayList<>(store.lectures.keySet());
        }
        List<Integer> result = new ArrayList<>();
        for (int id : store.questionsOfLectures(lectureIds)) {
            if (store.lectureAccessible(u, store.questionLecture.get(id))
                    && (!scope.equals("search") || Store.matches(q, str(store.questions.get(id), "title")))) {
                result.add(id);
            }
        }
        return result;
    }

    private LocalServer.Res quiz(Store.User u, LocalServer.Req r, String p) {
        String[] c;
        String q = r.param("q");
        if ((c = match(p, "quiz/question/*.json")) != null) {
            int id = number(c[0]);
            if (!store.questions.containsKey(id)) {
                return error(404, "not_found");
            }
            return store.lectureAccessible(u, store.questionLecture.get(id))
                    ? ok(store.questionJson(u, id, r.base, 0)) : error(403, "not_allowed");
        }
        if ((c = match(p, "quiz/overview/*/*.json")) != null || (c = match(p, "quiz/spaced-repetition/overview/*/*.json")) != null) {
            List<Integer> ids = scopeQuestions(u, c[0], number(c[1]), q);
            // POST clears the user's answers for every question in the scope, which resets the
            // counts below to all open.
            if (r.method.equals("POST")) {
                ids.forEach(u.answers::remove);
                return ok(obj("status", "OK"));
            }
            int correct = 0;
            int wrong = 0;
            for (int id : ids) {
                int[] a = u.answers.get(id);
                correct += a != null && a[0] == 1 ? 1 : 0;
                wrong += a != null && a[0] == 0 ? 1 : 0;
            }
            // due equals wrong: every question last answered wrong counts as due.
            return ok(obj("all", ids.size(), "answered", correct + wrong, "correct", correct, "wrong", wrong,
                    "open", ids.size() - correct - wrong, "due", wrong));
        }
        if ((c = match(p, "quiz/spaced-repetition/questions/*/*/status/*.json")) != null) {
            List<JsonObject> items = new ArrayList<>();
            for (int id : scopeQuestions(u, c[0], number(c[1]), q)) {
                int[] a = u.answers.get(id);
                // A question with no record is open. One last answered right is memorized, and one
                // last answered wrong is due. The third capture is either "all" or one of these
                // three.
                String status = a == null ? "open" : a[0] == 1 ? "memorized" : "due";
                if (c[2].equals("all") || c[2].equals(status)) {
                    items.add(store.questionJson(u, id, r.base, items.size()));
                }
            }
            return ok(obj("items", arr(items)));
        }
        if ((c = match(p, "quiz/*/*.json")) != null) {
            List<JsonObject> items = new ArrayList<>();
            for (int id : scopeQuestions(u, c[0], number(c[1]), q)) {
                items.add(store.questionJson(u, id, r.base, items.size()));
            }
            // The questions are wrapped twice, as one group inside items.
            return ok(obj("items", arr(List.of(obj("items", arr(items))))));
        }
        return error(404, "not_found");
    }

    /** SearchResultCourseService on the API host: {"term","page"} (pages of 10 from 1); a Course holding courses and lectures. */
    private LocalServer.Res wwwSearch(Store.User u, LocalServer.Req r) {
        String term = r.param("term");
        // The page parameter counts from 1 and is turned into a 0-based index. Missing, bad or
        // zero values give the first page. Page 3 takes items 20 to 29 of courses and of lectures,
        // each list paged on its own.
        int page = r.param("page") == null ? 0 : Math.max(0, number(r.param("page")) - 1);
        List<JsonObject> courses = new ArrayList<>();
        List<JsonObject> lectures = new ArrayList<>();
        for (int id : hits("course", term)) {
            courses.add(store.courseJson(u, store.courses.get(id), r.base, false));
        }
        for (int id : hits("lecture", term)) {
            // search results tell lectures from courses by the "l_" uid
            JsonObject lecture = store.lectureJson(u, store.lectures.get(id), r.base);
            lecture.addProperty("uid", "l_" + id);
            lectures.add(lecture);
        }
        return ok(obj("courses", arr(page(courses, page * 10, 10)), "lectures", arr(page(lectures, page * 10, 10))));
    }

    static <T> List<T> page(List<T> list, int from, int size) {
        // The start is clamped to the list, and a negative size gives an empty list. From 20 with
        // size 10 on 25 items gives items 20 to 24. The result is a subList view of the list.
        int start = Math.max(0, Math.min(from, list.size()));
        return list.subList(start, Math.min(list.size(), start + Math.max(0, size)));
    }

    // ---------------------------------------------------------------- search host and books

    private List<Integer> hits(String type, String term) {
        List<Integer> ids = new ArrayList<>();
        Map<Integer, JsonObject> source = type.equals("lecture") ? store.lectures : store.courses;
        for (JsonObject o : source.values()) {
            // A missing description is passed as an empty string, so each candidate is matched on
            // its title and description.
            if (Store.matches(term, str(o, "title"), str(o, "description") == null ? "" : str(o, "description"))) {
                ids.add(id(o));
            }
        }
        return ids;
    }

    private LocalServer.Res hitsResponse(String type, List<Integer> ids, int from, int size, String base) {
        List<JsonObject> entries = new ArrayList<>();
        for (int id : page(ids, from, size)) {
            entries.add(store.hitJson(type, id, base));
        }
        // total counts every hit before paging, so clients can page through with f and s.
        return ok(obj("hits", obj("total", ids.size(), "hits", arr(entries))));
    }

    private LocalServer.Res search(LocalServer.Req r, String p) {
        String[] c;
        // f is the offset and s is the page size, defaulting to 0 and 10. Non-numeric values
        // become -1 through number and are clamped to 0, so a bad s gives no hits.
        int from = r.param("f") == null ? 0 : Math.max(0, number(r.param("f")));
        int size = r.param("s") == null ? 10 : Math.max(0, number(r.param("s")));
        if ((c = match(p, "search/lecturio_com/*")) != null) {
            if (c[0].equals("topic_review") || c[0].equals("document")) {
                return materialHits(c[0], r.param("q"), from, size, r.base);
            }
            // Types other than course and lecture give an empty lecture result instead of 404.
            String type = c[0].equals("course") || c[0].equals("lecture") ? c[0] : null;
            return hitsResponse(type == null ? "lecture" : type, type == null ? List.of() : hits(type, r.param("q")),
                    from, size, r.base);
        }
        if (match(p, "suggest/lecturio_com") != null) {
            String term = r.param("term") == null ? "" : r.param("term").toLowerCase(Locale.ROOT);
            JsonArray suggestions = new JsonArray();
            List<JsonObject> all = new ArrayList<>(store.courses.values());
            all.addAll(store.lectures.values());
            for (JsonObject o : all) {
                // The match is a case-insensitive substring on titles, courses first and then
                // lectures, capped at s suggestions. An empty term gives an empty array, and f is
                // not used here.
                if (!term.isEmpty() && str(o, "title").toLowerCase(Locale.ROOT).contains(term) && suggestions.size() < size) {
                    suggestions.add(obj("suggestion", str(o, "title")));
                }
            }
            return ok(suggestions);
        }
        if ((c = match(p, "book/*/page/*/lectures")) != null) {
            for (JsonElement e : store.seed.getAsJsonArray("books")) {
                JsonObject book = e.getAsJsonObject();
                if (id(book) == number(c[0])) {
                    JsonObject pages = book.getAsJsonObject("pages");
                    // The page number is normalised through number, so "p12" looks up key "12". A
                    // book without that page gives empty hits, and an unknown book gives 404.
                    List<Integer> ids = pages.has(String.valueOf(number(c[1]))) ? ints(pages, String.valueOf(number(c[1]))) : List.of();
                    return hitsResponse("lecture", ids, from, size, r.base);
                }
            }
            return error(404, "not_found");
        }
        if (r.method.equals("POST") && match(p, "search/phrase/selvivo_com/lecture") != null) {
            Set<Integer> ids = new LinkedHashSet<>();
            JsonElement phrases = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("phrases") : null;
            if (phrases != null && phrases.isJsonArray()) {
                for (JsonElement phrase : phrases.getAsJsonArray()) {
                    // Each phrase may be a plain string or an object with a "phrase" field. The
                    // lecture hits are merged without duplicates, in first-found order.
                    String text = phrase.isJsonObject() ? str(phrase.getAsJsonObject(), "phrase") : phrase.getAsString();
                    ids.addAll(hits("lecture", text));
                }
            }
            return hitsResponse("lecture", new ArrayList<>(ids), from, size, r.base);
        }
        if (r.method.equals("POST") && p.equals("ocr/v1/image/scan")) {
            String image = r.param("image");
            // A missing or empty image gives an empty responses array. Any other value gives one
            // annotation with the seed's text.
            return ok(image == null || image.isEmpty() ? obj("responses", new JsonArray())
                    : obj("responses", arr(List.of(obj("text_annotations",
                            arr(List.of(obj("description", str(store.seed, "scanText")))))))));
        }
        if (r.method.equals("POST") && p.equals("nlp/v1/text/scan")) {
            List<JsonObject> entities = new ArrayList<>();
            String text = r.param("text") == null ? "" : r.param("text");
            // A text that starts with a non-letter yields an empty first token, which the length
            // check drops. "Heart and the Lungs, heart" gives "heart" and "lungs": "and" and "the"
            // are too short, and the repeated "heart" collapses.
            for (String word : new LinkedHashSet<>(List.of(text.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")))) {
                if (word.length() > 3) {
                    entities.add(obj("name", word));
                }
            }
            return ok(obj("entities", arr(entities)));
        }
        return error(404, "not_found");
    }

    /** Topic reviews or learning materials (documents) of the lectures, matched by their own or their lecture's title. */
    private LocalServer.Res materialHits(String type, String term, int from, int size, String base) {
        boolean document = type.equals("document");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonObject l : store.lectures.values()) {
            JsonArray items = document ? store.dlms(l, base) : store.topicReviews(l, base);
            for (JsonElement e : items) {
                JsonObject o = e.getAsJsonObject();
                String title = str(o, document ? "name" : "title");
                // A material matches when the term fits its own title or its lecture's title, so
                // every material of a matching lecture is a hit.
                if (Store.matches(term, title, str(l, "title"))) {
                    String url = document ? base + "files/dlm/" + str(o, "uid") + ".pdf" : str(o, "magazineUrl");
                    // _id is the last path segment of the URL, so a document's _id is its uid
                    // followed by ".pdf".
                    entries.add(obj("_id", url.substring(url.lastIndexOf('/') + 1), "_type", type, "_source", obj(
                            "title", title, "description", str(o, "description"), "url", url, "image_url", str(o, "imageUrl"))));
                }
            }
        }
        return ok(obj("hits", obj("total", entries.size(), "hits", arr(page(entries, from, size)))));
    }

    private LocalServer.Res books(LocalServer.Req r) {
        // This route skips the session gate in api, so it checks the session itself. It answers
        // with a bare array, not an object.
        if (store.sessions.get(r.sid) == null) {
            return error(401, "unauthorized");
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("books")) {
            JsonObject b = e.getAsJsonObject();
            list.add(obj("id", String.valueOf(id(b)), "title", str(b, "title"), "year", str(b, "year"),
                    "edition", str(b, "edition"), "color1", str(b, "color1"), "color2", str(b, "color2"),
                    "image", r.base + "files/images/book/" + id(b) + ".png"));
        }
        return LocalServer.Res.json(200, list);
    }
}
