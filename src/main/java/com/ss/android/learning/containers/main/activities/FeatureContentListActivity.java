package com.ss.android.learning.containers.main.activities;

import android.os.Bundle;

import com.bytedance.router.annotation.RouteUri;
import com.ss.android.learning.common.config.DomainConfig;
import com.ss.android.learning.common.network.Request;
import com.ss.android.learning.containers.main.impression.model.ImpressionParams;
import com.ss.android.learning.containers.main.views.FeedListView;
import com.ss.android.learning.models.index.apis.IFeed;
import com.ss.android.learning.models.index.entities.FeedInforEntity;

import io.reactivex.Observable;

import java.util.Calendar;

@RouteUri
public class FeatureContentListActivity extends FeedViewAllTemplateActivity {
    @Override
    protected Class<FeedListView> getViewClass() {
        return FeedListView.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastResumeTime = Calendar.getInstance().getTimeInMillis();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initContent(Bundle savedInstanceState) {
        super.initContent(savedInstanceState);
        // The feature type read from the intent is passed as text into the impression parameters,
        // then registered and stored on the activity before any resume reads the field.
        impressionAdapter = new ImpressionParams(1, String.valueOf(getFeatureType()));
        registerImpressionGroup(impressionAdapter, -1);
        setImpressionAdapter(impressionAdapter);
    }

    protected int getFeatureType() {
        // A missing "feature_type" extra gives 0, and that 0 is then sent as the feature type in
        // every request.
        return getIntent().getIntExtra("feature_type", 0);
    }

    @Override
    protected String getFeedTitle() {
        return getIntent().getStringExtra("title");
    }

    @Override
    protected Observable<FeedInforEntity> requestFeed(boolean refresh) {
        IFeed iFeed = Request.instance().getClient(DomainConfig.getBaseUrl()).create(IFeed.class);
        // Zero requests the first page. Only a load-more with existing, non-empty content
        // continues from lastBehotTime. Each page asks for 20 items.
        int behotTime = 0;
        // This assumes content is non-null whenever feedInfo is set.
        if(this.feedInfo != null && this.feedInfo.content.size() != 0 && !refresh){
            behotTime = this.feedInfo.lastBehotTime;
        }
        return Request.instance().requestData(
                iFeed.getFeatureContentInfor(getFeatureType(),
                        behotTime, 20)
        );
    }
}
