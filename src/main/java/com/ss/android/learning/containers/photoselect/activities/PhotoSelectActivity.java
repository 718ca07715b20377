/*
 * Runs a photo picker screen: device images fill a three-column grid, the user marks photos up to
 * PhotoSelectManager.MAX_SELECT_COUNT, can switch album from a popup list, toggles a raw-send
 * flag, and gets the chosen photos back as an activity result. Selection state lives in the
 * PhotoSelectManager singleton, which the grid cells, header buttons and result packing all read
 * and write. Image and album lists are loaded by PhotoLoader inside NamedTask workers and handed
 * back to the main thread through mainHandler before any adapter list is touched. onCreate runs
 * its setup steps in a fixed order because each later step reads fields the earlier ones set.
 */
package com.ss.android.learning.containers.photoselect.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.common.utility.thread.NamedTask;
import com.bytedance.router.annotation.RouteUri;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.photoselect.data.PhotoLoader;
import com.ss.android.learning.containers.photoselect.data.PhotoSelectManager;
import com.ss.android.learning.containers.photoselect.listener.PhotoClickListener;
import com.ss.android.learning.containers.photoselect.models.AlbumItem;
import com.ss.android.learning.containers.photoselect.models.ImageItem;
import com.ss.android.learning.containers.photoselect.models.PhotoItem;
import com.ss.android.learning.containers.photoselect.models.PhotoParam;
import com.ss.android.learning.containers.photoselect.viewholder.PhotoViewHolder;
import com.ss.android.learning.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RouteUri({"//photoSelect"})
public class PhotoSelectActivity extends FragmentActivity
{
    // Cell size in pixels, computed once by updateItemSize from the list's measured width; zero
    // means not yet computed. PhotoItemViewHolder.bind uses both for the layout params and the
    // Glide decode size.
    private int itemWidth;

    private int itemHeight;

    private RecyclerView photoList;

    private GridLayoutManager gridLayoutManager;

    private View rawPicView;

    private TextView sendButton;

    private View backButton;

    private TextView albumButton;

    // Process-wide singleton, so its selection state outlives this activity and is shared with any
    // other screen that calls getInstance.
    private PhotoSelectManager selectManager;

    private PhotoGridAdapter photoAdapter;

    private PhotoClickListener clickListener;

    private AlbumPopupMenu albumMenu;

