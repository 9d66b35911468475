package app.events;

/**
 * What a recorder and its preview renderer share; they keep nothing of it yet.
 */
public class RecorderContext {
}
