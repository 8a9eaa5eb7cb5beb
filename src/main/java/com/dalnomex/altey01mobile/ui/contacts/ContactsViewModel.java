/*
 * Holds the contacts label text in a MutableLiveData that is set once in the constructor and
 * exposed read-only as LiveData for the fragment to observe.
 */
package com.dalnomex.altey01mobile.ui.contacts;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Модель данных для вкладки "Контакты"
 */
public class ContactsViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public ContactsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is contacts fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
