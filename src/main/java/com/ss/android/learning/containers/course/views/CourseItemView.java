/*
 * Shows a course's item list in a RecyclerView with a remind switch and header and footer
 * controls, and pushes most of its state into a CourseItemListBinding. Setup runs in order:
 * onBindingCreated sets the tab index to 0, initViews finds the list and the switch, and
 * setupContents builds the ContentsAdapter. Later calls such as loadResources, appendItems,
 * insertItems, setCurrentPosition and clearViews then work through that adapter. Listeners passed
 * in are stored on the binding or on the switch and are not handled here. Each method except
 * showMessage and setOnTabChangeListener-style setters first asks PatchProxy whether a patch
 * handles the call.
 */
package com.ss.android.learning.containers.course.views;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingMvpView;
import com.ss.android.learning.components.button.SwitchButton;
import com.ss.android.learning.containers.course.adapters.ContentsAdapter;
import com.ss.android.learning.databinding.CourseItemListBinding;
import com.ss.android.learning.helpers.CourseHelper;
import com.ss.android.learning.models.course.entities.CourseInfoEntity;
import com.ss.android.learning.models.course.entities.CourseItemInfoEntity;
import com.ss.android.learning.models.resource.entities.ResourceEntity;
import com.ss.android.learning.utils.ViewUtils;

import java.util.List;

public class CourseItemView extends BaseBindingMvpView<CourseItemListBinding> {

    /**
     * Shared by all instances, and each guarded method consults it through PatchProxy before it
     * runs its own body.
     */
    public static ChangeQuickRedirect patchRedirect;//patch

    /**
     * Null until setupContents runs. appendItems, insertItems, setCurrentPosition and clearViews
     * check for null, but loadResources does not.
     */
    private ContentsAdapter contentsAdapter;

    /**
     * Set in initViews, which must run before setupContents because the layout manager and the
     * adapter are attached to this view.
     */
    private RecyclerView recyclerView;

    /**
     * Set in initViews. setOnRemindChangeListener tolerates null here, but setRemindChecked does
     * not.
     */
    private SwitchButton remindSwitch;

