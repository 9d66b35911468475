/*
 * Marker interface with no methods, implemented by ProjectItemImpl.
 */
package app.project;

public interface ProjectItem {

}
