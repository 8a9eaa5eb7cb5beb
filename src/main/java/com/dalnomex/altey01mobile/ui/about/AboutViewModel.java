/*
 * Holds the About screen's text as LiveData, seeded with a fixed message when the model is built;
 * getText hands it out typed as read-only LiveData.
 */
package com.dalnomex.altey01mobile.ui.about;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AboutViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public AboutViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is about fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
