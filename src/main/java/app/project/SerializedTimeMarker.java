/*
 * Serializable class with no fields beyond its fixed serialVersionUID.
 */
package app.project;

import java.io.Serializable;

public class SerializedTimeMarker implements Serializable {
    private static final long serialVersionUID = 7821490823848983173L;
}
