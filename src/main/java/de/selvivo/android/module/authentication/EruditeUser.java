package de.selvivo.android.module.authentication;

/**
 * Login response shape {id, name, username}, used when the body carries no User username.
 */
public class EruditeUser {

    private long id;
    private String name;
    private String username;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }
}
