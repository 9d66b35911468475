package app.main.core.data.dao;

import com.drararia.drararia.data.entities.Draft;

/**
 * Writes drafts to the drafts table.
 */
public interface DraftDao {

    /**
     * Stores a new draft and returns its id.
     */
    long insert(Draft draft);

    /** Writes the draft's fields over its row. */
    void update(Draft draft);

    void delete(Draft draft);
}
