package com.ss.android.learning.containers.photoselect.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.learning.containers.photoselect.models.PhotoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The selection shared by the photo grid and its preview: the photos shown, those chosen (in the order chosen,
 * at most MAX_SELECT_COUNT) and whether originals are sent. Cleared when a selection is cancelled or finished.
 */
public class PhotoSelectManager {
    public static final int MAX_SELECT_COUNT = 9;
    private static final PhotoSelectManager INSTANCE = new PhotoSelectManager();

    private final List<PhotoItem> photos = new ArrayList<>();
    private final List<PhotoItem> selected = new ArrayList<>();
    private boolean sendRaw;

    public static PhotoSelectManager getInstance() {
        return INSTANCE;
    }

    public void setPhotos(List<PhotoItem> items) {
        photos.clear();
        photos.addAll(items);
    }

    public List<PhotoItem> getPhotos() {
        return photos;
    }

    public void select(PhotoItem item) {
        if (!selected.contains(item) && selected.size() < MAX_SELECT_COUNT) {
            selected.add(item);
        }
    }

    public void unselect(PhotoItem item) {
        selected.remove(item);
    }

    public boolean isSelected(PhotoItem item) {
        return selected.contains(item);
    }

    public int getSelectedCount() {
        return selected.size();
    }

    public List<PhotoItem> getSelectedPhotos() {
        return new ArrayList<>(selected);
    }

    public String getSendText() {
        return selected.isEmpty() ? "发送" : "发送(" + selected.size() + "/" + MAX_SELECT_COUNT + ")";
    }

    public boolean isSendRaw() {
        return sendRaw;
    }

    public void setSendRaw(boolean sendRaw) {
        this.sendRaw = sendRaw;
    }

    public void cancelSelection() {
        finishSelection();
    }

    public void finishSelection() {
        selected.clear();
        sendRaw = false;
    }

    /**
     * Shows whether the photo at path is chosen: the check mark selected and its order number in the text.
     */
    public void bindSelectState(TextView orderText, ImageView checkImage, String path) {
        int order = indexOf(path);
        checkImage.setSelected(order >= 0);
        orderText.setText(order >= 0 ? String.valueOf(order + 1) : "");
    }

    /**
     * As bindSelectState, with the mark's layout popping in when the photo was just chosen.
     */
    public void animateSelectState(View layout, TextView orderText, ImageView checkImage, String path) {
        bindSelectState(orderText, checkImage, path);
        if (indexOf(path) >= 0) {
            layout.setScaleX(0.8f);
            layout.setScaleY(0.8f);
            layout.animate().scaleX(1f).scaleY(1f).setDuration(150).start();
        }
    }

    private int indexOf(String path) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getImage().getPath().equals(path)) {
                return i;
            }
        }
        return -1;
    }
}
