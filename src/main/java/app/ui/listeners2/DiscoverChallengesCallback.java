/*
 * Fills the discover screen's challenge list from a paginated server response. A successful
 * response stores the returned page data, and any other HTTP response stores three built-in
 * placeholder challenges instead. Both of these paths then mark the load state LOADED. A transport
 * failure only sets the state to ERROR and leaves the list as it was.
 */
package app.ui.listeners2;

import com.drararia.drararia.R;
import app.common.LoadState;
import com.drararia.drararia.data.models.Challenge;
import com.drararia.drararia.data.models.Wrappers;
import com.drararia.drararia.fragments.DiscoverFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoverChallengesCallback implements Callback<Wrappers.Paginated<Challenge>> {

    public final DiscoverFragment fragment;

    public DiscoverChallengesCallback(DiscoverFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Wrappers.Paginated<Challenge>> call,
                           Response<Wrappers.Paginated<Challenge>> response) {

        // Check for success
        if (response != null && response.isSuccessful() ) {
            // Update data model object
            List<Challenge> challenges = response.body().data;
            fragment.viewModel.challenges.setValue(challenges);
        } else {

            // Fall back to built-in placeholder challenges
            List<Challenge> challenges = new ArrayList<>();
            // Each placeholder uses id "1" and passes a drawable resource id converted to a string
            // as the third argument, so all three placeholders share the same id.
            challenges.add(new Challenge("1", "null", String.valueOf(R.drawable.pic_challange_1), "null", null, null));
            challenges.add(new Challenge("1", "null", String.valueOf(R.drawable.pic_challange_2), "null", null, null));
            challenges.add(new Challenge("1", "null", String.valueOf(R.drawable.pic_challange_3), "null", null, null));
            fragment.viewModel.challenges.setValue(challenges);
        }
        // Mark loading as finished
        fragment.viewModel.challengesLoadState.setValue(LoadState.LOADED);
    }

    @Override
    public void onFailure(Call<Wrappers.Paginated<Challenge>> call, Throwable error) {
        // Unlike the non-2xx branch, no fallback list is set here, so observers keep whatever
        // challenges were stored before.
        fragment.viewModel.challengesLoadState.setValue(LoadState.ERROR);
    }

}
