/*
 * Realm row for a lecture subtitle track: the language codes and url come from JSON, while the id
 * and localUri are set on the device.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

/**
 * Subtitle track of a lecture. localUri is set once the file has been downloaded.
 */
public class Caption extends RealmObject {

    /**
     * The constructor fills it with a random UUID, so two Captions built from the same JSON get
     * different keys unless the JSON itself carries an id.
     */
    @PrimaryKey
    private String id;
    @SerializedName("languageCode")
    private String languageCode;
    @SerializedName("translatedLanguageCode")
    private String translatedLanguageCode;
    @SerializedName("url")
    private String url;
    /**
     * Null until setLocalUri is called, so a null value means the file is not on the device yet.
     */
    private String localUri;

    public Caption() {
        id = UUID.randomUUID().toString();
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getTranslatedLanguageCode() {
        return translatedLanguageCode;
    }

    public void setTranslatedLanguageCode(String translatedLanguageCode) {
        this.translatedLanguageCode = translatedLanguageCode;
    }

    public String getUrl() {
        return url;
    }

    public String getLocalUri() {
        return localUri;
    }

    public void setLocalUri(String localUri) {
        this.localUri = localUri;
    }
}
