/*
 * Configures the base feed list adapter for the index feed by supplying its view dockers and cell
 * factories. createViewDockers returns nine docker instances and createCellFactories returns ten
 * parser instances, each building a fresh list of new objects on every call. The constructor only
 * forwards the context, so all index-specific behavior comes from these two lists.
 */
package com.ss.android.learning.containers.main.adapters;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.components.baseFeedList.BaseFeedListAdapter;
import com.ss.android.learning.components.baseFeedList.FeedCellFactory;
import com.ss.android.learning.components.baseFeedList.FeedViewDocker;
import com.ss.android.learning.components.baseFeedList.dockers.FeedBannerDocker;
import com.ss.android.learning.components.baseFeedList.dockers.FeedCategoryDocker;
import com.ss.android.learning.components.baseFeedList.dockers.CommonCardDocker;
import com.ss.android.learning.components.baseFeedList.dockers.FreeColumnDocker;
import com.ss.android.learning.components.baseFeedList.dockers.GuessYouLikeDocker;
import com.ss.android.learning.components.baseFeedList.dockers.RecentCardDocker;
import com.ss.android.learning.components.baseFeedList.dockers.RecommendCardDocker;
import com.ss.android.learning.components.baseFeedList.dockers.FeedTopColumnDocker;
import com.ss.android.learning.components.baseFeedList.dockers.FeedTopicDocker;
import com.ss.android.learning.containers.main.parser.BannerCellParser;
import com.ss.android.learning.containers.main.parser.CategoryCellParser;
import com.ss.android.learning.containers.main.parser.ColumnCellParser;
import com.ss.android.learning.containers.main.parser.CourseCellParser;
import com.ss.android.learning.containers.main.parser.EBookCellParser;
import com.ss.android.learning.containers.main.parser.FreeColumnCellParser;
import com.ss.android.learning.containers.main.parser.GuessYouLikeCellParser;
import com.ss.android.learning.containers.main.parser.RecentCellParser;
import com.ss.android.learning.containers.main.parser.RecommendCellParser;
import com.ss.android.learning.containers.main.parser.TopicCellParser;

import java.util.ArrayList;
import java.util.List;

public class IndexFeedAdapter extends BaseFeedListAdapter {

    /**
     * Redirect holder checked by the guards in both factory methods. A redirected call returns the
     * dispatched list instead of building one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public List<FeedViewDocker> createViewDockers() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3785, new Class[0], List.class)) {
            return (List<FeedViewDocker>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3785, new Class[0], List.class);
        }
        List<FeedViewDocker> dockers = new ArrayList<>();
        dockers.add(new CommonCardDocker());
        dockers.add(new FeedTopColumnDocker());
        dockers.add(new RecommendCardDocker());
        dockers.add(new FeedTopicDocker());
        dockers.add(new RecentCardDocker());
        dockers.add(new FeedBannerDocker());
        dockers.add(new FeedCategoryDocker());
        dockers.add(new FreeColumnDocker());
        dockers.add(new GuessYouLikeDocker());
        return dockers;
    }

    @Override
    public List<FeedCellFactory> createCellFactories() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3786, new Class[0], List.class)) {
            return (List<FeedCellFactory>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3786, new Class[0], List.class);
        }
        List<FeedCellFactory> factories = new ArrayList<>();
        factories.add(new CourseCellParser());
        factories.add(new ColumnCellParser());
        factories.add(new RecommendCellParser());
        factories.add(new RecentCellParser());
        factories.add(new TopicCellParser());
        factories.add(new BannerCellParser());
        factories.add(new CategoryCellParser());
        factories.add(new FreeColumnCellParser());
        factories.add(new GuessYouLikeCellParser());
        factories.add(new EBookCellParser());
        return factories;
    }

    /**
     * Adds no state of its own. Everything the adapter needs is defined by the two factory
     * methods.
     */
    public IndexFeedAdapter(Context context) {
        super(context);
    }
}
