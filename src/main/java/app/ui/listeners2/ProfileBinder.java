/*
 * Renders a User into the profile screen each time the observed value changes. It sets the
 * floating button, avatar, names, location, bio, counts, follow and edit controls, link icons and
 * level badge, then calls fragment.setupTabs(user). Views come from root or the constructor. What
 * shows depends on user.me, the user's data and boolean resources such as show_edit_profile_fab. A
 * null user changes nothing and leaves the previous binding in place.
 */
package app.ui.listeners2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.client.core.util.RegexPatterns;
import app.util.CountFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.shimmer.Shimmer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.drararia.drararia.R;
import com.drararia.drararia.data.models.User;
import com.drararia.drararia.fragments.ProfileFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import java.util.Iterator;

public final class ProfileBinder implements Observer {
    public final ProfileFragment fragment;
    public final View root;
    public final SimpleDraweeView avatar;
    public final View followContainer;
    public final View editButton;
    public final MaterialButton followButton;
    public final View footer;

    public ProfileBinder(ProfileFragment fragment, View root, SimpleDraweeView avatar, View followContainer, View editButton, MaterialButton followButton, View footer) {
        this.fragment = fragment;
        this.root = root;
        this.avatar = avatar;
        this.followContainer = followContainer;
        this.editButton = editButton;
        this.followButton = followButton;
        this.footer = footer;
    }

