/*
 * Applies the chosen video filter to the activity's player view, and records the selection in the
 * activity's filter model before building the filter.
 */
package app.ui.listeners;

import com.drararia.drararia.activities.FilterActivity;
import app.core.common.filters.FilterType;
import app.ui.model.callbacks.FilterSelectListener;

public final class FilterActivityListener implements FilterSelectListener {
	public final FilterActivity activity;

	public FilterActivityListener(FilterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFilterSelected(FilterType filterType) {
		filterType.name();
		// Stored before the switch, so the model holds the choice even in the cases that return
		// early.
		activity.filterModel.selectedFilter = filterType;
		j.k.a.a.i.c filter;
		// The choice goes by the enum's declaration position, so reordering the FilterType
		// constants changes which filter each one gets. Cases that set a parameter keep the new
		// filter in a local and break to the shared setGlFilter call below. The other cases
		// install a new filter and return.
		switch (filterType.ordinal()) {
			case 1: {
				j.k.a.a.i.a configured = new j.k.a.a.i.a();
				filter = configured;
				configured.i = 0.2F;
				break;
			}
			case 2:
				activity.playerView.setGlFilter(new j.k.a.a.i.b());
				return;
			case 3: {
				j.k.a.a.i.d configured = new j.k.a.a.i.d();
				filter = configured;
				configured.i = 2.0F;
				break;
			}
			case 4:
				activity.playerView.setGlFilter(new j.k.a.a.i.e());
				return;
			case 5: {
				j.k.a.a.i.f_2 configured = new j.k.a.a.i.f_2();
				filter = configured;
				configured.j = -0.5F;
				break;
			}
			case 6:
				activity.playerView.setGlFilter(new j.k.a.a.i.g_2());
				return;
			case 7:
				activity.playerView.setGlFilter(new j.k.a.a.i.i_2());
				return;
			case 8: {
				j.k.a.a.i.j_2 configured = new j.k.a.a.i.j_2();
				filter = configured;
				configured.i = 5.0F;
				break;
			}
			case 9:
				activity.playerView.setGlFilter(new j.k.a.a.i.k_2());
				return;
			case 10:
				activity.playerView.setGlFilter(new j.k.a.a.i.l_2());
				return;
			case 11: {
				j.k.a.a.i.m_2 configured = new j.k.a.a.i.m_2();
				filter = configured;
				configured.k = 1.0F;
				break;
			}
			case 12:
				activity.playerView.setGlFilter(new j.k.a.a.i.n_2());
				return;
			case 13:
				activity.playerView.setGlFilter(new j.k.a.a.i.o_2());
				return;
			// Position 0 and any position above 13 fall back to a new, unconfigured j.k.a.a.i.c.
			default:
				activity.playerView.setGlFilter(new j.k.a.a.i.c());
				return;
		}
		// Reached only from cases 1, 3, 5, 8 and 11, and each of them assigns filter before
		// breaking.
		activity.playerView.setGlFilter(filter);
	}
}
