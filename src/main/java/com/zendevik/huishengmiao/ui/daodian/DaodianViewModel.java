/*
 * Holds a single text LiveData that starts with a fixed placeholder string and exposes it
 * read-only through getText.
 */
package com.zendevik.huishengmiao.ui.daodian;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DaodianViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DaodianViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is shoucang fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
