/*
 * Builds a horizontal row of input items, itemCount wide, each meant to hold digitsPerItem
 * characters, for entering a numeric code. The constructor reads sizes from XML attributes, then
 * inflates one item per position and wires text, key and focus listeners to each. Text changes and
 * delete presses feed inputHandler, which moves focus, spills over-long input into the next item,
 * and signals inputSubject when the last item fills. The throttled subscriber then joins all item
 * texts and passes the string to finishListener. Child index equals item position, and every child
 * is cast to EditText.
 */
package com.ss.android.learning.containers.account.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.k;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.learning.R;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function4;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

public class NumberInputGroup extends LinearLayout {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Defaults used when the XML omits the attribute; readAttributes may override each of these.
     */
    protected int itemCount = 4;
    protected int itemMargin;
    protected int itemWidth;
    protected int digitsPerItem = 1;
    protected Context context;
    /**
     * Receives a value each time the last item is completed; the subscription in the constructor
     * turns these into emitResult calls.
     */
    protected BehaviorSubject<Boolean> inputSubject = BehaviorSubject.create();

    /**
     * Told about deletions and spill-over input; set through setOnInputDelete or the onInputChange
     * binding attribute. Its return value is ignored.
     */
    private Function<String, Boolean> deleteListener;
    /**
     * Receives the joined code from emitResult and fillDigits; when null, neither method does
     * anything.
     */
    protected Function<String, Boolean> finishListener;

    public NumberInputGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInputGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Attributes must be read before initItems, because item count, width and margin shape the
        // inflated children.
        readAttributes(context, attrs);
        initItems();

