/*
 * Abstract binding for the main screen. It holds final references to the tab host, its content
 * frame and five tab item views, with no bindable variables.
 */
package com.ss.android.learning.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ss.android.learning.containers.main.component.MainFragmentTabHost;
import com.ss.android.learning.containers.main.views.TabItemView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final TabItemView bookButton;
    @NonNull
    public final TabItemView buyButton;
    @NonNull
    public final TabItemView foundButton;
    @NonNull
    public final TabItemView homeButton;
    @NonNull
    public final TabItemView mineButton;
    @NonNull
    public final FrameLayout tabContent;
    @NonNull
    public final MainFragmentTabHost tabHost;
    /**
     * Parameters run in field-name order, not layout-slot order, so the concrete constructor must
     * cast each slot into the matching position.
     */
    public ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TabItemView bookButton
        , TabItemView buyButton
        , TabItemView foundButton
        , TabItemView homeButton
        , TabItemView mineButton
        , FrameLayout tabContent
        , MainFragmentTabHost tabHost
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bookButton = bookButton;
        this.buyButton = buyButton;
        this.foundButton = foundButton;
        this.homeButton = homeButton;
        this.mineButton = mineButton;
        this.tabContent = tabContent;
        this.tabHost = tabHost;
    }
}
