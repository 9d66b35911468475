package app.project;

/**
 * An overlay of a project.
 */
public class OverlayItem {
}
