/*
 * Realm and Gson model keeping the JSON "state" string under a random UUID key.
 */
package de.selvivo.android.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class Relation extends RealmObject {

    @PrimaryKey
    private String id;
    @SerializedName("state")
    private String relation;

    public Relation() {
        this.id = UUID.randomUUID().toString();
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void saveRelation(RelationState relation) {
        this.relation = relation.toString();
    }

    /**
     * A null stored state gives null without calling RelationState.valueFor; setRelation stores
     * any raw string, while saveRelation stores the enum's toString.
     */
    public RelationState getRelation() {
        return relation != null ? RelationState.valueFor(relation) : null;
    }
}
