/*
 * Shows a two-item preview of book list albums inside one feed row, with a view-all link. init
 * builds the inner two-column grid, which never scrolls on its own. onBindViewHolder binds the
 * album to the layout, wires the view-all click, cuts the item list to MAX_COLUMN entries and
 * passes it, with the tracking JSON and the impression presenter, to the adapter. Binding does
 * nothing until init has created mAdapter.
 */
package com.ss.android.learning.containers.readingbook.viewholders;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.router.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.readingbook.event.BookEventTracker;
import com.ss.android.learning.containers.readingbook.adapters.BookListAlbumAdapter;
import com.ss.android.learning.databinding.ContainerBookListSubjectBinding;
import com.ss.android.learning.models.book.entities.BookListAlbum;
import com.ss.android.learning.models.book.entities.BookListAlbumItem;

import java.util.List;

public class BookListAlbumViewHolder extends BookViewHolder<BookListAlbum> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Upper bound on how many album items are shown; it matches the span count of two given to the
     * grid in init, so the preview fills a single row.
     */
    private static int MAX_COLUMN = 2;

    protected RecyclerView mRecyclerView;
    protected BookListAlbumAdapter mAdapter;

    public BookListAlbumViewHolder(View root, Integer type) {
        super(root, type);
    }

    @Override
    public void onBindViewHolder(ViewDataBinding binding, int position) {
        if (PatchProxy.isSupport(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4252, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{binding, new Integer(position)}, this, changeQuickRedirect, false, 4252, new Class[]{ViewDataBinding.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        super.onBindViewHolder(binding, position);
        ContainerBookListSubjectBinding albumBinding = (ContainerBookListSubjectBinding) binding;
        final BookListAlbum data = getData();

        if (albumBinding == null || data == null || mAdapter == null) return;

        albumBinding.setAlbum(data);
        // A new listener is made on each bind and captures the final data, so a click always
        // tracks with the JSON of the item bound at that moment.
        albumBinding.setClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 4254, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 4254, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // The view-all event is tracked before the h.a chain is called with the
                // "//subjectList" string and subject_content_type 1.
                BookEventTracker.trackViewAll(data.getGdExtJson());
                h.a(v.getContext(), "//subjectList").a("subject_content_type", 1).a();
            }
        });

        List<BookListAlbumItem> bookListAlbumItems = data.getItemList();
        // With five items the list becomes items 0 and 1; with two or fewer it is passed through
        // unchanged.
        if (bookListAlbumItems.size() > MAX_COLUMN) {
            // subList returns a view backed by the entity's own list, not a copy, so the adapter
            // works on the same element objects.
            bookListAlbumItems = bookListAlbumItems.subList(0, MAX_COLUMN);
        }

        mAdapter.setGdExtJson(data.getGdExtJson());
        mAdapter.setImpressionRecorder(getImpressionPresenter());
        mAdapter.setItems(bookListAlbumItems);
    }

    @Override
    public void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 4253, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 4253, new Class[0], Void.TYPE);
            return;
        }
        super.init();

        mRecyclerView = itemView.findViewById(R.id.subject_list);
        mAdapter = new BookListAlbumAdapter(itemView.getContext());
        // Two spans and no scrolling in either direction keep the preview to fixed rows while the
        // outer feed scrolls.
        mRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2){
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Nested scrolling is off, so drags inside the grid go to the parent list.
        mRecyclerView.setNestedScrollingEnabled(false);
    }
}