    @Override
    public void onBindingCreated() {
        // When PatchProxy reports that the patch supports this call, the call goes there and the
        // body below is skipped. The same guard opens every other guarded method.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3165, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3165, new Class[0], Void.TYPE);
            return;
        }
        super.onBindingCreated();
        // The index starts at 0 and is changed later only by selectTab.
        binding.setIndex(0);
    }

    @Override
    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3166, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3166, new Class[0], Void.TYPE);
            return;
        }
        super.initViews();
        // The casts assume these ids in the inflated layout are a RecyclerView and a SwitchButton.
        recyclerView = (RecyclerView) findView(R.id.course_item_recycler);
        remindSwitch = (SwitchButton) findView(R.id.course_remind_status);
        // Enlarges the switch's touch area beyond its drawn bounds, once they are laid out.
        remindSwitch.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                ViewUtils.expandTouchArea(remindSwitch, 200, 40, 40, 40));
    }

    /**
     * Builds a new adapter for the course and token, replacing any earlier one. It is attached
     * with a layout manager that refuses both scroll directions, so the list never scrolls by
     * itself.
     */
    public void setupContents(CourseInfoEntity course, String token) {
        if (PatchProxy.isSupport(new Object[]{course, token}, this, patchRedirect, false, 3167, new Class[]{CourseInfoEntity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{course, token}, this, patchRedirect, false, 3167, new Class[]{CourseInfoEntity.class, String.class}, Void.TYPE);
            return;
        }
        contentsAdapter = new ContentsAdapter(rootView.getContext(), course, token);
        recyclerView.setLayoutManager(new LinearLayoutManager(rootView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The adapter is refreshed before setAdapter, so the RecyclerView is bound to an adapter
        // whose state is already current.
        contentsAdapter.refreshState();
        recyclerView.setAdapter(contentsAdapter);
        // The switch is checked only when the promised count is above the maximum. For example, 12
        // promised against a maximum of 10 gives true, but 10 against 10 gives false because the
        // comparison is strict.
        binding.setChecked(course.getPromiseItemCount() > CourseHelper.getMaxItemCount(course));
        // Enabled only when CourseHelper finds bit 0 set in contentFileType.
        binding.setEnabled(CourseHelper.hasBit0Set(course.contentFileType));
        // This comes last because loadResources needs the contentsAdapter assigned just above.
        loadResources(course);
    }

    /**
     * Fetches the played resources for the course id and gives them to the adapter.
     * contentsAdapter is used without a null check, so call this only after setupContents.
     */
    public void loadResources(CourseInfoEntity course) {
        if (PatchProxy.isSupport(new Object[]{course}, this, patchRedirect, false, 3168, new Class[]{CourseInfoEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{course}, this, patchRedirect, false, 3168, new Class[]{CourseInfoEntity.class}, Void.TYPE);
            return;
        }
        List<ResourceEntity> resources = CourseHelper.getPlayedResources(course.getCourseId());
        contentsAdapter.setResources(resources);
    }

    public void selectTab(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, patchRedirect, false, 3169, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, patchRedirect, false, 3169, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        binding.setIndex(index);
        // Index 1 reattaches the same adapter, which makes the RecyclerView rebind its items.
        // Other indexes only update the binding.
        if (index == 1) recyclerView.setAdapter(contentsAdapter);
    }

    public void setCurrentPosition(int position) {
        if (PatchProxy.isSupport(new Object[]{position}, this, patchRedirect, false, 3170, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{position}, this, patchRedirect, false, 3170, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The same value becomes the binding's maxCount and, once the adapter exists, the
        // adapter's mode. Before setupContents, only the binding is updated.
        binding.setMaxCount(position);
        if (contentsAdapter != null) contentsAdapter.setMode(position);
    }

    /**
     * The total is set before the items are handed over. Calls made before setupContents are
     * dropped without any error.
     */
    public void appendItems(List<CourseItemInfoEntity> items, int total) {
        if (PatchProxy.isSupport(new Object[]{items, total}, this, patchRedirect, false, 3171, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items, total}, this, patchRedirect, false, 3171, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (contentsAdapter != null) {
            contentsAdapter.setCount(total);
            contentsAdapter.appendItems(items);
        }
    }

    /**
     * Uses the same order as appendItems, but the items go to setItems instead of appendItems.
     * This is also ignored while the adapter is null.
     */
    public void insertItems(List<CourseItemInfoEntity> items, int total) {
        if (PatchProxy.isSupport(new Object[]{items, total}, this, patchRedirect, false, 3172, new Class[]{List.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items, total}, this, patchRedirect, false, 3172, new Class[]{List.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (contentsAdapter != null) {
            contentsAdapter.setCount(total);
            contentsAdapter.setItems(items);
        }
    }

    public void setOnFooterClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 3173, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 3173, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // The footer listener is stored as the binding's toggleListener, so the layout decides
            // which view it is wired to.
            binding.setToggleListener(listener);
        }
    }

    public void setOnHeaderClickListener(View.OnClickListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 3174, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 3174, new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            // The header listener is stored as the binding's clickListener.
            binding.setClickListener(listener);
        }
    }

    public void setOnRemindChangeListener(SwitchButton.OnCheckStateChangeListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, patchRedirect, false, 3175, new Class[]{SwitchButton.OnCheckStateChangeListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, patchRedirect, false, 3175, new Class[]{SwitchButton.OnCheckStateChangeListener.class}, Void.TYPE);
        } else {
            // The null check lets a listener be passed before initViews without failing. The
            // listener is then dropped, not kept for later.
            if (remindSwitch != null) {
                remindSwitch.setOnCheckStateChangeListener(listener);
            }
        }
    }

    public void setRemindChecked(boolean checked) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3176, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3176, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // remindSwitch is used without a null check here, so this must come after initViews.
            remindSwitch.setCheckedImmediatelyNoEvent(checked);
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3177, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3177, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // The loading state is shown through the binding's expanded flag.
            binding.setExpanded(visible);
        }
    }

    public void showMessage(String message) {
        // Unlike the other public methods here, this has no patch guard. It shows the text as a
        // toast in the view's context.
        ViewUtils.showToast(getViewContext(), message);
    }


    public void clearViews() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 3178, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 3178, new Class[0], Void.TYPE);
            return;
        }
        // Both steps skip null fields, so this may be called before initViews or setupContents.
        // After this, setupContents must run again to install a layout manager.
        if (recyclerView != null) recyclerView.setLayoutManager(null);
        if (contentsAdapter != null) contentsAdapter.onReset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.course_item_list;
    }
}
