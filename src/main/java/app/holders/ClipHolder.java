package app.holders;

import com.drararia.drararia.data.models.Clip;

/**
 * The clip a sheet was opened for.
 */
public class ClipHolder {
    public Clip clip;
}
