/*
 * Holds one LiveData string, set to a fixed message at construction, and hands it out read-only.
 */
package com.zendevik.huishengmiao.ui.shoucang;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ShouCangViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ShouCangViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is shoucang fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
