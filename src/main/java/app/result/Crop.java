package app.result;

/**
 * Pairs an index with an ItemState array, tied to its owning MusicSelectScreen.
 */
class Crop
{
    int index;
    ItemState[] items;
    final MusicSelectScreen owner;

    Crop(final MusicSelectScreen musicSelectScreen) {
            this.owner = musicSelectScreen;
    }
}
