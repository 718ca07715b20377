/*
 * Shows the selection manager's photos as a horizontal list that snaps one photo at a time,
 * starting at the "position" extra, with a toggle for the photo in view and a send button. The
 * PhotoSelectManager instance holds both the photo list and the selection, so a choice made here
 * is the same object the opening screen reads. updateState syncs the toggle and the button text
 * after creation, after each scroll settles and after each toggle tap. Only the send button sets a
 * result; leaving by back sets none.
 */
package com.ss.android.learning.containers.photoselect.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ss.android.learning.R;
import com.ss.android.learning.containers.photoselect.data.PhotoSelectManager;
import com.ss.android.learning.containers.photoselect.models.PhotoItem;
import com.ss.android.learning.utils.ViewUtils;

import java.util.List;

/**
 * Pages through the photos of the grid from the one tapped; the current photo can be chosen or let go, and
 * send hands back 49 with "send_photo" so the grid sends the selection.
 */
public class PhotoPreviewListActivity extends FragmentActivity {
    private LinearLayoutManager layoutManager;
    private TextView selectView;
    private TextView sendButton;
    /**
     * The adapter captures the photo list once in onCreate, while current() reads getPhotos again
     * on every call.
     */
    private final PhotoSelectManager selectManager = PhotoSelectManager.getInstance();

    /**
     * The caller receives the result in onActivityResult under its own requestCode.
     */
    public static void startForResult(Activity activity, int position, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PhotoPreviewListActivity.class).putExtra("position", position),
                requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview_list);
        final List<PhotoItem> photos = selectManager.getPhotos();
        RecyclerView list = findViewById(R.id.photo_preview_rv);
        // Horizontal, and with PagerSnapHelper each swipe settles on a single photo.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(list);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView view = new ImageView(parent.getContext());
                // MATCH_PARENT in both directions makes each item fill a whole page.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Glide.with(PhotoPreviewListActivity.this).load("file://" + photos.get(position).getImage().getPath())
                        .into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return photos.size();
            }
        });
        // Negative positions are clamped to 0.
        list.scrollToPosition(Math.max(0, getIntent().getIntExtra("position", 0)));
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Updates only once scrolling stops, so the toggle matches the photo that snapped
                // into place rather than one passed mid-swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    updateState();
                }
            }
        });
        selectView = findViewById(R.id.select_iv);
        sendButton = findViewById(R.id.send_btn);
        selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoItem current = current();
                if (current == null) {
                    return;
                }
                if (selectManager.isSelected(current)) {
                    selectManager.unselect(current);
                } else if (selectManager.getSelectedCount() >= PhotoSelectManager.MAX_SELECT_COUNT) {
                    ViewUtils.showToast(PhotoPreviewListActivity.this, "最多选取9张");
                } else {
                    selectManager.select(current);
                }
                updateState();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Result code 49 together with the send_photo flag is what the calling screen
                // checks for.
                setResult(49, new Intent().putExtra("send_photo", true));
                finish();
            }
        });
        updateState();
    }

    private PhotoItem current() {
        List<PhotoItem> photos = selectManager.getPhotos();
        // With one full-width page in view, the first visible item is the current photo.
        int position = layoutManager.findFirstVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            // Before the first layout no item is visible, so the start position from the intent is
            // used instead.
            position = Math.max(0, getIntent().getIntExtra("position", 0));
        }
        // A position past the end gives null, which both callers treat as no current photo.
        return position < photos.size() ? photos.get(position) : null;
    }

    private void updateState() {
        PhotoItem current = current();
        selectView.setSelected(current != null && selectManager.isSelected(current));
        // The send label comes from the manager and is refreshed with every state update.
        sendButton.setText(selectManager.getSendText());
    }
}
