/*
 * Compound view inflated from PhoneCodeBinding. After every edit, the hidden text field's content
 * is mirrored one character per cell into four TextViews, and an optional listener is told whether
 * the code is complete.
 */
package com.zendevik.huishengmiao.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendevik.huishengmiao.databinding.PhoneCodeBinding;

/**
 * 4位短信验证码输入框：输入的数字逐个显示在4个格子里
 */
public class PhoneCode extends RelativeLayout {
    private PhoneCodeBinding binding;
    private OnInputListener onInputListener;

    public PhoneCode(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PhoneCodeBinding.inflate(LayoutInflater.from(context), this, true);
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Characters past the fourth are not shown; cells beyond the text's length are
                // cleared, so deleting empties them.
                TextView[] cells = {binding.tvCode1, binding.tvCode2, binding.tvCode3, binding.tvCode4};
                for (int i = 0; i < cells.length; i++) {
                    cells[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                // The cells update even when no listener is set.
                if (onInputListener == null) {
                    return;
                }
                // Only exactly four characters count as complete; "12", an empty field after
                // deletion, or a fifth character all go to onInput.
                if (s.length() == cells.length) {
                    onInputListener.onSucess(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
    }

    /**
     * Reads the text field, not the cells, so the result can be shorter or longer than four.
     */
    public String getPhoneCode() {
        return binding.etCode.getText().toString();
    }

    public void setOnInputListener(OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public interface OnInputListener {
        void onSucess(String code);

        void onInput();
    }
}
