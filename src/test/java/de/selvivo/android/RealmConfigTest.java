/*
 * Checks that the default Realm is switched per user id. A new id's store starts empty, and
 * switching back finds the user written earlier.
 */
package de.selvivo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import de.selvivo.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RealmConfigTest {

    @Test
    public void eachUserSeesOnlyTheirOwnStore() {
        RealmConfig.setDefaultRealmForUser("9101");
        User.update(user("9101"));

        RealmConfig.setDefaultRealmForUser("9102");
        // The store for 9102 holds no user, although 9101's was written just before.
        assertNull(User.currentUser());
        User.update(user("9102"));

        RealmConfig.setDefaultRealmForUser("9101");
        assertEquals("9101", User.currentUser().getUId());
    }

    private static User user(String uid) {
        User user = new User();
        user.setUId(uid);
        return user;
    }
}
