/*
 * Implements the empty ProjectItem; its constructor ignores the Project it receives.
 */
package app.project;

public class ProjectItemImpl implements ProjectItem {
    public ProjectItemImpl(Project project) {

    }
}