    @Override
    public void onChanged(Object obj) {
        ProfileFragment fragment = this.fragment;
        View root = this.root;
        SimpleDraweeView avatar = this.avatar;
        View followContainer = this.followContainer;
        View editButton = this.editButton;
        MaterialButton followButton = this.followButton;
        View footer = this.footer;
        User user = (User) obj;
        if (user != null) {
            User.UserLink link;
            ImageButton fabButton = root.findViewById(R.id.fab_button);
            View.OnClickListener listener;
            // Three cases: the user's own profile with show_edit_profile_fab on gets the edit
            // icon, the own profile with the flag off hides the button, and anyone else's profile
            // gets the message icon with ProfileMessageClickListener.
            if (user.me && fragment.getResources().getBoolean(R.bool.show_edit_profile_fab)) {
                fabButton.setImageResource(R.drawable.ic_edit_white_24dp);
                listener = new EditProfileClickListener(fragment);
                fabButton.setOnClickListener(listener);
                fabButton.setVisibility(View.VISIBLE);
            } else if (user.me) {
                // Only visibility changes here, so a listener set by an earlier binding stays
                // attached while the button is hidden.
                fabButton.setVisibility(View.GONE);
            } else {
                fabButton.setImageDrawable(fragment.requireContext().getDrawable(R.drawable.ic_message_white_24dp));
                listener = new ProfileMessageClickListener(fragment);
                fabButton.setOnClickListener(listener);
                fabButton.setVisibility(View.VISIBLE);
            }
            // A null or empty photo falls back to the bundled avatar drawable; otherwise the URI
            // string is loaded.
            if (TextUtils.isEmpty(user.photo)) {
                avatar.setActualImageResource(R.drawable.avatar);
            } else {
                avatar.setImageURI(user.photo);
            }
            ((TextView) root.findViewById(R.id.user_name)).setText(user.name);
            ((TextView) root.findViewById(R.id.user_user_name)).setText(new StringBuilder().append('@').append(user.username).toString());
            root.findViewById(R.id.verified_icon).setVisibility(user.verified ? View.VISIBLE : View.GONE);
            TextView locationView = root.findViewById(R.id.user_location);
            // Location shows only when the resource flag is on and the user has one; null and an
            // empty string both hide it.
            if (fragment.getResources().getBoolean(R.bool.show_user_location) && !TextUtils.isEmpty(user.location)) {
                locationView.setText(user.location);
                locationView.setVisibility(View.VISIBLE);
            } else {
                locationView.setVisibility(View.GONE);
            }
            TextView bioView = root.findViewById(R.id.user_bio);
            // The bio goes through RegexPatterns.linkify with the fragment. Visibility is then
            // decided from the raw user.bio, so an empty bio hides the view.
            RegexPatterns.linkify(bioView, user.bio, fragment);
            bioView.setVisibility(TextUtils.isEmpty(user.bio) ? View.GONE : View.VISIBLE);
            // With show_profile_clips_count off, the whole clips_count_layout is hidden and the
            // count text is not touched.
            if (fragment.getResources().getBoolean(R.bool.show_profile_clips_count)) {
                ((TextView) root.findViewById(R.id.clips_count)).setText(CountFormatter.format(user.clipsCount));
                root.findViewById(R.id.clips_count_layout).setVisibility(View.VISIBLE);
            } else {
                root.findViewById(R.id.clips_count_layout).setVisibility(View.GONE);
            }
            ((TextView) root.findViewById(R.id.views_count)).setText(CountFormatter.format(user.viewsCount));
            ((TextView) root.findViewById(R.id.likes_count)).setText(CountFormatter.format(user.likesCount));
            ((TextView) root.findViewById(R.id.followers_count)).setText(CountFormatter.format(user.followersCount));
            ((TextView) root.findViewById(R.id.followed_count)).setText(CountFormatter.format(user.followedCount));
            // followContainer and editButton are exclusive: the own profile shows edit, and any
            // other profile shows follow.
            followContainer.setVisibility(user.me ? View.GONE : View.VISIBLE);
            editButton.setVisibility(user.me ? View.VISIBLE : View.GONE);
            // The listener is attached even when editButton is hidden; visibility alone decides
            // whether it can be tapped.
            editButton.setOnClickListener(new EditProfileClickListener(fragment));
            // Icon and label both follow user.followed(): a followed user gets the remove icon
            // with unfollow, and any other user gets add with follow.
            followButton.setIconResource(user.followed() ? R.drawable.ic_person_remove_white_24dp : R.drawable.ic_person_add_white_24dp);
            followButton.setText(user.followed() ? R.string.unfollow : R.string.follow);
            LinearLayout linksLayout = root.findViewById(R.id.links_layout);
            // The row is rebuilt only when there is at least one link; a null or empty list just
            // hides linksLayout and leaves any older icons inside it.
            if (user.links != null && !user.links.isEmpty()) {
                linksLayout.removeAllViews();
                Iterator<User.UserLink> it = user.links.iterator();
                while (it.hasNext()) {
                    link = it.next();
                    ImageView linkView = new ImageView(fragment.requireContext());
                    // Unknown link types get an icon-less view without a description.
                    String string = null;
                    // link.type is compared exactly against seven lowercase names with
                    // TextUtils.equals, which also accepts a null type without throwing.
                    if (TextUtils.equals(link.type, "facebook")) {
                        linkView.setImageResource(R.drawable.ic_facebook_24dp);
                        string = fragment.getString(R.string.facebook);
                    } else if (TextUtils.equals(link.type, "instagram")) {
                        linkView.setImageResource(R.drawable.ic_instagram_24dp);
                        string = fragment.getString(R.string.instagram);
                    } else if (TextUtils.equals(link.type, "linkedin")) {
                        linkView.setImageResource(R.drawable.ic_linkedin_24dp);
                        string = fragment.getString(R.string.linkedin);
                    } else if (TextUtils.equals(link.type, "snapchat")) {
                        linkView.setImageResource(R.drawable.ic_snapchat_24dp);
                        string = fragment.getString(R.string.snapchat);
                    } else if (TextUtils.equals(link.type, "tiktok")) {
                        linkView.setImageResource(R.drawable.ic_tiktok_24dp);
                        string = fragment.getString(R.string.tiktok);
                    } else if (TextUtils.equals(link.type, "twitter")) {
                        linkView.setImageResource(R.drawable.ic_twitter_24dp);
                        string = fragment.getString(R.string.twitter);
                    } else if (TextUtils.equals(link.type, "youtube")) {
                        linkView.setImageResource(R.drawable.ic_youtube_24dp);
                        string = fragment.getString(R.string.youtube);
                    }
                    if (string != null) {
                        linkView.setContentDescription(string);
                    }
                    // Every link gets a UserLinkClickListener, whether or not its type was
                    // recognised.
                    linkView.setOnClickListener(new UserLinkClickListener(fragment, link));
                    // Each icon is 25 dp square with 5 dp start and end margins, all converted
                    // with dpToPx, so neighbouring icons sit 10 dp apart.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(com.facebook.internal.f0.AppHelpers.dpToPx(fragment.getResources(), 25), com.facebook.internal.f0.AppHelpers.dpToPx(fragment.getResources(), 25));
                    layoutParams.setMarginStart(com.facebook.internal.f0.AppHelpers.dpToPx(fragment.getResources(), 5));
                    layoutParams.setMarginEnd(com.facebook.internal.f0.AppHelpers.dpToPx(fragment.getResources(), 5));
                    linksLayout.addView(linkView, layoutParams);
                }
                linksLayout.setVisibility(View.VISIBLE);
            } else {
                linksLayout.setVisibility(View.GONE);
            }
            ShimmerFrameLayout shimmerLayout = root.findViewById(R.id.levels_container);
            // The badge needs both the show_user_levels flag and a non-null level; otherwise
            // shimmer is stopped and the container hidden.
            if (!fragment.getResources().getBoolean(R.bool.show_user_levels) || user.level == null) {
                shimmerLayout.stopShimmer();
                shimmerLayout.setVisibility(View.GONE);
            } else {
                Chip chip = root.findViewById(R.id.level_badge);
                // A '#' is prefixed before parsing, so level.color must be hex digits without the
                // hash: ff8800 becomes #ff8800. Any other text makes parseColor throw
                // IllegalArgumentException.
                chip.setChipBackgroundColor(ColorStateList.valueOf(Color.parseColor(new StringBuilder("#").append(user.level.color).toString())));
                chip.setText(user.level.name);
                // The alpha-only shimmer runs between 0.9 and full alpha, and it is set before
                // startShimmer().
                shimmerLayout.setShimmer(new Shimmer.AlphaHighlightBuilder().setBaseAlpha(0.9f).setHighlightAlpha(1.0f).build());
                shimmerLayout.setVisibility(View.VISIBLE);
                shimmerLayout.startShimmer();
            }
            // The footer, like editButton, is visible only on the user's own profile.
            footer.setVisibility(user.me ? View.VISIBLE : View.GONE);
            // setupTabs runs last, after every view for this user is bound.
            fragment.setupTabs(user);
        }
    }
}
