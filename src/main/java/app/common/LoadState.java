package app.common;

/**
 * Where a load stands. A source starts IDLE, turns LOADING while a request runs, then LOADED or
 * ERROR.
 */
public enum LoadState {
    IDLE,
    LOADING,
    LOADED,
    ERROR
}
