package notes

/**
 * The type of SoundEntry.getSize. Nothing in the app reads a sound's size, so it has no members;
 * the sound catalogues give null.
 */
class SleepNotesCoroutine
