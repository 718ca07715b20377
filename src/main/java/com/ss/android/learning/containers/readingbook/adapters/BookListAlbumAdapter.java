/*
 * Binds album (subject) entries into data-bound list items. The first and last positions get their
 * own flags. A click opens the subject through RouterHelper.openSubject with its id and title and
 * the adapter-wide gdExtJson. Each bind records an impression keyed by subjectId. It keeps the
 * base class's null diff callback.
 */
package com.ss.android.learning.containers.readingbook.adapters;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.components.simpleSectionList.SimpleViewHolder;
import com.ss.android.learning.databinding.ContainerBookListSubjectItemBinding;
import com.ss.android.learning.helpers.RouterHelper;
import com.ss.android.learning.models.book.entities.BookListAlbumItem;

/**
 * 书籍列表的专辑适配器
 * 该适配器展示专辑列表
 */
public class BookListAlbumAdapter extends BookBaseSubAdapter<BookListAlbumItem> {
    public static ChangeQuickRedirect patchRedirect32;
    /**
     * Read both at bind time, for the impression, and at click time, for the route, so a value set
     * between the two can differ between them.
     */
    private String gdExtJson;

    /**
     * 构造方法
     *
     * @param context Context
     */
    public BookListAlbumAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindView(ViewDataBinding viewBinding, SimpleViewHolder holder, int pos) {
        if (PatchProxy.isSupport(new Object[]{viewBinding, holder, new Integer(pos)}, this, BookListAlbumAdapter.patchRedirect32, false, 4205, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{viewBinding, holder, new Integer(pos)}, this, BookListAlbumAdapter.patchRedirect32, false, 4205, new Class[]{ViewDataBinding.class, SimpleViewHolder.class, Integer.TYPE}, Void.TYPE);
        } else {
            ContainerBookListSubjectItemBinding binding = (ContainerBookListSubjectItemBinding) viewBinding;
            final BookListAlbumItem item = getItem(pos);
            // Returns early when any of binding, item or holder is null, leaving the recycled
            // view's previous content and listener in place.
            if (binding == null || item == null

                    || holder == null) {
                return;
            }

            binding.setItem(item);
            // With five items, pos 0 sets preSaleEmpty and pos 4 sets highlighted. With a single
            // item, pos 0 sets both.
            binding.setPreSaleEmpty(pos == 0);
            binding.setHighlighted(pos == getItemCount() - 1);
            binding.setClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, 4206, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, 4206, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    RouterHelper.openSubject(v.getContext(),
                            item.subjectId,
                            item.subjectTitle,
                            gdExtJson);
                }
            });

            // The impression uses subjectId as its id and the adapter's gdExtJson, not one from
            // the item.
            recordImpression(holder, item.subjectId, gdExtJson);
        }
    }

    @Override
    public boolean needDataBinding(int viewType) {
        // Every view type is data-bound, which onBindView relies on when it casts the binding.
        return true;
    }

    @Override
    public int getLayoutId(int viewType) {
        // One layout for all items, matching the ContainerBookListSubjectItemBinding cast in
        // onBindView.
        return R.layout.container_book_list_subject_item;
    }

    /**
     * set gdext json
     *
     * @param gdExtJson gdext json
     */
    public void setGdExtJson(String gdExtJson) {
        this.gdExtJson = gdExtJson;
    }
}
