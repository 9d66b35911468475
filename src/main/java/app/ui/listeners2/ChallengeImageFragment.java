/*
 * Shows one challenge's image. onCreate reads the Challenge parcelable stored under "challenge" in
 * the arguments, onCreateView inflates the layout, and onViewCreated loads the image and attaches
 * a click listener. Arguments must be set before the fragment is created, since requireArguments
 * throws without them.
 */
package app.ui.listeners2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.drararia.drararia.data.models.Challenge;
import com.drararia.drararia.R;

public class ChallengeImageFragment extends Fragment {

    public static final int DEFAULT_VALUE = 0;
    public Challenge challenge;

    public ChallengeImageFragment() {
        super();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so the challenge is in place before onViewCreated needs it.
        this.challenge = requireArguments().getParcelable("challenge");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_challenge_image, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SimpleDraweeView ctaImage = view.findViewById(R.id.image);
        // challenge.image holds an image URL, or a drawable resource id as decimal text for the
        // built-in placeholders.
        ctaImage.setImageURI(TextUtils.isDigitsOnly(this.challenge.image) ? "res:///" + this.challenge.image : this.challenge.image);
        ctaImage.setOnClickListener(new ChallengeImageClickListener(this));
    }
}
