package app.project;

/**
 * A filter of a project.
 */
public class FilterItem {
}
