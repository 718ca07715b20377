/*
 * Bottom-anchored dialog that shows share targets and other actions in up to two grid rows, and
 * routes a tap either to ShareHelper or to an ActionListener. Callers configure it through the
 * setters before it is first shown, because onCreate reads the title, title listener and actions
 * once while it builds the views. onCreate sets the layout, then initViews sizes the window, wires
 * the cancel button and calls setupTitle and setupShareItems. CANCEL_SUBSCRIBE is placed alone in
 * the second row, and each row gets a right margin that fixes its width to its cells. Any item tap
 * dismisses the dialog.
 */
package com.ss.android.learning.common.share.core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;
import com.ss.android.learning.common.application.LearningApplication;
import com.ss.android.learning.common.share.content.ShareInfo;
import com.ss.android.learning.common.share.core.helper.ShareHelper;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ActionListener;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction.Action;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.IAction.ShareType;
import com.ss.android.learning.common.share.shareImpl.interfaces.sharelets.ShareCallback;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Theme used by the one-argument constructor.
     */
    private static int dialogTheme = R.style.BottomDialogTheme;
    /**
     * Starts empty; if setActions leaves it null or empty, getActions supplies the two WeChat
     * targets instead.
     */
    private List<IAction> actions;
    private ActionListener actionListener;
    private ShareCallback shareListener;
    /**
     * Must be set with setDispatcher before a ShareType item is tapped, because the click handlers
     * call dispatcher.share without a null check and would throw NullPointerException.
     */
    private ShareHelper dispatcher;
    private CharSequence title;
    private View.OnClickListener titleClickListener;
    /**
     * Kept as fields because the row click handlers map a tapped position back to its IAction
     * through these adapters.
     */
    private ShareItemAdapter firstRowAdapter;
    private ShareItemAdapter secondRowAdapter;
    /**
     * shareInfo, shareListener and url are passed unchanged to ShareHelper.share together with the
     * tapped ShareType.
     */
    private ShareInfo shareInfo;
    private String url;

    public ShareDialog(Context context) {
        super(context, dialogTheme);
        this.actions = new ArrayList<>();
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.actions = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a Robust patch is registered for this method, accessDispatch runs it and the body
        // below is skipped; most methods in this class open with the same guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 709, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 709, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            super.onCreate(savedInstanceState);
            // setContentView has to run before initViews, because every findViewById call there
            // searches the content set here.
            this.setContentView(this.getLayoutId());
            this.initViews();
        }
    }

    public void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 710, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 710, new Class[0], Void.TYPE);
        } else {
            Window window = this.getWindow();
            // Pins the dialog to the bottom of the screen.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Full screen width, height fitted to the content.
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            TextView cancelView = this.findViewById(R.id.shara_cancel);
            Point point = new Point();
            com.bytedance.common.display.DisplayUtils.getSize(window.getWindowManager().getDefaultDisplay(), point);

            // Cancel only dismisses; it does not notify any listener.
            cancelView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 716, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 716, new Class[]{View.class}, Void.TYPE);
                    } else {
                        ShareDialog.this.dismiss();
                    }
                }
            });
            this.setupTitle();
            this.setupShareItems();
        }
    }

    private void setupTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 711, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 711, new Class[0], Void.TYPE);
        } else {
            TextView titleView = this.findViewById(R.id.title);
            // A null or empty title leaves the view at the visibility set in the layout; only a
            // non-empty title forces it visible.
            if (!TextUtils.isEmpty(this.title)) {
                titleView.setText(this.title);
                titleView.setVisibility(View.VISIBLE);
            }

            // Without a listener, taps on the title do nothing and do not close the dialog.
            if (this.titleClickListener != null) {
                titleView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View v) {
                        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 717, new Class[]{View.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 717, new Class[]{View.class}, Void.TYPE);
                        } else {
                            // The caller's listener runs before dismiss, while the dialog is still
                            // showing.
                            ShareDialog.this.titleClickListener.onClick(v);
                            ShareDialog.this.dismiss();
                        }
                    }
                });
            }
        }
    }

    private void setupShareItems() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 712, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 712, new Class[0], Void.TYPE);
        } else {
            // getActions never returns an empty list, so at least one of the two rows always stays
            // visible.
            List<IAction> actionItems = this.getActions();
            List<IAction> leftActions = new ArrayList<>();
            List<IAction> rightActions = new ArrayList<>();
            GridView firstRow = this.findViewById(R.id.share_items_first_row);
            GridView secondRow = this.findViewById(R.id.share_items_second_row);
            View divider = this.findViewById(R.id.share_row_separator);

            // "cancel subscribe" goes to the second row, everything else to the first
            for (IAction action : actionItems) {
                // Identity comparison against the constant. Example: [WEIXIN, WEIXIN_MOMENTS,
                // CANCEL_SUBSCRIBE] gives a first row of 2 items and a second row of 1.
                if (action != Action.CANCEL_SUBSCRIBE) {
                    leftActions.add(action);
                } else {
                    rightActions.add(action);
                }
            }

            // getDimension returns pixels as a float; the cast truncates the fraction.
            int marginLeft = (int) this.getContext().getResources().getDimension(R.dimen.share_dialog_items_marginLeft);
            ViewGroup.MarginLayoutParams params;
            if (leftActions.size() < 1) {
                firstRow.setVisibility(View.GONE);
            } else {
                this.firstRowAdapter = new ShareItemAdapter(LearningApplication.initVersionAndChannel(), leftActions);
                // One column per action keeps each row to a single line of cells.
                firstRow.setNumColumns(leftActions.size());
                firstRow.setAdapter(this.firstRowAdapter);
                // The cast requires the row's parent layout to supply MarginLayoutParams;
                // otherwise it throws ClassCastException.
                params = (ViewGroup.MarginLayoutParams) firstRow.getLayoutParams();
                // Keeps the top and bottom margins from the layout and replaces only the left and
                // right margins.
                params.setMargins(marginLeft, params.topMargin, this.computeRightMargin(marginLeft, leftActions.size()), params.bottomMargin);
                firstRow.setLayoutParams(params);
                firstRow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 718, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 718, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        } else {
                            IAction action = ShareDialog.this.firstRowAdapter.getAction(position);
                            // A ShareType item goes to the dispatcher and an Action item goes to
                            // the listener, if one is set. Any other IAction only dismisses the
                            // dialog.
                            if (action instanceof ShareType) {
                                // The boolean that share returns is ignored here; ShareHelper
                                // reports the outcome through shareListener instead.
                                dispatcher.share(shareInfo, shareListener, url, (ShareType) action);
                            }

                            if (action instanceof Action && actionListener != null) {
                                actionListener.onAction((Action) action);
                            }

                            // Dismisses even when share returns false or no listener is set.
                            ShareDialog.this.dismiss();
                        }
                    }
                });
            }

            if (rightActions.size() < 1) {
                secondRow.setVisibility(View.GONE);
            } else {
                this.secondRowAdapter = new ShareItemAdapter(LearningApplication.initVersionAndChannel(), rightActions);
                secondRow.setNumColumns(rightActions.size());
                secondRow.setAdapter(this.secondRowAdapter);
                params = (ViewGroup.MarginLayoutParams) secondRow.getLayoutParams();
                params.setMargins(marginLeft, params.topMargin, this.computeRightMargin(marginLeft, rightActions.size()), params.bottomMargin);
                secondRow.setLayoutParams(params);
                // Same dispatch as the first row, resolving positions through secondRowAdapter.
                secondRow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 719, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 719, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                        } else {
                            IAction action = ShareDialog.this.secondRowAdapter.getAction(position);
                            if (action instanceof ShareType) {
                                dispatcher.share(shareInfo, shareListener, url, (ShareType) action);
                            }

                            if (action instanceof Action && actionListener != null) {
                                actionListener.onAction((Action) action);
                            }

                            ShareDialog.this.dismiss();
                        }
                    }
                });
            }

            // The separator is shown only when both rows have items.
            if (leftActions.size() < 1 || rightActions.size() < 1) {
                divider.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the right margin that leaves exactly size cells of iconWidth + margin after
     * marginLeft. Example: width 1080, size 2, icon 150, margin 30, marginLeft 40 gives 1080 - 360
     * - 40 = 680. Seven such cells would give 1080 - 1260 - 40 = -220.
     */
    private int computeRightMargin(int marginLeft, int size) {
        if (PatchProxy.isSupport(new Object[]{new Integer(marginLeft), new Integer(size)}, this, changeQuickRedirect, false, 713, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE))
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(marginLeft), new Integer(size)}, this, changeQuickRedirect, false, 713, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE);
        else {
            Display display = this.getWindow().getWindowManager().getDefaultDisplay();
            Point point = new Point();
            com.bytedance.common.display.DisplayUtils.getSize(display, point);
            // The display width is used as the row's available width, which matches the
            // MATCH_PARENT window width set in initViews.
            int width = point.x;
            Resources resources = LearningApplication.initVersionAndChannel().getResources();
            int iconWidth = (int) resources.getDimension(R.dimen.share_item_size);
            int margin = (int) resources.getDimension(R.dimen.share_item_margin);
            return width - size * (iconWidth + margin) - marginLeft;
        }
    }

    @Override
    public void show() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 714, new Class[0], Void.TYPE))
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 714, new Class[0], Void.TYPE);
        else {
            super.show();
        }
    }

    public void setDispatcher(ShareHelper dispatcher) {
        this.dispatcher = dispatcher;
    }

    /**
     * Stores the caller's list itself, so changes made to it before onCreate are seen by
     * getActions.
     */
    public void setActions(List<IAction> actions) {
        this.actions = actions;
    }

    public List<IAction> getActions() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 715, new Class[0], List.class))
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 715, new Class[0], List.class);
        else {
            // Example: when actions is null or empty, the rows show WEIXIN and WEIXIN_MOMENTS
            // only.
            if (this.actions != null && this.actions.size() > 0) {
                return this.actions;
            } else {
                List<IAction> actions = new ArrayList<>();
                actions.add(ShareType.WEIXIN);
                actions.add(ShareType.WEIXIN_MOMENTS);
                return actions;
            }
        }
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setShareListener(ShareCallback shareListener) {
        this.shareListener = shareListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Becomes the targetUrl given to ShareHelper, which passes it to ShareContentImpl; a null or
     * empty value there falls back to "url".
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * A null or empty title keeps the title view at its layout visibility.
     */
    public void setShareTitle(CharSequence title) {
        this.title = title;
    }

    public void setTitleClickListener(View.OnClickListener clickListener) {
        this.titleClickListener = clickListener;
    }

    /**
     * The layout must contain the shara_cancel, title, share_items_first_row,
     * share_items_second_row and share_row_separator views that initViews and the setup methods
     * look up.
     */
    private int getLayoutId() {
        return R.layout.share_dialog;
    }

}
