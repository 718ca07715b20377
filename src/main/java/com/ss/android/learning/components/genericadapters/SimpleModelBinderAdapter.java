/*
 * A list adapter whose models each report an enum type. That enum's cell type integer becomes the
 * view type. ViewHolderBinderHelper maps the integer back to the enum constant to choose the
 * layout, the holder and the model class. onBindView casts each item to that model class and hands
 * it to the holder, and every view type is bound through data binding.
 */
package com.ss.android.learning.components.genericadapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleClickableRecyclerAdapter;

import java.util.List;

public class SimpleModelBinderAdapter
    <Type extends Enum<Type> & ViewCellType<Integer>, ModelType extends ViewModelType<Type>, ViewHolder extends SimpleModelViewHolder<ModelType>>
    extends SimpleClickableRecyclerAdapter<ModelType, ViewHolder> {

  /**
   * Returned when an item or its type is missing, and checked in onBindView so that such holders
   * are skipped. A cell type must not equal this value, or its views are never bound.
   */
  private static final int VIEW_TYPE_ERROR = -1;
  /**
   * The enum class that getEnumTypeById searches for the constant matching a view type.
   */
  private Class<Type> typeClass;
  public static ChangeQuickRedirect changeQuickRedirect;

  public SimpleModelBinderAdapter(Context context, Class<Type> typeClass) {
    super(context);
    this.typeClass = typeClass;
  }

  public SimpleModelBinderAdapter(Context context, List<ModelType> data, Class<Type> typeClass, boolean makeCopy) {
    super(context, data, makeCopy);
    this.typeClass = typeClass;
  }

  @Override
  public ViewHolder createViewHolder(View itemView, int viewType) {
    if (PatchProxy.isSupport(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 1028, new Class[]{View.class, Integer.TYPE}, SimpleModelViewHolder.class)) {
      return (ViewHolder) PatchProxy.accessDispatch(new Object[]{itemView, new Integer(viewType)}, this, changeQuickRedirect, false, 1028, new Class[]{View.class, Integer.TYPE}, SimpleModelViewHolder.class);
    }
    // An id that matches no enum constant yields no holder at all.
    Type type = ViewHolderBinderHelper.getEnumTypeById(this.typeClass, viewType);
    if (type == null) {
      return null;
    }
    return (ViewHolder) ViewHolderBinderHelper.getViewHolder(type, itemView, viewType);
  }

  @Override
  public void onBindView(ViewDataBinding binding, ViewHolder viewHolder, int position) {
    if (PatchProxy.isSupport(new Object[]{binding, viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 1029, new Class[]{ViewDataBinding.class, SimpleModelViewHolder.class, Integer.TYPE}, Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[]{binding, viewHolder, new Integer(position)}, this, changeQuickRedirect, false, 1029, new Class[]{ViewDataBinding.class, SimpleModelViewHolder.class, Integer.TYPE}, Void.TYPE);
      return;
    }
    // Guards against absent holders and holders created for the error view type.
    if (viewHolder == null || viewHolder.itemView == null || viewHolder.viewType == VIEW_TYPE_ERROR) {
      return;
    }
    ModelType data = getItem(position);
    // Models flagged by ignoreThisModel are not bound, so the holder keeps whatever data it held
    // before.
    if (data == null || data.ignoreThisModel()) {
      return;
    }
    Type type = ViewHolderBinderHelper.getEnumTypeById(this.typeClass, viewHolder.viewType);
    if (type == null) {
      return;
    }
    // The enum constant names the model class that its holder expects.
    Class<? extends ViewModelType<Type>> modelType = ViewHolderBinderHelper.getSpecModelType(type);
    if (modelType == null) {
      return;
    }
    // cast throws ClassCastException when the item is not an instance of that class, so each enum
    // constant's model class must match the items that report it.
    viewHolder.setData((ModelType) modelType.cast(data));
    viewHolder.onBindViewHolder(binding, position);
  }

  @Override
  public int getLayoutId(int viewType) {
    if (PatchProxy.isSupport(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 1030, new Class[]{Integer.TYPE}, Integer.TYPE)) {
      return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 1030, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
    }
    Type type = ViewHolderBinderHelper.getEnumTypeById(this.typeClass, viewType);
    if (type == null) {
      // An unknown view type falls back to the nothing layout rather than failing.
      return R.layout.nothing;
    }
    return ViewHolderBinderHelper.getLayoutId(type);
  }

  @Override
  public int getItemViewType(int position) {
    if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1031, new Class[]{Integer.TYPE}, Integer.TYPE)) {
      return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 1031, new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
    }
    ModelType item = getItem(position);
    if (item == null) {
      return VIEW_TYPE_ERROR;
    }

    Type type = item.getType();
    if (type == null) {
      return VIEW_TYPE_ERROR;
    }

    // The enum's cell type doubles as the view type that the other methods decode.
    return type.getCellType();
  }

  @Override
  public boolean needDataBinding(int viewType) {
    // Every view type is declared to need data binding.
    return true;
  }
}
