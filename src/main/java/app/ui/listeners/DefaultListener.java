/*
 * One shared instance, INSTANCE, of a class that adds no members of its own.
 */
package app.ui.listeners;

public final class DefaultListener implements j.u.b.f.a.i.a {
    public static final DefaultListener INSTANCE = new DefaultListener();
}
