/*
 * Reads the story asset on a worker thread and reports to StoryHandler: message 10 when at least
 * one story was parsed, and 88 for an empty list or any exception.
 */
package com.ixtenia.lotsdict.search;

/**
 * Load the story from the story.dll file in a separate thread.
 */
class StoryLoader implements Runnable {
    final StoryFragment fragment;
    StoryLoader(StoryFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        try {
            // loadedStories is set before the message is sent, so the handler finds the list when
            // it handles message 10.
            fragment.loadedStories = fragment.readStories();
            if (fragment.loadedStories != null && fragment.loadedStories.size() >= 1) {
                fragment.handler.sendEmptyMessage(10);
            } else {
                fragment.handler.sendEmptyMessage(88);
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.handler.sendEmptyMessage(88);
        }
    }
}
