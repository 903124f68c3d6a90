/*
 * Declares the Realm accessor pairs for a progress record: a String id plus links to one Video,
 * one Questions and one Reviews object, each with a getter and a setter.
 */
package io.realm;

import de.selvivo.android.model.Questions;
import de.selvivo.android.model.Reviews;
import de.selvivo.android.model.Video;

public interface de_selvivo_android_model_ProgressRealmProxyInterface {

    public String realmGet$id();
    public void realmSet$id(String value);
    public Video realmGet$video();
    public void realmSet$video(Video value);
    public Questions realmGet$questions();
    public void realmSet$questions(Questions value);
    public Reviews realmGet$reviews();
    public void realmSet$reviews(Reviews value);
}
