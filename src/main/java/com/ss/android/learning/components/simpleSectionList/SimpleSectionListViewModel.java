/*
 * Plain row model for the sectioned list; the adapter reads viewType to choose a layout and itemId
 * for item ids. loadingState and checkedState are ObservableFields that start as false, so data
 * binding can observe changes to them after a row is bound.
 */
package com.ss.android.learning.components.simpleSectionList;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;

public class SimpleSectionListViewModel extends BaseObservable {
    // normal:          0: 普通
    // divider:         1: 分割线
    // inputItem:       2: 输入型
    public int viewType;
    public String label;           // label
    public BindableStringViewModel stringViewModel;
    public ObservableField<String> observableSubtitle;
    public String subtitle;        // subtitle
    // 点击事件
    public View.OnClickListener clickListener;
    /**
     * Defaults to -1; the adapters in this package never read it.
     */
    public int sectionIndex = -1;
    public long itemId;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean selected = false;
    public View.OnClickListener secondaryClickListener = null;
    public ObservableField<Boolean> loadingState = new ObservableField<>(false);
    public ObservableField<Boolean> checkedState = new ObservableField<>(false);

}