    // Bound to the main looper so worker tasks can post list updates that RecyclerView adapters
    // must only see on the main thread.
    private Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must exist before setupRecyclerView starts its worker, since that worker posts its
        // result through this handler.
        mainHandler = new Handler(Looper.getMainLooper());
        setContentView(R.layout.acticity_photo_select);
        // Order matters: initViews reads selectManager, initClickListener needs the views, and
        // setupRecyclerView needs photoList and mainHandler.
        initSelectManager(savedInstanceState);
        initViews();
        initClickListener();
        setupRecyclerView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Re-reads grid, send button and raw toggle from the shared manager, so changes made to it
        // while another screen was in front show up here.
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
        sendButton.setEnabled(selectManager.getSelectedCount() > 0);
        sendButton.setText(selectManager.getSendText());
        rawPicView.setSelected(selectManager.isSendRaw());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaves the manager in the same state as the header back button does, which also cancels
        // before finishing.
        selectManager.cancelSelection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 49 is the same result code sendResult sets; requestCode is not checked. When the
        // returned intent carries send_photo=true this screen packs and returns its own selection
        // and finishes.
        if ((resultCode == 49) && data != null) {
            if (data.getBooleanExtra("send_photo", false)) {
                sendResult();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (albumMenu != null && albumMenu.isShowing()) {
            albumMenu.dismiss();
        }
        albumMenu = null;
    }

    private void initSelectManager(Bundle savedInstanceState) {
        selectManager = PhotoSelectManager.getInstance();
    }

    private void initViews()
    {
        photoList = findViewById(R.id.photo_list_rv);
        rawPicView = findViewById(R.id.raw_pic_iv);
        sendButton = findViewById(R.id.send_btn);
        // Enabled only when at least one photo is selected; the label text also comes from the
        // manager.
        sendButton.setEnabled(selectManager.getSelectedCount() > 0);
        sendButton.setText(selectManager.getSendText());
        backButton = findViewById(R.id.back_ic);
        albumButton = findViewById(R.id.album_tv);
    }

    private void initClickListener()
    {
        // One listener serves all header views and every album row; it tells them apart by view
        // identity, and album rows by their item_album_menu id because there are many of them.
        if (clickListener == null) {
            clickListener = new PhotoClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.equals(sendButton)) {
                        sendResult();
                    } else if (v.equals(rawPicView)) {
                        rawPicView.setSelected(!rawPicView.isSelected());
                        selectManager.setSendRaw(rawPicView.isSelected());
                    } else if (v.equals(backButton)) {
                        selectManager.cancelSelection();
                        finish();
                    } else if (v.equals(albumButton)) {
                        // Built on first tap and reused, so the album list it loaded once stays
                        // cached for later opens.
                        if (albumMenu == null) {
                            albumMenu = new AlbumPopupMenu(PhotoSelectActivity.this, albumButton, clickListener);
                        }
                        if (!albumMenu.isShowing()) {
                            albumMenu.show();
                        }
                    } else if (v.getId() == R.id.item_album_menu) {
                        // AlbumItemViewHolder.bind stores the row's AlbumItem as the view tag; a
                        // null tag means the row was never bound.
                        Object tag = v.getTag();
                        if (tag != null) {
                            final AlbumItem album = (AlbumItem) tag;
                            albumButton.setText(album.getName());
                            if (albumMenu.isShowing()) {
                                albumMenu.dismiss();
                            }
                            // Loads the chosen album's images off the main thread; loadPhotos
                            // builds the items there and posts the swap back.
                            new NamedTask("PhotoSelectActivity getImages") {
                                @Override
                                public void run() {
                                    List<ImageItem> imgList = PhotoLoader.loadAlbumImages(PhotoSelectActivity.this, album.getAlbumId());
                                    photoAdapter.loadPhotos(imgList);
                                }
                            }.execute();
                        }
                    }
                }
            };
        }
        // Album rows are not attached here; AlbumItemViewHolder sets this same listener on each
        // row, which is how item_album_menu clicks arrive.
        PhotoClickListener.setListener(clickListener, sendButton, rawPicView, backButton, albumButton);
    }

    // Column count, also used by updateItemSize to split the list width.
    private final int spanCount = 3;
    public void setupRecyclerView() {
        gridLayoutManager = new GridLayoutManager(this, spanCount);
        photoList.setLayoutManager(gridLayoutManager);
        if (photoAdapter == null) {
            photoAdapter = new PhotoGridAdapter();
        }
        photoList.setAdapter(photoAdapter);
        // Initial load of every image, not one album; the album popup replaces this list later
        // through the same loadPhotos path.
        new NamedTask("PhotoSelectActivity getImages") {
            @Override
            public void run() {
                List<ImageItem> imgList = PhotoLoader.loadAllImages(PhotoSelectActivity.this);
                photoAdapter.loadPhotos(imgList);
            }
        }.execute();
    }

    // Half-screen PopupWindow shown below the album button. The album list is loaded lazily on
    // first show and kept in albums, with loaded marking that the load has finished.
    private class AlbumPopupMenu
    {
        FragmentActivity activity;
        View anchorView;
        View contentView;
        PopupWindow popupWindow;
        AlbumAdapter albumAdapter;
        RecyclerView albumList;
        /**
         * Set on the main thread after the first load and never cleared, so later show calls reuse
         * albums without querying again.
         */
        boolean loaded;
        final List<AlbumItem> albums;
        View.OnClickListener itemClickListener;

        public AlbumPopupMenu(FragmentActivity activity, View anchor, View.OnClickListener listener) {
            this.activity = activity;
            this.anchorView = anchor;
            itemClickListener = listener;
            albums = new ArrayList<>();
            initPopup();
        }

        public boolean isShowing() {
            return popupWindow.isShowing();
        }

        private void initPopup() {
            contentView = View.inflate(activity, R.layout.layout_pop_photo_select, null);
            // Popup height is half the screen; for example a 1920-pixel-tall display gives a
            // 960-pixel popup at full width. The last argument makes the window focusable.
            final int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
            popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightPixels / 2, true);
            popupWindow.setTouchable(true);
            albumList = contentView.findViewById(R.id.list_view);
            albumList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
            // Rows get the activity's dispatch listener, so a row click is handled by the
            // item_album_menu branch there.
            albumAdapter = new AlbumAdapter(itemClickListener);
            albumList.setAdapter(albumAdapter);
        }

        public void show() {
            // show can run while the activity is closing; returning early avoids showing a window
            // over a finishing activity.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Once loaded, an empty result shows a toast and never opens the window.
            if (loaded && albums.isEmpty()) {
                ViewUtils.showToast(anchorView.getContext(), "相册为空");
                return;
            }
            if (loaded) {
                showAlbums();
            } else {
                new NamedTask("PhotoSelectActivity getAlbums") {
                    @Override
                    public void run() {
                        final List<AlbumItem> albumsInDb = PhotoLoader.loadAlbums(activity);
                        // albums, loaded and the adapter are touched on the main thread, so the
                        // worker only reads and posts; showAlbums repeats the finishing check
                        // because the load may end after the activity closes.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                albums.clear();
                                albums.addAll(albumsInDb);
                                loaded = true;
                                showAlbums();
                            }
                        });
                    }
                }.execute();
            }
        }

        private void showAlbums() {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (albums.isEmpty()) {
                popupWindow.dismiss();
                ViewUtils.showToast(anchorView.getContext(), "相册为空");
            } else {
                albumAdapter.setAlbums(albums);
                // Drops down from the anchor with no horizontal shift and 20 pixels of vertical
                // gap.
                popupWindow.showAsDropDown(anchorView, 0, 20);
            }
        }

        public void dismiss() {
            popupWindow.dismiss();
        }
    }

    private static class AlbumAdapter extends RecyclerView.Adapter<AlbumItemViewHolder> {
        private View.OnClickListener clickListener;

        private List<AlbumItem> albums;
        private AlbumAdapter(View.OnClickListener clickListener) {
            albums = new ArrayList<>();
            this.clickListener = clickListener;
        }

        /**
         * Copies into its own list, so the adapter shows the caller's items as of this call, then
         * redraws all rows.
         */
        public void setAlbums(List<AlbumItem> albumItems) {
            albums.clear();
            albums.addAll(albumItems);
            notifyDataSetChanged();
        }

        public AlbumItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against the parent for correct layout params but not attached; RecyclerView
            // attaches it itself.
            View itemView = inflater.inflate(R.layout.item_photo_select_pop_menu, parent, false);
            return new AlbumItemViewHolder(itemView, clickListener);
        }

        public void bindItem(AlbumItemViewHolder holder, int position) {
            holder.bind(albums.get(position));
        }

        @Override
        public void onBindViewHolder(AlbumItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return albums.size();
        }

        @Override
        public AlbumItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    // Whole row is the click target; bind stores the AlbumItem as the view tag for the activity's
    // listener to read.
    private static class AlbumItemViewHolder extends PhotoViewHolder<AlbumItem> {
        private SimpleDraweeView thumbView;
        private TextView nameView;

        private AlbumItemViewHolder(View itemView, View.OnClickListener clickListener) {
            super(itemView);
            itemView.setOnClickListener(clickListener);
        }

        @Override
        protected void initViews() {
            super.initViews();
            thumbView = itemView.findViewById(R.id.item_image_view);
            nameView = itemView.findViewById(R.id.item_tv);
        }

        @Override
        protected void unbind() {
            super.unbind();
        }

        @Override
        public void bind(AlbumItem data) {
            super.bind(data);
            // Name followed by count in full-width parentheses; a name "Camera" with count 12
            // gives "Camera（12）". Locale.ENGLISH keeps the digits ASCII.
            nameView.setText(String.format(Locale.ENGLISH, "%1$s（%2$d）", data.getName(), data.getCount()));
            Glide.with(itemView.getContext())
                    .load("file://" + data.getCoverPath())
                    .apply(new RequestOptions().override(150, 150).centerCrop())
                    .into(thumbView);
            itemView.setTag(data);
        }
    }

    // Inner, non-static class because it reads activity state: mainHandler, selectManager,
    // photoList, gridLayoutManager and the cell size fields.
    private final class PhotoGridAdapter extends RecyclerView.Adapter<PhotoItemViewHolder> {
        private List<PhotoItem> photos;
        private PhotoClickListener clickListener;

        private PhotoGridAdapter() {
            photos = new ArrayList<>();
            // Builds this adapter's own cell listener, separate from the activity's header
            // listener of the same method name.
            initClickListener();
        }

        /**
         * Runs on a worker thread. A null or empty result returns before clearing, so the grid
         * keeps the photos it already had; the items are built here and the list is filled and
         * notified on the main thread.
         */
        @WorkerThread
        private void loadPhotos(List<ImageItem> images) {
            if (images == null || images.isEmpty()) {
                return;
            }
            // PhotoItem objects are built on the worker; only the list swap and notify run on the
            // main thread.
            final List<PhotoItem> items = new ArrayList<>(images.size());
            for (ImageItem img : images) {
                items.add(PhotoItem.from(img));
            }
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    photos.clear();
                    photos.addAll(items);
                    // The manager receives the same item list, so selection and preview work from
                    // what the grid shows.
                    selectManager.setPhotos(items);
                    notifyDataSetChanged();
                }
            });
        }

        public PhotoItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = View.inflate(parent.getContext(), R.layout.item_photo_select_activity, null);
            return new PhotoItemViewHolder(itemView, clickListener);
        }

        public void bindItem(PhotoItemViewHolder holder, int position) {
            // Computed at first bind rather than in setup, since photoList only has a measured
            // width after layout.
            updateItemSize();
            PhotoItem item = photos.get(position);
            holder.bind(item);
        }

        // Cells take a third of the list width and keep a 3:4 aspect ratio
        private void updateItemSize() {
            // For a 1080-pixel list, itemWidth = 1080 / 3 = 360 and itemHeight = 360 / 3 × 4 =
            // 480. The zero check means later binds reuse the first result.
            if (itemWidth == 0) {
                itemWidth = photoList.getMeasuredWidth() / spanCount;
                itemHeight = (int) ((itemWidth / 3.0f) * 4.0f);
            }
        }

        @Override
        public void onBindViewHolder(PhotoItemViewHolder holder, int position) {
            bindItem(holder, position);
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        @Override
        public PhotoItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        /**
         * Scans only positions minposition through maxposition inclusive, clipped to the list
         * size, and returns the first equal item. A null item or no match gives -1.
         */
        public int indexOfPhoto(PhotoItem photoItem, int minposition, int maxposition) {
            if (photoItem == null) {
                return -1;
            }
            int pos = -1;
            for (int i = minposition; i <= maxposition && i < photos.size(); i++) {
                if (photos.get(i).equals(photoItem)) {
                    pos = i;
                    break;
                }
            }
            return pos;
        }

        public void initClickListener() {
            clickListener = new PhotoClickListener() {
                @Override
                public void onClick(View v)
                {
                    // Cells carry their PhotoItem under tag_photo_obj, set in
                    // PhotoItemViewHolder.bind; views without it are ignored.
                    Object tag = v.getTag(R.id.tag_photo_obj);
                    if (tag == null || !(tag instanceof PhotoItem)) {
                        return;
                    }
                    PhotoItem photoItem = (PhotoItem) tag;
                    if (v.getId() == R.id.photo_iv) {
                        // The tapped cell is on screen, so only the visible range is searched; the
                        // found position and request code 48 go to the preview screen.
                        final int position = indexOfPhoto(photoItem,
                                gridLayoutManager.findFirstVisibleItemPosition(),
                                gridLayoutManager.findLastVisibleItemPosition());
                        PhotoPreviewListActivity.startForResult(PhotoSelectActivity.this, position, 48);
                    } else if (v.getId() == R.id.select_img) {
                        // The view's selected state decides the direction. Adding when the count
                        // already equals MAX_SELECT_COUNT shows a toast and changes nothing, not
                        // even the view state.
                        if (v.isSelected()) {
                            selectManager.unselect(photoItem);
                        } else {
                            if (selectManager.getSelectedCount() >= PhotoSelectManager.MAX_SELECT_COUNT) {
                                ViewUtils.showToast(PhotoSelectActivity.this, "最多选取9张");
                                return;
                            }
                            selectManager.select(photoItem);
                        }
                        // Flags the item so its next bind runs the animated state change; bind
                        // clears the flag after animating.
                        photoItem.setSelectChanged(true);
                        v.setSelected(!v.isSelected());
                        // Rebinds every cell so each reads its select state from the manager
                        // again, then updates the send button to the new count.
                        photoAdapter.notifyDataSetChanged();
                        sendButton.setEnabled(selectManager.getSelectedCount() > 0);
                        sendButton.setText(selectManager.getSendText());
                    }

                }
            };
        }
    }

    // Grid cell view holder: sizes the image to the computed cell, loads it, and shows select
    // state from the manager.
    private class PhotoItemViewHolder extends PhotoViewHolder<PhotoItem> {
        private ImageView selectImage;
        private TextView selectText;
        private SimpleDraweeView photoView;
        private View selectLayout;

        public PhotoItemViewHolder(View itemView, PhotoClickListener photoClickListener) {
            super(itemView, photoClickListener);
        }

        @Override
        protected void initViews() {
            selectImage = itemView.findViewById(R.id.select_img);
            selectText = itemView.findViewById(R.id.select_iv);
            photoView = itemView.findViewById(R.id.photo_iv);
            // FIT_CENTER on the Fresco hierarchy; the actual pixels come from Glide's
            // center-cropped load in bind.
            photoView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
            selectLayout = itemView.findViewById(R.id.select_layout);
        }

        @Override
        protected void unbind() {
            PhotoClickListener.setListener(clickListener, photoView, selectImage);
        }

        @Override
        public void bind(PhotoItem data) {
            // The cast requires photo_iv's parent in item_photo_select_activity to be a
            // FrameLayout.
            FrameLayout.LayoutParams imgParams = (FrameLayout.LayoutParams) photoView.getLayoutParams();
            imgParams.width = itemWidth;
            imgParams.height = itemHeight;
            photoView.setLayoutParams(imgParams);

            String imgUrl = "file://" + data.getImage().getPath();
            Glide.with(PhotoSelectActivity.this)
                    .load(imgUrl)
                    .apply(new RequestOptions().override(itemWidth, itemHeight).centerCrop())
                    .into(photoView);
            // Animates only when the click handler flagged a change; otherwise state is set
            // directly, so scrolling and recycling never replay the animation.
            if (data.isSelectChanged()) {
                selectManager.animateSelectState(selectLayout, selectText, selectImage, data.getImage().getPath());
                data.setSelectChanged(false);
            } else {
                selectManager.bindSelectState(selectText, selectImage, data.getImage().getPath());
            }

            // Both click targets carry the item, which the adapter's listener reads back under
            // tag_photo_obj.
            selectImage.setTag(R.id.tag_photo_obj, data);
            photoView.setTag(R.id.tag_photo_obj, data);
        }
    }

    // Packs the selected photos as PhotoParam objects plus the raw flag under result code 49,
    // tells the manager the selection is finished, then closes. It is called from the send button
    // and from onActivityResult.
    private void sendResult() {
        Intent data = new Intent();
        data.putExtra("select_photo_param_list", PhotoParam.fromPhotoItems(selectManager.getSelectedPhotos()));
        data.putExtra("send_raw", selectManager.isSendRaw());
        setResult(49, data);
        selectManager.finishSelection();
        finish();
    }
}
