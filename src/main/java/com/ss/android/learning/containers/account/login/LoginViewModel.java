/*
 * Holds observable fields for a login screen's data binding: input text, a title, a set of boolean
 * flags, two string validators and a nested input view model. Every flag starts false and text
 * starts empty.
 */
package com.ss.android.learning.containers.account.login;

import androidx.databinding.ObservableField;

import com.ss.android.learning.R;
import com.ss.android.learning.components.bindableStringViewModel.BindableStringViewModel;
import com.ss.android.learning.helpers.ResourcesHelper;

import io.reactivex.functions.Function;

public class LoginViewModel {
    public ObservableField<String> text = new ObservableField<>("");
    public ObservableField<Boolean> agreementChecked = new ObservableField<>(false);
    public ObservableField<Boolean> loginEnabled = new ObservableField<>(false);
    public ObservableField<Boolean> loadingVisible = new ObservableField<>(false);
    public ObservableField<Boolean> passwordVisible = new ObservableField<>(false);
    public ObservableField<Boolean> codeSent = new ObservableField<>(false);
    public ObservableField<Boolean> submitting = new ObservableField<>(false);
    public ObservableField<Boolean> clearVisible = new ObservableField<>(false);
    public ObservableField<Boolean> passwordHintVisible = new ObservableField<>(false);
    public ObservableField<Boolean> wechatVisible = new ObservableField<>(false);
    public ObservableField<Boolean> errorVisible = new ObservableField<>(false);
    /**
     * The title is read from resources when the object is built, so ResourcesHelper must already
     * return resources at construction time.
     */
    public ObservableField<String> title = new ObservableField<>(ResourcesHelper.getResources().getString(R.string.login_title_default));
    /**
     * phoneValidator, codeValidator and inputViewModel start null and must be assigned before
     * anything calls them.
     */
    public Function<String, Boolean> phoneValidator;
    public Function<String, Boolean> codeValidator;
    public BindableStringViewModel inputViewModel;
}
