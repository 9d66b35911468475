package app.ui.listeners;

import com.drararia.drararia.activities.SuggestionsActivity;

import okhttp3.ResponseBody;

/**
 * The answer to a follow from the suggestions list, which is ignored: the list already shows the
 * user as followed.
 */
public class FollowResponseCallback implements u.f_2<ResponseBody> {

    public FollowResponseCallback(SuggestionsActivity activity) {
    }

    @Override
    public void b(u.d<ResponseBody> call, u.a0<ResponseBody> response) {
    }

    @Override
    public void a(u.d<ResponseBody> call, Throwable t) {
    }
}
