package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Text recognised on a scanned page, read with snake_case names:
 * {"responses": [{"text_annotations": [{"description": "..."}]}]}. The first text annotation
 * holds the whole text.
 */
public class ScanResponse {

    private Responses responses;

    public Responses getResponses() {
        return responses;
    }

    public static class Responses {

        private List<TextAnnotation> textAnnotations;

        public List<TextAnnotation> getTextAnnotations() {
            return textAnnotations;
        }
    }

    public static class TextAnnotation {

        private String description;

        public String getDescription() {
            return description;
        }
    }

    /**
     * "responses" holds one entry per image sent; only one image is sent, so the first entry is
     * taken.
     */
    public static class ScanResponseDeserializer implements JsonDeserializer<ScanResponse> {

        @Override
        public ScanResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            ScanResponse scanResponse = new ScanResponse();
            JsonElement responses = json.isJsonObject() ? json.getAsJsonObject().get("responses") : null;
            if (responses != null && responses.isJsonArray()) {
                responses = responses.getAsJsonArray().size() > 0 ? responses.getAsJsonArray().get(0) : null;
            }
            if (responses != null && !responses.isJsonNull()) {
                scanResponse.responses = context.deserialize(responses, Responses.class);
            }
            return scanResponse;
        }
    }
}
