/*
 * Makes a java.net.HttpCookie storable with Java serialization, which HttpCookie does not support
 * itself. writeObject stores every attribute in a fixed sequence, and readObject reads them back
 * in that same sequence to rebuild the cookie.
 */
package de.selvivo.android.service.provider;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.HttpCookie;

public class SICookie2 implements Serializable {
    /**
     * Changing this value makes cookies written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 2532101328282342578L;
    private HttpCookie mHttpCookie;

    public SICookie2(HttpCookie cookie) {
        mHttpCookie = cookie;
    }

    public HttpCookie getCookie() {
        return mHttpCookie;
    }

    /**
     * Field order here is the stored format. Adding, removing or reordering a field must be
     * mirrored in readObject, or existing data reads into the wrong fields.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeObject(mHttpCookie.getName());
        oos.writeObject(mHttpCookie.getValue());
        oos.writeObject(mHttpCookie.getComment());
        oos.writeObject(mHttpCookie.getCommentURL());
        oos.writeBoolean(mHttpCookie.getDiscard());
        oos.writeObject(mHttpCookie.getDomain());
        oos.writeLong(mHttpCookie.getMaxAge());
        oos.writeObject(mHttpCookie.getPath());
        oos.writeObject(mHttpCookie.getPortlist());
        oos.writeBoolean(mHttpCookie.getSecure());
        oos.writeInt(mHttpCookie.getVersion());
    }

    private void readObject(ObjectInputStream ois) throws IOException,
            ClassNotFoundException {

        // Name and value come first because the HttpCookie constructor needs them before the other
        // setters can run.
        String name = (String)ois.readObject();
        String value = (String)ois.readObject();
        mHttpCookie = new HttpCookie(name, value);
        mHttpCookie.setComment((String)ois.readObject());
        mHttpCookie.setCommentURL((String)ois.readObject());
        mHttpCookie.setDiscard(ois.readBoolean());
        mHttpCookie.setDomain((String)ois.readObject());
        mHttpCookie.setMaxAge(ois.readLong());
        mHttpCookie.setPath((String)ois.readObject());
        mHttpCookie.setPortlist((String)ois.readObject());
        mHttpCookie.setSecure(ois.readBoolean());
        mHttpCookie.setVersion(ois.readInt());
    }
}
