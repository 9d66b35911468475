/*
 * Serializable class with no fields beyond its fixed serialVersionUID.
 */
package app.project;

import java.io.Serializable;

public class SerializedMarkerI implements Serializable {
    private static final long serialVersionUID = 3336548451326761341L;
}