        // throttleFirst passes the first signal and drops any others within the next 300 ms, so a
        // burst of completions produces a single emitResult call.
        inputSubject.throttleFirst(300, TimeUnit.MILLISECONDS).subscribe(new Consumer<Boolean>() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void accept(Boolean btn) throws Exception {
                if (PatchProxy.isSupport(new Object[]{btn}, this, changeRedirect, false, 2188, new Class[]{Boolean.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{btn}, this, changeRedirect, false, 2188, new Class[]{Boolean.class}, Void.TYPE);
                    return;
                }
                emitResult();
            }
        });
    }

    /**
     * 读取属性配置。
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, patchRedirect, false, 2173, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, patchRedirect, false, 2173, new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        Resources r = context.getResources();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberInputGroup);
        // Styleable indices 0 to 3 are read positionally: 0 is the count, 1 the margin, 3 the
        // width, and 2 the characters per item.
        itemCount = a.getInt(0, itemCount);
        itemMargin = a.getDimensionPixelSize(1, (int) r.getDimension(R.dimen.container_account_number_input_group_item_margin));
        itemWidth = a.getDimensionPixelSize(3, (int) r.getDimension(R.dimen.container_account_number_input_group_item_width));
        digitsPerItem = a.getDimensionPixelSize(2, digitsPerItem);
        a.recycle();
    }

    /**
     * 创建布局项View
     */
    public View createItemView(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, patchRedirect, false, 2174, new Class[]{Integer.TYPE}, View.class)) {
            return ((View) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, patchRedirect, false, 2174, new Class[]{Integer.TYPE}, View.class));
        }
        // Inflated against this LinearLayout without attaching, so the root gets LinearLayout
        // params, which are MarginLayoutParams, making the cast below valid.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), getItemLayoutId(), this, false);
        View itemView = binding.getRoot();
        MarginLayoutParams lp = (MarginLayoutParams) itemView.getLayoutParams();
        // Only the right margin is changed, and the last item gets none. For example, 4 items 40
        // px wide with an 8 px margin span 4*40 + 3*8 = 184 px.
        lp.setMargins(lp.leftMargin, lp.topMargin, position != itemCount - 1 ? itemMargin : 0, lp.bottomMargin);
        lp.width = itemWidth;
        itemView.setLayoutParams(lp);
        return itemView;
    }

    /**
     * 返回给子类用以自定义布局。
     */
    public int getItemLayoutId() {
        // The root of this layout must be an EditText, since bindItemListeners and the item text
        // helpers cast each child to one.
        return R.layout.container_account_number_input;
    }

    /**
     * 初始化输入布局项。
     */
    public void initItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2175, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2175, new Class[0], Void.TYPE);
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Children are added in order, so getChildAt(i) is item i everywhere else in the class.
        for (int i = 0; i < itemCount; i++) {
            View itemView = createItemView(i);
            addView(itemView);
            bindItemListeners(itemView, i);
        }
    }

    /**
     * 初始化每一项的监听器。
     * 监听输入新数字、按下删除键与焦点变化。
     */
    public void bindItemListeners(View view, int index) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(index)}, this, patchRedirect, false, 2176, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(index)}, this, patchRedirect, false, 2176, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        final EditText text = (EditText) view;
        // Every text change, including ones made by setItemText inside inputHandler, re-enters the
        // handler with that item's full current text.
        text.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.isSupport(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeRedirect, false, 2189, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeRedirect, false, 2189, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE);
                    return;
                }
                try {
                    // Trace with digitsPerItem 1 and "1234" pasted into item 0. The handler sets
                    // item 0 to "1", and the nested change focuses item 1. It then puts "234" into
                    // item 1, which keeps "2" and passes "34" on, and so on. Item 3 finally gets
                    // "4", which signals inputSubject.
                    inputHandler.apply(view, index, s, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        text.setOnKeyListener(new OnKeyListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (PatchProxy.isSupport(new Object[]{v, new Integer(keyCode), event}, this, changeRedirect, false, 2190, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
                    return ((Boolean) PatchProxy.accessDispatch(new Object[]{v, new Integer(keyCode), event}, this, changeRedirect, false, 2190, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
                }
                // Only key-down of DEL reaches the handler; returning true consumes the key so the
                // EditText does not delete anything itself.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    try {
                        return inputHandler.apply(text, index, null, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        text.setOnFocusChangeListener(new OnFocusChangeListener() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (PatchProxy.isSupport(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2191, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeRedirect, false, 2191, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // When an item gains focus, focus is moved to the first item that is not yet
                // filled, so the user cannot skip ahead. An item counts as filled when k.a returns
                // false for its text and it has at least digitsPerItem characters.
                if (hasFocus) {
                    int count = getChildCount();
                    for (int i = 0; i < count; i++) {
                        View nextView = getChildAt(i);
                        String itemText = getItemText(nextView);
                        // Example: texts "1", "2", "", "" and the user taps item 3. Items 0 and 1
                        // are filled, item 2 is not, and 2 != 3, so item 2 takes focus. Its own
                        // focus callback then stops at i == index.
                        if (!k.a(itemText) && itemText.length() >= digitsPerItem) {
                            // When every item is filled, focus goes to the last item.
                            if (i == count - 1) {
                                nextView.requestFocus();
                            }
                            continue;
                        }
                        if (i != index) {
                            nextView.requestFocus();
                        }
                        return;
                    }
                }
            }
        });
    }

    /**
     * 反馈结果给监听器。
     */
    public void emitResult() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2177, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2177, new Class[0], Void.TYPE);
            return;
        }
        // The joined string has one part per item in position order and may be shorter than a full
        // code if some items are empty.
        if (finishListener != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < itemCount; i++) {
                sb.append(getItemText(getChildAt(i)));
            }
            String content = sb.toString();
            try {
                finishListener.apply(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 填入数字并反馈结果给监听器。
     */
    public void fillDigits(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, patchRedirect, false, 2178, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, patchRedirect, false, 2178, new Class[]{String.class}, Void.TYPE);
            return;
        }
        if (finishListener != null) {
            // Content must be no longer than the number of children, or getChildAt returns null
            // and setItemText fails on the cast. Each item gets exactly one character regardless
            // of digitsPerItem.
            for (int i = 0; i < content.length(); i++) {
                View itemView = getChildAt(i);
                // Each set fires the text watcher. With digitsPerItem 1, filling the last item
                // also signals inputSubject, so finishListener can receive the code both through
                // emitResult and from the direct call below.
                setItemText(itemView, String.valueOf(content.charAt(i)));
            }
            try {
                finishListener.apply(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清空所有输入框的值
     */
    public void clearItems() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2179, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2179, new Class[0], Void.TYPE);
            return;
        }
        // Setting "" re-enters inputHandler with empty input, which matches neither length branch
        // and changes nothing; focus then returns to the first item.
        for (int i = 0; i < itemCount; i++) {
            setItemText(getChildAt(i), "");
        }
        focusFirstItem();
    }

    /**
     * Replaces any earlier listener; there is one finish listener per view.
     */
    public void setOnInputFinished(Function<String, Boolean> listener) {
        finishListener = listener;
    }

    public void setOnInputDelete(Function<String, Boolean> listener) {
        deleteListener = listener;
    }

    /**
     * 用以处理输入与删除。
     * 在输入数字且当前不是最后一个选择项，则移动焦点；是最后一项则发出输入完成。
     * 在删除且当前项非空或是第一项，则通知监听器。
     */
    protected Function4<View, Integer, CharSequence, Boolean, Boolean> inputHandler = new Function4<View, Integer, CharSequence, Boolean, Boolean>() {
        // The returned Boolean tells the key listener whether to consume the delete key; callers
        // from the text watcher ignore it.
        public static ChangeQuickRedirect changeRedirect;

        @Override
        public Boolean apply(View view, Integer index, CharSequence input, Boolean isDelete) throws Exception {
            if (PatchProxy.isSupport(new Object[]{view, index, input, isDelete}, this, changeRedirect, false, 2187, new Class[]{View.class, Integer.class, CharSequence.class, Boolean.class}, Boolean.class)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{view, index, input, isDelete}, this, changeRedirect, false, 2187, new Class[]{View.class, Integer.class, CharSequence.class, Boolean.class}, Boolean.class));
            }
            if (isDelete) {
                CharSequence inputText = getItemText(view);
                // The delete key on an empty item that is not the first removes the last character
                // of the previous item and moves focus there. If that item is also empty,
                // substring(0, -1) throws, the key listener's catch logs it and the key is not
                // consumed.
                if (inputText.length() == 0 && index > 0) {
                    View preItem = NumberInputGroup.this.getChildAt(index - 1);
                    String preInput = getItemText(preItem);
                    preInput = preInput.substring(0, preInput.length() - 1);
                    setItemText(preItem, preInput);
                    focusAndSelectEnd(preItem);
                    return true;
                } else if (deleteListener != null) {
                    deleteListener.apply(inputText.toString());
                }
                // Not consumed, so the EditText performs the normal deletion.
                return false;
            } else {
                if (input == null) {
                    return false;
                }
                // An item that just reached exactly digitsPerItem characters advances focus, or,
                // if it is the last item, signals completion.
                if (input.length() == digitsPerItem) {
                    if (index == itemCount - 1) {
                        inputSubject.onNext(true);
                    } else {
                        View nextItem = NumberInputGroup.this.getChildAt(index + 1);
                        focusAndSelectEnd(nextItem);
                    }
                } else if (input.length() > digitsPerItem) {
                    // Over-long input keeps the first digitsPerItem characters here and pushes the
                    // rest into the next item, where the watcher repeats the split. On the last
                    // item, the extra characters are simply dropped.
                    setItemText(view, input.subSequence(0, digitsPerItem).toString());
                    if (index < itemCount - 1) {
                        if (deleteListener != null) {
                            deleteListener.apply(input.toString());
                        }
                        setItemText(NumberInputGroup.this.getChildAt(index + 1), input.subSequence(digitsPerItem, input.length()).toString());
                    }
                }
                return true;
            }
        }
    };

    public String getItemText(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2180, new Class[]{View.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2180, new Class[]{View.class}, String.class);
        }
        // Every child is assumed to be an EditText, as the layout from getItemLayoutId provides.
        return ((EditText) view).getText().toString();
    }

    public void setItemText(View view, String text) {
        if (PatchProxy.isSupport(new Object[]{view, text}, this, patchRedirect, false, 2181, new Class[]{View.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, text}, this, patchRedirect, false, 2181, new Class[]{View.class, String.class}, Void.TYPE);
        } else {
            ((EditText) view).setText(text);
        }
    }

    public void setItemCursor(View view, int pos) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(pos)}, this, patchRedirect, false, 2182, new Class[]{View.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(pos)}, this, patchRedirect, false, 2182, new Class[]{View.class, Integer.TYPE}, Void.TYPE);
        } else {
            ((EditText) view).setSelection(pos);
        }
    }

    public void focusAndSelectEnd(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, patchRedirect, false, 2183, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, patchRedirect, false, 2183, new Class[]{View.class}, Void.TYPE);
        } else {
            view.requestFocus();
            // The cursor move is posted so it runs after the current event finishes, placing the
            // cursor at the end of the item's text as it stands then.
            view.post(new Runnable() {
                public static ChangeQuickRedirect changeRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, 2192, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, 2192, new Class[0], Void.TYPE);
                        return;
                    }
                    setItemCursor(view, getItemText(view).length());
                }
            });
        }
    }

    /**
     * Lets layouts set the finish listener through the onInputFinished attribute.
     */
    @BindingAdapter("onInputFinished")
    public static void bindOnInputFinished(NumberInputGroup view, Function<String, Boolean> listener) {
        if (PatchProxy.isSupport(new Object[]{view, listener}, null, patchRedirect, true, 2184, new Class[]{NumberInputGroup.class, Function.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, listener}, null, patchRedirect, true, 2184, new Class[]{NumberInputGroup.class, Function.class}, Void.TYPE);
        } else {
            view.setOnInputFinished(listener);
        }
    }

    /**
     * The onInputChange attribute sets the delete listener, which also receives spill-over input
     * from inputHandler.
     */
    @BindingAdapter("onInputChange")
    public static void bindOnInputChange(NumberInputGroup view, Function<String, Boolean> listener) {
        if (PatchProxy.isSupport(new Object[]{view, listener}, null, patchRedirect, true, 2185, new Class[]{NumberInputGroup.class, Function.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, listener}, null, patchRedirect, true, 2185, new Class[]{NumberInputGroup.class, Function.class}, Void.TYPE);
        } else {
            view.setOnInputDelete(listener);
        }
    }

    /**
     * 将焦点移至首项
     */
    public void focusFirstItem() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 2186, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 2186, new Class[0], Void.TYPE);
            return;
        }
        // getChildAt returns null when the group has no items, for example when itemCount is 0.
        View firstInput = getChildAt(0);
        if (firstInput != null) {
            firstInput.requestFocus();
        }
    }
}
