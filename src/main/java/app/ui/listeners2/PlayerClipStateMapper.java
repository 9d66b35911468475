/*
 * Function that maps a PlayerClipDataSource to its networkState field; any other input fails the
 * cast with ClassCastException.
 */
package app.ui.listeners2;

import androidx.arch.core.util.Function;

import app.paging.PlayerClipDataSource;

public final class PlayerClipStateMapper implements Function {
    public static final PlayerClipStateMapper INSTANCE = new PlayerClipStateMapper();

    @Override
    public final Object apply(Object obj) {
        PlayerClipDataSource dataSource = (PlayerClipDataSource) obj;
        return dataSource.networkState;
    }
}
