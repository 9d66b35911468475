package app.ui.core.common;

/**
 * A page that is told when it comes into view and when it leaves it.
 */
public interface VisibilityAware {
    void onVisibilityChanged(boolean isVisible);
}
