package de.selvivo.android.dao.model.bookmatcher;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One phrase to search lectures for.
 */
public class Phrase {

    @SerializedName("phrase")
    private final String phrase;

    public Phrase(String phrase) {
        this.phrase = phrase;
    }

    /**
     * One phrase per entity of the response, in its order.
     */
    public static List<Phrase> getPhrasesFromScanResponse(PhrasesResponse phrasesResponse) {
        List<Phrase> phrases = new ArrayList<>();
        if (phrasesResponse != null && phrasesResponse.getEntities() != null) {
            for (PhrasesResponse.Entity entity : phrasesResponse.getEntities()) {
                phrases.add(new Phrase(entity.getName()));
            }
        }
        return phrases;
    }
}
