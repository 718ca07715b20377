/*
 * Shows a privacy alert whose content text holds two clickable links, one for the user agreement
 * and one for the privacy policy. onInflated turns on the light status bar and builds the linked
 * text. setPrivacyListener stores the callback and binds it to the layout. Link clicks read the
 * callback when the click happens, so it may be set after the text is built, and a click before it
 * is set does nothing.
 */
package com.ss.android.learning.containers.account.views;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.android.learning.R;
import com.ss.android.learning.common.mvp.BaseBindingFragment;
import com.ss.android.learning.containers.account.interfaces.PrivacyAlertCallback;
import com.ss.android.learning.databinding.ActivityUserPrivacyAlertBinding;
import com.ss.android.learning.utils.StatusBarUtil;

public class UserPrivacyAlertView extends BaseBindingFragment<ActivityUserPrivacyAlertBinding> {

    private PrivacyAlertCallback listener;

    @Override
    public void onInflated() {
        super.onInflated();

        StatusBarUtil.setStatusBarLightMode(getActivity(), true);
        setupPrivacyText();
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    /**
     * Needs the binding to exist, so call it after inflation; the same callback serves both the
     * layout binding and the link clicks.
     */
    public void setPrivacyListener(PrivacyAlertCallback activity) {
        listener = activity;
        binding.setPrivacyAlert(listener);
    }

    private void setupPrivacyText() {
        String text = getActivity().getString(R.string.user_privacy_alert_content);
        SpannableString ss = new SpannableString(text);
        addClickableLink(ss, getActivity().getString(R.string.user_privacy_alert_link_agreement), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goAgreement(v);
                }
            }
        });

        addClickableLink(ss, getActivity().getString(R.string.user_privacy_alert_link_policy), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.goPrivacyPolicy(v);
                }
            }
        });

        binding.contentText.setText(ss);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpans, so
        // the links would not react.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The link text must occur in the content; lastIndexOf picks its last occurrence, and the span
     * covers exactly that substring.
     */
    private void addClickableLink(SpannableString ss, String link, View.OnClickListener action) {
        ClickableSpan span = new LinkSpan(action);
        int index = ss.toString().lastIndexOf(link);
        ss.setSpan(span, index, index + link.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    private class LinkSpan extends ClickableSpan {

        private View.OnClickListener listener;

        public LinkSpan(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws each link in color a0 with an underline instead of the default link style.
            ds.setColor(getResources().getColor(R.color.a0));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            listener.onClick(widget);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_privacy_alert;
    }
}
