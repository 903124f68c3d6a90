// Stands in for the app's HTTP server: web pages and the placeholder files (images, videos, subtitles, learning materials) it hands out.
package localserver;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.imageio.ImageIO;

final class Web {

    private Web() {
    }

    private static LocalServer.Res bytes(String type, byte[] body) {
        return new LocalServer.Res(200, type, body);
    }

    private static LocalServer.Res text(String type, String body) {
        return bytes(type, body.getBytes(StandardCharsets.UTF_8));
    }

    /** By extension; files/video/{lecture}/..., files/subtitles/{lecture}/..., files/dlm/{lecture}-{n}.pdf and a lecture's video under any path (.../{lecture}/*.mp4) need access. */
    static LocalServer.Res file(Store store, Store.User user, String path) {
        String[] parts = path.split("/");
        String name = parts[parts.length - 1];
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        if (parts.length > 2 && parts[0].equals("files") && (parts[1].equals("video") || parts[1].equals("subtitles") || parts[1].equals("dlm"))) {
            JsonObject lecture = store.lecture(parts[1].equals("dlm") ? name.split("-")[0] : parts[2]);
            if (lecture == null) {
                return Api.error(404, "not_found");
            }
            if (!store.lectureAccessible(user, Store.id(lecture))) {
                return Api.error(403, "not_allowed");
            }
            if (ext.equals("vtt")) {
                return text("text/vtt; charset=utf-8", "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\n"
                        + Store.str(lecture, "title") + "\n");
            }
        }
        switch (ext) {
            case "png":
            case "jpg":
                return bytes(ext.equals("png") ? "image/png" : "image/jpeg", image(path, ext));
            case "svg":
                return text("image/svg+xml", "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"64\" height=\"64\">"
                        + "<rect width=\"64\" height=\"64\" fill=\"#" + String.format("%06x", colour(path).getRGB() & 0xffffff)
                        + "\"/></svg>");
            case "mp4":
                // silent MPEG audio frames (128 kbit/s, 44.1 kHz) as long as the lecture: a stream the player can parse
                JsonObject lecture = store.lecture(parts.length > 1 ? parts[parts.length - 2] : "");
                if (lecture != null && !store.lectureAccessible(user, Store.id(lecture))) {
                    return Api.error(403, "not_allowed");
                }
                int frames = lecture == null ? 1 : (int) Math.ceil(lecture.get("duration").getAsInt() * 44100 / 1152.0);
                byte[] mp3 = new byte[frames * 417];
                for (int i = 0; i < mp3.length; i += 417) {
                    mp3[i] = (byte) 0xFF;
                    mp3[i + 1] = (byte) 0xFB;
                    mp3[i + 2] = (byte) 0x90;
                    mp3[i + 3] = 0x64;
                }
                return bytes("video/mp4", mp3);
            case "pdf":
                return text("application/pdf", "%PDF-1.1\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                        + "2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n"
                        + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 100]>>endobj\n"
                        + "trailer<</Root 1 0 R>>\n%%EOF\n");
            default:
                return text("text/plain; charset=utf-8", "placeholder " + path);
        }
    }

    private static Color colour(String path) {
        return Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.55f, 0.8f);
    }

    private static byte[] image(String path, String ext) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        var g = image.createGraphics();
        g.setColor(colour(path));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, ext.equals("png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Pages the app opens in a WebView or browser; dlm/{uid} resolves a learning material to its file. */
    static LocalServer.Res page(Store store, LocalServer.Req r, String p) {
        Store.User session = r.sid == null ? null : store.sessions.get(r.sid);
        if (p.startsWith("dlm/")) {
            String uid = p.substring(4);
            JsonObject lecture = store.lecture(uid.split("-")[0]);
            if (lecture == null || !store.lectureAccessible(session, Store.id(lecture))) {
                return lecture == null ? Api.error(404, "not_found") : Api.error(403, "not_allowed");
            }
            return Api.ok(Store.obj("url", r.base + "files/dlm/" + uid + ".pdf"));
        }
        if (p.startsWith("confirm/")) {
            for (Store.User u : store.users.values()) {
                if (u.confirmCode.equals(p.substring(8))) {
                    u.acknowledged = true;
                    return LocalServer.Res.html(200, "E-mail confirmed", "<p>" + u.email + " is confirmed.</p>");
                }
            }
            return LocalServer.Res.html(404, "Link expired", "<p>This confirmation link is not valid.</p>");
        }
        if (p.equals("sso/login")) {
            String error = "";
            if (r.method.equals("POST")) {
                Store.User u = store.user(r.param("email"));
                if (u != null && u.password.equals(r.param("password"))) {
                    String token = UUID.randomUUID().toString();
                    store.ssoTokens.put(token, u);
                    return LocalServer.Res.html(302, "Signed in", "").header("Location", "token://" + token);
                }
                error = "<p>Wrong e-mail or password.</p>";
            }
            return LocalServer.Res.html(200, "Institution login", error
                    + "<form method=\"post\" action=\"/sso/login\"><input name=\"email\" type=\"email\">"
                    + "<input name=\"password\" type=\"password\"><button type=\"submit\">Sign in</button></form>");
        }
        String title = p.isEmpty() ? "Home" : p;
        return LocalServer.Res.html(200, title, "<p>Placeholder page " + title + ".</p>");
    }
}
