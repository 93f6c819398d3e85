package com.ixtenia.lotsdict.search;

import android.content.res.AssetManager;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.googapp.lotsdict.R;
import com.ixtenia.lotsdict.base.TitledFragment;
import com.ixtenia.lotsdict.model.Pair;
import com.ixtenia.lotsdict.util.AppUtil;
import com.ixtenia.lotsdict.widget.CommonSearch;
import com.ixtenia.lotsdict.widget.ShanxueListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The implement of srory board nav item
 * Read the story from the story.dll file, which is under assets
 */
public class StoryFragment extends TitledFragment {
    /**
     * stories backs the list. loadedStories is a staging list filled by worker threads and moved
     * into stories by StoryHandler. allStories keeps the whole loaded list that searches scan.
     */
    ListView listView = null;
    List<Pair> stories;
    List<Pair> allStories;
    List<Pair> loadedStories;
    LinearLayout loadingLayout;
    CommonSearch searchBar;
    Handler handler = new StoryHandler(this);
    StoryAdapter adapter;

    @Override
    protected void onFragmentCreated() {
    }

    // search stories that match the key word
    public void searchStories(String word) {
        // Searching runs on its own thread and reports through handler with message 13 or 88.
        new Thread(new StorySearchRunnable(this, word)).start();
    }

    @Override
    protected void onFragmentStarted() {
    }

    @Override
    protected void onFragmentStopped() {
    }

    @Override
    protected void initFragment() {
        showTitleRes(R.string.tabname_chengstory);
        initViews();
        // Loading starts right after the views exist, because StoryHandler touches loadingLayout
        // and listView.
        loadStories();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.opposite_layout;
    }

    /**
     * initialize the views of story fragment
     */
    public void initViews() {
        searchBar = (CommonSearch) getView().findViewById(R.id.search_bar);
        loadingLayout = (LinearLayout) getView().findViewById(R.id.load_father);
        listView = (ShanxueListView) getView().findViewById(R.id.course_list);
        adapter = new StoryAdapter(this);
        listView.setAdapter(adapter);
        // prepare the search bar
        searchBar.setChangeSearch(true);
        searchBar.setTextHint(R.string.search_hint_hanzi);
        searchBar.setOnSearchListener(new StorySearchListener(this));
        listView.setOnItemClickListener(new StoryItemClickListener(this));
    }

    /**
     * load the story from the story.dll file
     */
    public void loadStories() {
        // Reads the asset off the main thread. StoryLoader reports through handler with message 10
        // or 88.
        new Thread(new StoryLoader(this)).start();
    }

    /**
     * here is the tricky part of loading story, we parse the story from .dll file
     * the organization of the origin document is like this:
     * <p/>
     * story name (marked with "正文")
     * story content
     * story name (marked with "正文")
     * story content
     * ......
     * so we use a KEY-VALUE pair to deal with this data structure.
     * for each KEY, we create a Pair and set the key as story name, and
     * we use a StringBuffer to collect the content lines for this story.
     */
    public List<Pair> readStories() {
        BufferedReader reader = null;
        List<Pair> storyList = new ArrayList<>();
        try {
            AssetManager asset = getActivity().getAssets();
            reader = new BufferedReader(new InputStreamReader(asset.open("story.dll"), "UTF-8"));

            // Starts non-null so the loop runs at least once. The loop also ends when
            // reader.ready() turns false.
            String line = "";
            int index = -1;
            Pair pair = null;
            boolean isStoryName = true;
            StringBuffer storyDesc = null;
            while (line != null && reader.ready()) {
                line = reader.readLine();
                // Blank lines are skipped entirely.
                if (AppUtil.isNotEmpty(line)) {
                    index = line.indexOf("正文");
                    // A line containing the marker starts a new story. For example, a line "正文
                    // 守株待兔" gives the key "守株待兔" after the marker is removed and the text trimmed.
                    if (index != -1) {
                        // The first marker only opens a story. Later markers first store the open
                        // story, then open the next one; the end of the file stores the last.
                        if (isStoryName) {
                            isStoryName = false;
                            pair = new Pair();
                            pair.setKey(line.replaceAll("正文", "").trim());
                            storyDesc = new StringBuffer();
                        } else {
                            pair.setValue(storyDesc.toString());
                            storyList.add(pair);
                            pair = new Pair();
                            pair.setKey(line.replaceAll("正文", "").trim());
                            storyDesc = new StringBuffer();
                        }
                    } else {
                        // Content lines are joined without separators. A content line before any
                        // marker throws inside the try, and the stories gathered so far are
                        // returned.
                        storyDesc.append(line);
                    }
                }
            }
            // The end of the file closes the last story.
            if (pair != null) {
                pair.setValue(storyDesc.toString());
                storyList.add(pair);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return storyList;
    }

    public void refreshData() {
    }

    /**
     * Tracks visibility so onResume refreshes only while this tab is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            refreshData();
        }
    }

	/**
	 * Starts false, so the first onResume refreshes.
	 */
	private boolean hidden;

    @Override
    public void onResume() {
        super.onResume();
        if (!hidden) {
            refreshData();
        }
    }
}
