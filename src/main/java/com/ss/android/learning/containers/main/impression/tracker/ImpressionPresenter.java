/*
 * Binds list-item views to an impression manager for one fragment and ties flushing to the
 * fragment lifecycle. The Builder supplies listType and keyName. The constructor then creates an
 * ImpressionReporter and an anonymous ImpressionGroup that reads those two fields. Views are bound
 * through reportViewImpression or reportHolderImpression, which need views implementing
 * ImpressionItemView, or through reportImpressionItem, which wraps any view. onStop pauses
 * collection, while onStart and hiding the fragment both flush what was collected to
 * ImpressionReporter.enqueueImpressions.
 */
package com.ss.android.learning.containers.main.impression.tracker;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.article.common.impression.ImpressionManager;
import com.bytedance.article.common.impression.ImpressionGroup;
import com.bytedance.article.common.impression.ImpressionItemView;
import com.bytedance.article.common.impression.ImpressionViewWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.common.mvp.SimpleFragmentDelegate;

import org.json.JSONObject;

public class ImpressionPresenter extends SimpleFragmentDelegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor, so the null checks below matter only if an override of
     * createImpressionManager returns null.
     */
    protected ImpressionManager impressionManager;
    protected ImpressionGroup impressionItem;
    private int listType = 0;

    private String keyName;

    private JSONObject extraJson;

    /**
     * createImpressionManager() and createImpressionItem() can be overridden and run inside this
     * constructor. A subclass override therefore runs before that subclass's own field
     * initializers and must not depend on them.
     */
    public ImpressionPresenter(Builder builder) {
        listType = builder.listType;
        keyName = builder.keyName;
		extraJson = builder.extraJson;

        impressionManager = createImpressionManager();
        impressionItem = createImpressionItem();
    }

    @Override
    public void onStop() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 3922, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3922, new Class[0], Void.TYPE);
			return;
		}
		super.onStop();
        // Pausing keeps collected data in the manager. It is packed on the next onStart or when
        // setUserVisible(false) runs.
        if (impressionManager != null) {
            impressionManager.pauseImpressions();
        }
    }

    @Override
    public void onStart() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 3923, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3923, new Class[0], Void.TYPE);
			return;
		}
		super.onStart();
        if (impressionManager != null) {
            impressionManager.resumeImpressions();
        }
        // Flushing happens on start, after impressionManager.resumeImpressions(). onStop itself
        // does not flush.
        flushImpressions();
    }

    @Override
    public void onResume() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 3924, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3924, new Class[0], Void.TYPE);
			return;
		}
		super.onResume();
    }

    @Override
    public void setUserVisible(boolean isVisibleToUser) {
		if (PatchProxy.isSupport(new Object[] { new Byte(isVisibleToUser ? (byte) 1
				: (byte) 0) }, this, changeQuickRedirect, false, 3925,
				new Class[] { boolean.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { new Byte(
					isVisibleToUser ? (byte) 1 : (byte) 0) }, this,
					changeQuickRedirect, false, 3925, new Class[] {
							boolean.class }, Void.TYPE);
			return;
		}
		super.setUserVisible(isVisibleToUser);
        Log.i("SimpleImpression", "isVisibleToUser:" + isVisibleToUser);
        // Only the hide transition flushes. Becoming visible does nothing here beyond logging,
        // since resuming is done in onStart.
        if (!isVisibleToUser) {
            flushImpressions();
        }
    }

    public void flushImpressions() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 3926, new Class[0], Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
					false, 3926, new Class[0], Void.TYPE);
			return;
		}
		if (impressionManager != null) {
            // Enqueues whatever impressionManager.packAndClearImpressions() returns.
            ImpressionReporter.enqueueImpressions(impressionManager.packAndClearImpressions());
        }
    }

    public ImpressionManager createImpressionManager() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 3927, new Class[0], ImpressionManager.class)) {
			return (ImpressionManager) PatchProxy.accessDispatch(new Object[0],
					this, changeQuickRedirect, false, 3927, new Class[0],
					ImpressionManager.class);
		}
		// Each presenter gets its own reporter, and 14 is passed unchanged to ImpressionManager as
		// its type.
		return new ImpressionReporter(14);
    }

    public ImpressionGroup createImpressionItem() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
				false, 3928, new Class[0], ImpressionGroup.class)) {
			return (ImpressionGroup) PatchProxy.accessDispatch(new Object[0], this,
					changeQuickRedirect, false, 3928, new Class[0], ImpressionGroup.class);
		}
		// getListType() returns listType and getKeyName() returns keyName. Through buildPayload,
		// these become list_type and key_name.
		return new ImpressionGroup() {

            @Override
            public int getListType() {
				if (PatchProxy.isSupport(new Object[0], this,
						changeQuickRedirect, false, 3933, new Class[0],
						Integer.TYPE)) {
					return (Integer) PatchProxy.accessDispatch(new Object[0],
							this, changeQuickRedirect, false, 3933,
							new Class[0], Integer.TYPE);
				}
				return listType;
            }

            @Override
            public String getKeyName() {
				if (PatchProxy.isSupport(new Object[0], this,
						changeQuickRedirect, false, 3934, new Class[0],
						String.class)) {
					return (String) PatchProxy.accessDispatch(new Object[0],
							this, changeQuickRedirect, false, 3934,
							new Class[0], String.class);
				}
				return keyName;
            }
        };
    }

    public ImpressionManager getImpressionManager() {
		return impressionManager;
    }

    public ImpressionGroup getImpressionItem() {
		return impressionItem;
    }

    /**
     * Shared tail of reportViewImpression and reportHolderImpression. It binds the item under the
     * presenter's single group only when the view implements ImpressionItemView.
     */
    private void dispatchImpression(View view, ImpressionItem item) {
		if (PatchProxy.isSupport(new Object[] { view, item }, this,
				changeQuickRedirect, false, 3929, new Class[] { View.class,
						ImpressionItem.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view, item }, this,
					changeQuickRedirect, false, 3929, new Class[] { View.class,
							ImpressionItem.class }, Void.TYPE);
			return;
		}
		if (view == null) {
            return;
        }

        // Views that do not implement ImpressionItemView are silently ignored. reportImpressionItem instead passes
        // ImpressionViewWrapper.getOrCreate(view) and accepts any view.
        if (!(view instanceof ImpressionItemView)) {
            return;
        }

        ImpressionItemView impression = (ImpressionItemView) view;
        if (getImpressionManager() == null || getImpressionItem() == null) {
            return;
        }
        // All bindings share one ImpressionGroup, so every item from this presenter is packed
        // under the same key_name and list_type.
        getImpressionManager().bindImpression(getImpressionItem(), item, impression);
    }

    public void reportViewImpression(View view, String impressionId, String logExtra) {
		if (PatchProxy.isSupport(new Object[] { view, impressionId, logExtra },
				this, changeQuickRedirect, false, 3930, new Class[] { View.class,
						String.class, String.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view, impressionId,
					logExtra }, this, changeQuickRedirect, false, 3930,
					new Class[] { View.class, String.class, String.class }, Void.TYPE);
			return;
		}
		// impressionId becomes the item's keyName and so is what getImpressionId() reports. style
		// stays -1 and is left out of the extras.
		dispatchImpression(view, new ImpressionItem(impressionId, logExtra));
    }

    public void reportHolderImpression(RecyclerView.ViewHolder holder, String impressionId
            , String logExtra) {
		if (PatchProxy.isSupport(new Object[] { holder, impressionId, logExtra },
				this, changeQuickRedirect, false, 3931, new Class[] {
						RecyclerView.ViewHolder.class, String.class, String.class },
				Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { holder, impressionId,
					logExtra }, this, changeQuickRedirect, false, 3931,
					new Class[] { RecyclerView.ViewHolder.class, String.class,
							String.class }, Void.TYPE);
			return;
		}
		// The holder itself must be non-null; only its itemView is checked.
		if (holder.itemView == null) {
            return;
        }

        reportViewImpression(holder.itemView, impressionId, logExtra);
    }

    public void reportImpressionItem(View view, ImpressionItem item) {
		if (PatchProxy.isSupport(new Object[] { view, item }, this,
				changeQuickRedirect, false, 3932, new Class[] { View.class,
						ImpressionItem.class }, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[] { view, item }, this,
					changeQuickRedirect, false, 3932, new Class[] { View.class,
							ImpressionItem.class }, Void.TYPE);
			return;
		}
		if (view == null) {
            return;
        }
        if (getImpressionManager() == null || getImpressionItem() == null) {
            return;
        }

        // Here the caller builds the ImpressionItem, so the constructor that takes a style can be
        // used.
        ImpressionViewWrapper impression = ImpressionViewWrapper.getOrCreate(view);
        getImpressionManager().bindImpression(getImpressionItem(), item, impression);
    }

    /**
     * Setters return the builder for chaining, and listType defaults to 0. The presenter's
     * constructor reads the fields once, so changing the builder after build() does not affect
     * that presenter.
     */
    public static class Builder {
		public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

		public Builder setListType(int listType) {
			this.listType = listType;
            return this;
        }

        public Builder setKeyName(String keyName) {
            this.keyName = keyName;
            return this;
        }

		private int listType = 0;

		private String keyName;

		private JSONObject extraJson;

		public ImpressionPresenter build() {
			if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect,
					false, 3936, new Class[0], ImpressionPresenter.class)) {
				return (ImpressionPresenter) PatchProxy.accessDispatch(
						new Object[0], this, changeQuickRedirect, false,
						3936, new Class[0], ImpressionPresenter.class);
			}
			return new ImpressionPresenter(this);
        }
    }
}
