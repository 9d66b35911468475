package app.ui.model.callbacks;

import app.core.common.filters.FilterType;

/**
 * Told which filter was picked in a filter list.
 */
public interface FilterSelectListener {
    void onFilterSelected(FilterType filterType);
}
