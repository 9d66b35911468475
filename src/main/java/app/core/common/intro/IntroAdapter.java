/*
 * Supplies the intro pager's pages. The titles and texts are read once from the two string-array
 * resources, and page n shows titles[n] and texts[n] in the item_intro layout's title and text
 * views.
 */
package app.core.common.intro;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drararia.drararia.R;
import com.drararia.drararia.activities.IntroActivity;

/**
 * The intro slides: one page for each title in R.array.intro_titles, with its text.
 */
public class IntroAdapter extends RecyclerView.Adapter<IntroAdapter.SlideViewHolder> {

    public final String[] titles;
    public final String[] texts;

    public IntroAdapter(IntroActivity activity) {
        titles = activity.getResources().getStringArray(R.array.intro_titles);
        texts = activity.getResources().getStringArray(R.array.intro_texts);
    }

    @NonNull
    @Override
    public SlideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlideViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intro, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlideViewHolder holder, int position) {
        // texts must have at least as many entries as titles, because the count comes from titles
        // alone; a shorter texts array throws ArrayIndexOutOfBoundsException here.
        holder.title.setText(titles[position]);
        holder.text.setText(texts[position]);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    /**
     * Looks up both text views once, when the view is inflated, so binding only sets their text.
     */
    public static class SlideViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView text;

        public SlideViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            text = view.findViewById(R.id.text);
        }
    }
}
