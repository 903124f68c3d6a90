/*
 * Mutable holder for what a free-trial screen shows: an image int, a headline, two alternative
 * texts (textDoiConfirmed and textNoDoi) and the user's access level. Which text a caller shows is
 * not decided here.
 */
package de.selvivo.android.module.freetrial;

public class FreeTrialState {
    private int image;
    private String headline;
    private String textDoiConfirmed;
    private String textNoDoi;
    private String userAccessLevel;

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getTextDoiConfirmed() {
        return textDoiConfirmed;
    }

    public void setTextDoiConfirmed(String textDoiConfirmed) {
        this.textDoiConfirmed = textDoiConfirmed;
    }

    public String getTextNoDoi() {
        return textNoDoi;
    }

    public void setTextNoDoi(String textNoDoi) {
        this.textNoDoi = textNoDoi;
    }

    public String getUserAccessLevel() {
        return userAccessLevel;
    }

    public void setUserAccessLevel(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }

    /**
     * Only the access level is set here. The image stays 0 and the three texts stay null until
     * their setters run, so readers must handle those defaults.
     */
    public FreeTrialState(String userAccessLevel) {
        this.userAccessLevel = userAccessLevel;
    }
}
