package app.ui.listeners2;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.drararia.drararia.activities.UploadActivity;
import com.drararia.drararia.data.entities.Draft;

public final class EditDraftClickListener implements View.OnClickListener {
    public final DraftsFragment.DraftsAdapter owner;
    public final Draft draft;

    public EditDraftClickListener(DraftsFragment.DraftsAdapter draftsAdapter, Draft draft) {
        this.owner = draftsAdapter;
        this.draft = draft;
    }

    /**
     * Opens the upload screen on this draft. The result returns to the drafts fragment's
     * onActivityResult with request code EDIT_DRAFT.
     */
    @Override
    public final void onClick(View view) {
        Fragment fragment = this.owner.fragment;
        Intent intent = new Intent(fragment.requireContext(), UploadActivity.class);
        // Draft is passed as an extra, so it must stay Parcelable or Serializable.
        intent.putExtra("draft", this.draft);
        fragment.startActivityForResult(intent, DraftsFragment.EDIT_DRAFT);
    }
}
