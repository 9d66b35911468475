package app.ui.listeners;

/**
 * The review flow has ended. The app goes on the same way whatever the user chose there.
 */
public final class ReviewFlowCompleteListener implements j.u.b.f.a.i.c {
    public static final ReviewFlowCompleteListener instance = new ReviewFlowCompleteListener();

    @Override
    public void a(Object result) {
    }
}
