package de.selvivo.android.model;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The signed-in user, as the login, auto-login and SSO answers describe it. Each user has a Realm
 * file of its own, so the default Realm holds at most this one user. securityToken is the user id
 * the auto-login answer confirms. deletionMarkDate and lastServerLoginDate are local only: the
 * start of the week after which an unsubscribed user's downloads are deleted, and the last
 * successful server login, from which the offline period is counted.
 */
public class User extends RealmObject {

    @PrimaryKey
    @SerializedName(value = "uid", alternate = "id")
    private String uId;
    @SerializedName("username")
    private String username;
    @SerializedName("name")
    private String name;
    @SerializedName("securityToken")
    private String securityToken;
    @SerializedName("acknowledged")
    private boolean isAcknowledged;
    @SerializedName("newRegistration")
    private boolean isNewRegistration;
    @SerializedName("hasActiveContent")
    private boolean hasActiveContent;
    private Date deletionMarkDate;
    private Date lastServerLoginDate;

    public String getUId() {
        return uId;
    }

    public void setUId(String uId) {
        this.uId = uId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public boolean isAcknowledged() {
        return isAcknowledged;
    }

    public boolean isNewRegistration() {
        return isNewRegistration;
    }

    public void setHasActiveContent(boolean hasActiveContent) {
        this.hasActiveContent = hasActiveContent;
    }

    public Date getDeletionMarkDate() {
        return deletionMarkDate;
    }

    public void setDeletionMarkDate(Date deletionMarkDate) {
        this.deletionMarkDate = deletionMarkDate;
    }

    public Date getLastServerLoginDate() {
        return lastServerLoginDate;
    }

    public void setLastServerLoginDate(Date lastServerLoginDate) {
        this.lastServerLoginDate = lastServerLoginDate;
    }

    /**
     * The user of the default Realm as an unmanaged copy, or null when none is stored.
     */
    public static User currentUser() {
        try (Realm realm = Realm.getDefaultInstance()) {
            RealmResults<User> users = realm.where(User.class).findAll();
            return users.isEmpty() ? null : realm.copyFromRealm(users.first());
        }
    }

    /**
     * Stores the user confirmed by the server in the default Realm. The stored deletion mark is
     * kept and the last server login becomes now. Returns false when it could not be stored.
     */
    public static boolean update(User user) {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                User stored = r.where(User.class).equalTo("uId", user.getUId()).findFirst();
                if (stored != null) {
                    user.setDeletionMarkDate(stored.getDeletionMarkDate());
                }
                user.setLastServerLoginDate(new Date());
                r.copyToRealmOrUpdate(user);
            });
            return true;
        } catch (Exception e) {
            Log.e(User.class.getSimpleName(), "Can not store the user", e);
            return false;
        }
    }
}
